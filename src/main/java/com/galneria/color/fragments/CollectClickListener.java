/*
 * Handles a collect click by running the menu fragment's exit animation with a listener that
 * dispatches CollectEvent when the animation ends.
 */
package com.galneria.color.fragments;

import android.view.View;

final class CollectClickListener implements View.OnClickListener {

    final MenuFragment fragment;

    CollectClickListener(MenuFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        fragment.animateOut(new CollectAnimationListener(this));

    }


}
