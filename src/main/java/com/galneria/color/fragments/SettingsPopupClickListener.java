/*
 * Opens the settings popup over the current activity. A click empties popup_container and adds a
 * full-size tinted view that consumes clicks. It then adds a PopupSettingsView, centred and sized
 * from dimension resources. Finally it grows the popup from zero scale while fading the tint in,
 * both over 500 ms.
 */
package com.galneria.color.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galneria.color.R;
import com.galneria.color.core.AppState;
import com.galneria.color.ui.NoOpClickListener;
import com.galneria.color.ui.PopupSettingsView;

final class SettingsPopupClickListener implements View.OnClickListener {

    final MenuFragment fragment;

    SettingsPopupClickListener(MenuFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        final RelativeLayout container = ((RelativeLayout) AppState.currentActivity
                .findViewById(R.id.popup_container));

        // Clearing first means repeated clicks replace the popup rather than stacking copies.
        container.removeAllViews();


        // Semi-transparent view that blocks touches behind the popup
        final ImageView blockerView = new ImageView(AppState.appContext);

        blockerView.setBackgroundColor(Color.parseColor("#88555555"));

        final RelativeLayout.LayoutParams blockerParams = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams
                        .MATCH_PARENT);
        blockerView.setLayoutParams(blockerParams);

        // Being clickable is what makes the tint consume taps; the no-op listener means a tap on
        // it, outside the popup, triggers nothing.
        blockerView.setClickable(true);
        blockerView.setOnClickListener(new NoOpClickListener());

        // Added before the popup so the popup draws above it, because RelativeLayout draws later
        // children on top.
        container.addView(blockerView);

        final PopupSettingsView popupSettings = new PopupSettingsView(AppState.appContext);

        // Both sizes come back as whole pixels for the current screen density.
        final int width = AppState.appContext.getResources().getDimensionPixelSize(R.dimen
                .popup_settings_width);
        final int height = AppState.appContext.getResources().getDimensionPixelSize(R.dimen
                .popup_settings_height);

        final RelativeLayout.LayoutParams popupParams = new RelativeLayout.LayoutParams(width,
                height);
        popupParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.addView(popupSettings, popupParams);

        // Starting both scales at 0 hides the popup until the animation grows it about its centre.
        final ObjectAnimator scX =
                ObjectAnimator.ofFloat(popupSettings, "scaleX", 0f, 1f);

        final ObjectAnimator scY =
                ObjectAnimator.ofFloat(popupSettings, "scaleY", 0f, 1f);

        final ObjectAnimator fa =
                ObjectAnimator.ofFloat(blockerView, "alpha", 0f, 1f);

        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(scX, scY, fa);
        animSet.setDuration(500);
        // A factor of 2 makes the slowdown stronger than the default, so most of the growth
        // happens early.
        animSet.setInterpolator(new DecelerateInterpolator(2));

        animSet.start();
    }


}
