/*
 * Starts the life mode when its unlocked card is tapped, dispatching a ThemeChange that carries
 * the level given at construction through the app-wide screen dispatcher.
 */
package com.galneria.color.fragments;

import android.view.View;

import com.galneria.color.core.AppState;
import com.galneria.color.events.ui.ThemeChange;
import com.galneria.color.level.GameLevel;

final class ThemeLifeClickListener implements View.OnClickListener {

    final ThemeSelectFragment fragment;

    final GameLevel level;

    ThemeLifeClickListener(ThemeSelectFragment fragment, GameLevel level) {
        this.fragment = fragment;
        this.level = level;
    }

    @Override
    public final void onClick(View v) {
        AppState.screenDispatcher.dispatch(new ThemeChange(level));
    }
}
