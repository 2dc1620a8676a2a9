package com.galneria.color.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galneria.color.core.AppState;

/**
 * Screen sizes and bitmap scaling.
 */
public final class BitmapFilters {

	public static int screenWidth() {
		return AppState.appContext.getResources().getDisplayMetrics().widthPixels;
	}

	public static int screenHeight() {
		return AppState.appContext.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * Decodes a drawable, subsampled by powers of two while it stays at least width x height.
	 */
	public static Bitmap decodeScaledBitmap(int resId, int width, int height) {
		Resources res = AppState.appContext.getResources();
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the source size and decodes no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);
		int sample = 1;
		// For a 512 x 512 source and a 100 x 100 target, sample becomes 4. At 4 the side is 128,
		// which is at least 100, while 8 would give 64.
		while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height)
			sample *= 2;
		options.inSampleSize = sample;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, resId, options);
	}

	/** Scales to exactly width x height; note that height comes first. */
	public static Bitmap fit(Bitmap bitmap, int height, int width) {
		// createScaledBitmap takes width before height, hence the swapped parameters.
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	public static int dpToPx(int dp) {
		// Multiplies dp by density and rounds; 10 dp at density 2.75 gives 28 px.
		return Math.round(dp * AppState.appContext.getResources().getDisplayMetrics().density);
	}
}
