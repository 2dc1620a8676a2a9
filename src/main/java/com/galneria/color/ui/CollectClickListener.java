/*
 * Click handler for one collection tile that holds the tile's index. An uncollected item does
 * nothing; a collected one fades the tile and replaces whatever the popup container shows with a
 * grey blocker and a centred PopupCollectView.
 */
package com.galneria.color.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galneria.color.R;
import com.galneria.color.core.AppState;
import com.galneria.color.core.PrefStore;

/**
 * A collected tile fades and opens its item's popup over a touch blocker; other tiles ignore taps.
 */
final class CollectClickListener implements View.OnClickListener {
	final CollectView view;
	final int index;

	CollectClickListener(CollectView view, int index) {
		this.view = view;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		// PrefStore.isCollected returns an int, and only 1 counts as collected; any other value
		// ignores the tap.
		if (PrefStore.isCollected(index) != 1)
			return;
		view.fadeOut((CollectTileView) v);

		RelativeLayout container = (RelativeLayout) AppState.currentActivity.findViewById(R.id.popup_container);
		// Cleared first, so the container holds only this blocker and one popup, and repeated taps
		// do not stack them.
		container.removeAllViews();
		ImageView blockerView = new ImageView(AppState.appContext);
		blockerView.setBackgroundColor(Color.parseColor("#88555555"));
		// The empty listener makes the full-size blocker take taps, so the views under it do not
		// receive them.
		blockerView.setOnClickListener(new NoOpClickListener());
		container.addView(blockerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));

		PopupCollectView popup = new PopupCollectView(AppState.appContext, index);
		popup.setBackgroundResource(R.drawable.settings_popup);
		RelativeLayout.LayoutParams popupParams = new RelativeLayout.LayoutParams(
				AppState.appContext.getResources().getDimensionPixelSize(R.dimen.popup_settings_width),
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		popupParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		// Added after the blocker, so the popup draws on top of it.
		container.addView(popup, popupParams);
	}
}
