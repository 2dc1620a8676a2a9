package com.galneria.color.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Shows the tile again once its fade has ended.
 */
final class CollectFadeListener extends AnimatorListenerAdapter {
	final CollectView view;
	final CollectTileView tile;

	CollectFadeListener(CollectView view, CollectTileView tile) {
		this.view = view;
		this.tile = tile;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		// Restores full alpha, so the tile is visible again once its fade ends.
		tile.setAlpha(1f);
	}
}
