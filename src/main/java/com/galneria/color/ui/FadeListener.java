/*
 * Animator listener that turns the end of a tile's fade into a ScoreUpdate event carrying that
 * tile's board index.
 */
package com.galneria.color.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.galneria.color.core.AppState;
import com.galneria.color.events.ui.ScoreUpdate;

import java.util.Map;

/**
 * Reports the faded tile, by its board index, once its fade has ended.
 */
final class FadeListener extends AnimatorListenerAdapter {
	final BoardView board;
	final TileView tile;

	FadeListener(BoardView board, TileView tile) {
		this.board = board;
		this.tile = tile;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		// Matches by identity (==), not equals; a tile found under no key sends nothing, and one
		// found under several keys sends one event per key.
		for (Object entry : board.tileMap.entrySet()) {
			if (((Map.Entry) entry).getValue() == tile)
				AppState.screenDispatcher.dispatch(new ScoreUpdate((Integer) ((Map.Entry) entry).getKey()));
		}
	}
}
