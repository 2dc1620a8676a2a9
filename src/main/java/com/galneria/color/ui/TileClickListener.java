package com.galneria.color.ui;

import android.view.View;

/**
 * Fades the tapped tile; taps are ignored while a tile fades.
 */
final class TileClickListener implements View.OnClickListener {
	final BoardView board;
	final TileView tile;
	final int index;

	TileClickListener(BoardView board, TileView tile, int index) {
		this.board = board;
		this.tile = tile;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		// animating is set before the fade starts, so a second tap during the fade is dropped.
		// GameFragment also sets it at time-out.
		if (board.animating)
			return;
		board.animating = true;
		board.fadeOut(tile);
	}
}
