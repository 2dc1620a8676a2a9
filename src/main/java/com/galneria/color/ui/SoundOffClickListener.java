package com.galneria.color.ui;

import android.view.View;

import com.galneria.color.core.SoundPlayer;

/**
 * Turns the sound on or off and updates the popup's label and icon.
 */
final class SoundOffClickListener implements View.OnClickListener {
	final PopupSettingsView popup;

	SoundOffClickListener(PopupSettingsView popup) {
		this.popup = popup;
	}

	@Override
	public final void onClick(View v) {
		// The shared static flag is flipped first, so refreshSound reads the new state.
		SoundPlayer.muted = !SoundPlayer.muted;
		popup.refreshSound();
	}
}
