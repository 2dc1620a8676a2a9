/*
 * Treats any child of the current activity's popup_container as an open popup: isShowing checks
 * the child count, and dismiss or resetOverlay removes every child, the blocker included.
 */
package com.galneria.color.ui;

import android.view.ViewGroup;

import com.galneria.color.R;
import com.galneria.color.core.AppState;

/**
 * The popup overlay: whatever stands in the activity's popup container.
 */
public final class UiState {

	private static ViewGroup container() {
		return (ViewGroup) AppState.currentActivity.findViewById(R.id.popup_container);
	}

	public static boolean isShowing() {
		return container().getChildCount() > 0;
	}

	public static void dismiss() {
		container().removeAllViews();
	}

	public static void resetOverlay() {
		dismiss();
	}
}
