package com.galneria.color.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.galneria.color.R;
import com.galneria.color.util.BitmapFilters;

/**
 * Loads the tile image at the board's tile size off the UI thread and sets it on the tile.
 */
final class LoadTileTask extends AsyncTask<Void, Void, Bitmap> {
	final BoardView board;
	final int index;
	final TileView tile;

	LoadTileTask(BoardView board, int index, TileView tile) {
		this.board = board;
		this.index = index;
		this.tile = tile;
	}

	protected Bitmap doInBackground(Void... params) {
		// The decode subsamples to no less than tileSize, then fit scales to exactly tileSize.
		// With square sizes, fit's height-first order does not matter.
		return BitmapFilters.fit(BitmapFilters.decodeScaledBitmap(R.drawable.tile, board.tileSize, board.tileSize),
				board.tileSize, board.tileSize);
	}

	protected void onPostExecute(Bitmap result) {
		tile.setTileImage(result);
	}
}
