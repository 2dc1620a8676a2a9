package com.galneria.color.util;

/**
 * Holds the one running game countdown.
 */
public final class ActivityHelper {
	private static GameTimer timer;

	/** Cancels any running countdown and starts a new one from seconds. */
	public static void startTimer(int seconds, TimerCallback callback) {
		reset();
		// Converts whole seconds to milliseconds as a long; 10 becomes 10000.
		timer = new GameTimer(seconds * 1000L, callback);
		timer.start();
	}

	public static void reset() {
		// Cancels the countdown but keeps the reference; release drops it.
		if (timer != null)
			timer.cancel();
	}

	public static void release() {
		timer = null;
	}
}
