/*
 * Receives GameTimer's countdown: each tick gives the milliseconds left, followed by one finish
 * call.
 */
package com.galneria.color.util;

public interface TimerCallback {
	void onTimerTick(long remainingTime);

	void onTimerFinished();
}
