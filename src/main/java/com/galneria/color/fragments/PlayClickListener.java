/*
 * Handles a play click by running the menu fragment's exit animation with a listener that
 * dispatches BrightnessChange when the animation ends.
 */
package com.galneria.color.fragments;

import android.view.View;

final class PlayClickListener implements View.OnClickListener {

    final MenuFragment fragment;

    PlayClickListener(MenuFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        fragment.animateOut(new PlayAnimationListener(this));

    }
}
