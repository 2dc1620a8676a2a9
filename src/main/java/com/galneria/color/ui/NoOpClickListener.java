package com.galneria.color.ui;

import android.view.View;

/**
 * Swallows taps on the view behind a popup.
 */
public final class NoOpClickListener implements View.OnClickListener {
	/**
	 * Setting any listener makes a view clickable, so it consumes the tap.
	 */
	@Override
	public final void onClick(View v) {
	}
}
