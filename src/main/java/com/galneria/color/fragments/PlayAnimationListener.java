/*
 * Dispatches a BrightnessChange through the app-wide screen dispatcher once the play button's exit
 * animation finishes.
 */
package com.galneria.color.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.galneria.color.core.AppState;
import com.galneria.color.events.ui.BrightnessChange;

final class PlayAnimationListener extends AnimatorListenerAdapter {

    final PlayClickListener playListener;

    PlayAnimationListener(PlayClickListener playListener) {
        super();
        this.playListener = playListener;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Runs only after animateOut's animation ends, so the brightness change follows the exit
        // animation.
        AppState.screenDispatcher.dispatch(new BrightnessChange());
    }
}
