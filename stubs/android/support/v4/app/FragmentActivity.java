/* Stand-in for the Android support library's FragmentActivity (not served here): hands on to the platform's android.app classes. */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
	/**
	 * A new wrapper on each call; the support library returns one manager.
	 */
	public FragmentManager getSupportFragmentManager() {
		return new FragmentManager(getFragmentManager());
	}
}
