/*
 * Builds the game background off the UI thread as a two-layer TransitionDrawable: the scaled
 * background bitmap under a solid colour. On the UI thread it installs the drawable on the
 * controller's backgroundView and fades to the colour layer. GameController.toggleBackground later
 * reverses that fade.
 */
package com.galneria.color.controller;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;

import com.galneria.color.R;
import com.galneria.color.core.AppState;
import com.galneria.color.core.PrefStore;
import com.galneria.color.util.BitmapFilters;

final class ThemeTransitionTask extends AsyncTask< Void, Void, TransitionDrawable> {
	
	final GameController controller;
	
	ThemeTransitionTask ( GameController controller ) {
		this.controller = controller;
	}
	protected TransitionDrawable doInBackground(Void... params) {
		
		Bitmap overlayBitmap = BitmapFilters.decodeScaledBitmap( R.drawable.background, BitmapFilters.screenWidth(), BitmapFilters.screenHeight() );
		Drawable color = null;
		// A positive brightness setting gives a black layer; zero or less gives white.
		if ( PrefStore.getScreenBrightness() > 0 )
			color = new ColorDrawable( AppState.appContext.getResources().getColor( R.color.black ) );
		else
			color = new ColorDrawable( AppState.appContext.getResources().getColor( R.color.white ) );
		Drawable[] array = new Drawable[2 ];
		array[ 0 ] = new BitmapDrawable( AppState.appContext.getResources(), overlayBitmap );
		array[ 1 ] = color;
		
		return new TransitionDrawable( array );
	}

	protected void onPostExecute( TransitionDrawable result ) {
		super.onPostExecute(result);
		controller.backgroundView.setImageDrawable(result);
		// Fades from layer 0, the bitmap, to layer 1, the colour, over 1000 ms.
		result.startTransition( 1000 );
	}
}
