/*
 * Click handler that starts an ACTION_VIEW intent for the market details URI of this app's own
 * package, launched from the current activity.
 */
package com.galneria.color.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galneria.color.core.AppState;

/**
 * Opens the game's store page.
 */
final class RateClickListener implements View.OnClickListener {
	final PopupSettingsView popup;

	RateClickListener(PopupSettingsView popup) {
		this.popup = popup;
	}

	@Override
	public final void onClick(View v) {
		AppState.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + AppState.appContext.getPackageName())));
	}
}
