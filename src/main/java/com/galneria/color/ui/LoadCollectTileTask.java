/*
 * AsyncTask for one collection tile. When PrefStore reports the item collected, doInBackground
 * decodes the drawable named by CollectNames.names[index], subsampled toward the view's tileSize.
 * onPostExecute runs on the UI thread, sets the shared base bitmap, and layers the item image on
 * top only when one was decoded.
 */
package com.galneria.color.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.galneria.color.core.AppState;
import com.galneria.color.core.AppState.CollectNames;
import com.galneria.color.core.PrefStore;
import com.galneria.color.util.BitmapFilters;

/**
 * Sets the base image on a collection tile and, once the item is collected, the item's image.
 */
final class LoadCollectTileTask extends AsyncTask<Void, Void, Bitmap> {
	final CollectView view;
	final int index;
	final CollectTileView tile;

	LoadCollectTileTask(CollectView view, int index, CollectTileView tile) {
		this.view = view;
		this.index = index;
		this.tile = tile;
	}

	protected Bitmap doInBackground(Void... params) {
		// Any value other than 1 counts as not collected, and the null result leaves the tile with
		// only its base image.
		if (PrefStore.isCollected(index) != 1)
			return null;
		// The drawable is looked up by name in this package; getIdentifier returns 0 when no
		// drawable has that name.
		int resId = AppState.appContext.getResources().getIdentifier(CollectNames.names[index], "drawable",
				AppState.appContext.getPackageName());
		return BitmapFilters.decodeScaledBitmap(resId, view.tileSize, view.tileSize);
	}

	protected void onPostExecute(Bitmap result) {
		tile.setCollectTileBaseImage(view.baseBitmap);
		if (result != null)
			tile.setCollectTileImage(result);
	}
}
