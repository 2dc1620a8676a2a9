/*
 * Builds the menu, wires its three buttons to listeners that each receive this fragment, and
 * starts a 600 ms pulse on the title, handing the set to LoopAnimationListener. animateOut fades
 * the whole root view to transparent and leaves whatever follows to the listener it is given.
 */
package com.galneria.color.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneria.color.R;
import com.galneria.color.core.AppState;

/**
 * Main menu with the Play, Collect and Settings buttons; the title pulses in a loop.
 */
public class MenuFragment extends Fragment {

    /**
     * Kept so that animateOut can fade the whole screen; it is null until onCreateView has run, so
     * animateOut must not be called earlier.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(AppState.appContext).inflate(R.layout.menu_fragment, container, false);
        rootView.findViewById(R.id.play_button).setOnClickListener(new PlayClickListener(this));
        rootView.findViewById(R.id.collect_button).setOnClickListener(new CollectClickListener(this));
        rootView.findViewById(R.id.settings_button).setOnClickListener(new SettingsPopupClickListener(this));

        View title = rootView.findViewById(R.id.menu_title);
        AnimatorSet loop = new AnimatorSet();
        // Each axis goes from 1 to 1.1 and back to 1 within the 600 ms, so a run ends at normal
        // size; the set plays once, and any repeat is left to LoopAnimationListener, which holds
        // the set.
        loop.playTogether(ObjectAnimator.ofFloat(title, "scaleX", 1f, 1.1f, 1f),
                ObjectAnimator.ofFloat(title, "scaleY", 1f, 1.1f, 1f));
        loop.setDuration(600);
        loop.addListener(new LoopAnimationListener(this, loop));
        loop.start();
        return rootView;
    }

    /**
     * Fades the menu out over 300 ms; the listener runs when the fade ends.
     */
    void animateOut(Animator.AnimatorListener listener) {
        ObjectAnimator fade = ObjectAnimator.ofFloat(rootView, "alpha", 1f, 0f);
        fade.setDuration(300);
        fade.addListener(listener);
        fade.start();
    }
}
