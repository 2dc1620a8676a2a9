/*
 * Resets and then releases a MediaPlayer when playback ends, so each one-shot player frees its
 * resources.
 */
package com.galneria.color.core;

import android.media.MediaPlayer;

final class CorrectAnswerCompletion implements MediaPlayer.OnCompletionListener {
	public final void onCompletion(MediaPlayer mediaplayer) {
		mediaplayer.reset();
		mediaplayer.release();
	}
}
