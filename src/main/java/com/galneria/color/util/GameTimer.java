package com.galneria.color.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down in whole seconds on the main thread: a tick on start and each second after, then
 * onTimerFinished at zero.
 */
final class GameTimer implements Runnable {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final TimerCallback callback;
	private long remainingTime;

	GameTimer(long remainingTime, TimerCallback callback) {
		this.remainingTime = remainingTime;
		this.callback = callback;
	}

	void start() {
		// The first tick reports the full time, before any delay.
		callback.onTimerTick(remainingTime);
		handler.postDelayed(this, 1000);
	}

	void cancel() {
		// Removes the pending run, so no further tick or finish follows.
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		// Starting from 3000, the ticks are 3000, 2000 and 1000, then finish. A value that is not
		// a multiple of 1000 also finishes once it is at or below 0.
		remainingTime -= 1000;
		if (remainingTime <= 0) {
			callback.onTimerFinished();
		} else {
			callback.onTimerTick(remainingTime);
			handler.postDelayed(this, 1000);
		}
	}
}
