/*
 * Handles the life card's ad button by recording card index 1 in the fragment's pendingMode and
 * showing the rewarded ad if one is loaded; otherwise only the index is recorded.
 */
package com.galneria.color.fragments;

import android.util.Log;
import android.view.View;

final class ThemeLifeAdClickListener implements View.OnClickListener {
    final ThemeSelectFragment fragment;

    ThemeLifeAdClickListener(ThemeSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Log.i("ColorGame", "onClick");
        fragment.pendingMode = 1;
        if (fragment.rewardedVideoAd.isLoaded()) {
            fragment.rewardedVideoAd.show();
        }
    }
}
