/*
 * Decodes the background drawable scaled to the screen size on a worker thread, then sets it on
 * the controller's backgroundView in onPostExecute, which runs on the UI thread.
 */
package com.galneria.color.controller;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.galneria.color.R;
import com.galneria.color.util.BitmapFilters;

final class BackgroundLoadTask extends AsyncTask< Void, Void, Bitmap> {
	
	final GameController controller;
	
	BackgroundLoadTask ( GameController controller ) {
		this.controller = controller;
	}
	protected Bitmap doInBackground(Void... arg0) {
		
		return BitmapFilters.decodeScaledBitmap( R.drawable.background, BitmapFilters.screenWidth(), BitmapFilters.screenHeight() );
	}

	protected void onPostExecute( Bitmap result ) {
		controller.backgroundView.setImageBitmap( result );
	}
}
