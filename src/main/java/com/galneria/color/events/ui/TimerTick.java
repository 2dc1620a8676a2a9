/*
 * Event keyed by "TimerTick" that carries a level number; dispatch passes it to restartLevel, and
 * GameFragment.onRestart sends it with the current board's level.
 */
package com.galneria.color.events.ui;

import com.galneria.color.events.DispatchableEvent;
import com.galneria.color.events.EventListener;

public final class TimerTick extends DispatchableEvent {

	public static final String TYPE = "TimerTick";

	public final int level;

	public TimerTick(int level) {
		this.level = level;
	}

	@Override
	public String key() {
		return TYPE;
	}

	@Override
	public void dispatchTo(EventListener listener) {
		listener.restartLevel(this);
	}
}
