/*
 * Handles the time card's ad button by recording card index 0 in the fragment's pendingMode and
 * showing the rewarded ad if one is loaded; otherwise only the index is recorded.
 */
package com.galneria.color.fragments;

import android.util.Log;
import android.view.View;

final class ThemeTimeAdClickListener implements View.OnClickListener {

    final ThemeSelectFragment fragment;

    ThemeTimeAdClickListener (ThemeSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Log.i("ColorGame", "onClick");
        fragment.pendingMode = 0;
        if (fragment.rewardedVideoAd.isLoaded()) {
            fragment.rewardedVideoAd.show();
        }
    }
}
