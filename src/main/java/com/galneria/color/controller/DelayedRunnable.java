/*
 * Plays the correct-answer sound when run; GameController posts it 1000 ms after a correct pick.
 */
package com.galneria.color.controller;

import com.galneria.color.core.SoundPlayer;

final class DelayedRunnable implements Runnable {
	final GameController controller;

	DelayedRunnable( GameController controller ) {
		this.controller = controller;
	}

	@Override
	public final void run() {
		SoundPlayer.playCorrectAnswer();
	}
}
