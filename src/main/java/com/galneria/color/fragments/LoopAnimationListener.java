/*
 * Restarts an AnimatorSet each time the listened-to animation ends, which gives an endless loop
 * with a pause between runs.
 */
package com.galneria.color.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

final class LoopAnimationListener extends AnimatorListenerAdapter {

    final MenuFragment fragment;

    final AnimatorSet animatorSet;

    LoopAnimationListener(MenuFragment fragment, AnimatorSet animatorSet){
        super();
        this.fragment = fragment;
        this.animatorSet = animatorSet;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {

        // Restart the set after a pause so it repeats forever
        animatorSet.setStartDelay(2000);
        // The delay stays on the set, so any later start of it also waits 2000 ms; the ended
        // animator passed in is ignored.
        animatorSet.start();

    }
}
