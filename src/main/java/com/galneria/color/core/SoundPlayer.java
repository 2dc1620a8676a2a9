/*
 * Plays one-shot sound effects unless the shared muted flag is set. Each call creates a fresh
 * MediaPlayer, which its completion listener resets and releases.
 */
package com.galneria.color.core;

import android.media.MediaPlayer;

import com.galneria.color.R;

public final class SoundPlayer {
	/**
	 * Checked at the start of every play method; while it is true, no player is created.
	 */
	public static boolean muted;
	
	public static void playCorrectAnswer(){
		if(muted)return;
		MediaPlayer mp = MediaPlayer.create(AppState.appContext, R.raw.correct_answer);
		mp.setOnCompletionListener(new CorrectAnswerCompletion());
		mp.start();
	}
	
	public static void playStarSound(){
        if(muted)
            return;
       
        MediaPlayer mp = MediaPlayer.create(AppState.appContext, R.raw.star);
        mp.setOnCompletionListener(new StarCompletion());
        mp.start();
	}
	
}
