/*
 * Ends the collect button's exit animation path: once the animation finishes, it logs and
 * dispatches a CollectEvent through the app-wide screen dispatcher.
 */
package com.galneria.color.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;

import com.galneria.color.core.AppState;
import com.galneria.color.events.ui.CollectEvent;

final class CollectAnimationListener extends AnimatorListenerAdapter {


    final CollectClickListener collectListener;

    CollectAnimationListener(CollectClickListener collectListener) {
        super();
        this.collectListener = collectListener;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Log.i("ColorGame", "Collect Button");

        // Dispatched only when the animation ends, so the screen change waits for the exit
        // animation to finish.
        AppState.screenDispatcher.dispatch(new CollectEvent());
    }
}
