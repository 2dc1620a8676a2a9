/*
 * Forwards timer ticks to the game fragment as whole seconds, and passes zero when the timer
 * finishes.
 */
package com.galneria.color.fragments;

import com.galneria.color.util.TimerCallback;

final class GameTimerListener implements TimerCallback {

    final GameFragment game;

    GameTimerListener(GameFragment game) {
        this.game = game;
    }

    @Override
    public final void onTimerFinished() {

        game.updateTime(0);

    }

    @Override
    public final void onTimerTick(long remainingTime) {

        // Integer division truncates, so 9,999 becomes 9 and anything below 1,000 becomes 0.
        game.updateTime((int) (remainingTime / 1000));

    }
}
