/*
 * Bound to the main looper, so handleMessage runs on the UI thread whichever thread built the
 * handler; any message, whatever its what or content, ends the splash.
 */
package com.galneria.color;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Ends the splash: starts MainActivity and finishes the welcome screen.
 */
final class SplashHandler extends Handler {
	private final WelcomeActivity activity;

	SplashHandler(WelcomeActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}
}
