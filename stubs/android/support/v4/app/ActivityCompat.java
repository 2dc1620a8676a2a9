/* Stand-in for the Android support library's ActivityCompat (not served here): only the permission result callback. */
package android.support.v4.app;

public class ActivityCompat {
	public interface OnRequestPermissionsResultCallback {
		void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
	}
}
