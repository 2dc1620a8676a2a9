/*
 * Shows the welcome layout and, 2000 ms after creation, sends an empty message with code 0 to a
 * SplashHandler bound to this activity.
 */
package com.galneria.color;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class WelcomeActivity extends Activity {
	private Handler handler = new SplashHandler(this);

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.welcomeactivity_main);
		// delay to run
		handler.sendEmptyMessageDelayed(0, 2000);
	}
}
