/*
 * Game screen built from the shared AppState.gameState.state. onCreateView fills the life, level
 * and score texts, the collect hint, the board and the countdown from that BoardData. It also
 * registers this fragment with the screen dispatcher for two event keys until onDestroyView. The
 * countdown runs in ActivityHelper with a GameTimerListener that holds this fragment, and
 * updateTime writes the seconds left back into progress.timeUsed, so a rebuilt screen resumes from
 * the stored time. At zero, updateTime blocks the board and dispatches GameOverEvent, which
 * returns to showPopup; a MistakeEvent returns to onRestart.
 */
package com.galneria.color.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galneria.color.R;
import com.galneria.color.controller.ScreenNavigator;
import com.galneria.color.core.AppState;
import com.galneria.color.core.PrefStore;
import com.galneria.color.events.EventListener;
import com.galneria.color.events.game.GameOverEvent;
import com.galneria.color.events.game.MessageEvent;
import com.galneria.color.events.game.MistakeEvent;
import com.galneria.color.events.ui.PauseGame;
import com.galneria.color.events.ui.ScoreUpdate;
import com.galneria.color.events.ui.ThemeChange;
import com.galneria.color.events.ui.TimerTick;
import com.galneria.color.model.BoardData;
import com.galneria.color.model.Difficulty;
import com.galneria.color.ui.BoardView;
import com.galneria.color.util.ActivityHelper;

/**
 * Game screen for the level in AppState.gameState.state: the texts, the board, the collect hint
 * and the timer. While shown it receives GameOverEvent and MistakeEvent.
 */
public class GameFragment extends Fragment implements EventListener {

    public View rootView;
    /**
     * updateTime sets animating on this view once time runs out, and the tests reach tiles through
     * its tileMap.
     */
    public BoardView boardView;
    public TextView lifeText;
    public TextView levelText;
    public TextView scoreText;
    private ProgressBar timerBar;
    private TextView timerText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BoardData data = AppState.gameState.state;
        rootView = LayoutInflater.from(AppState.appContext).inflate(R.layout.game_fragment, container, false);
        lifeText = (TextView) rootView.findViewById(R.id.game_life_text);
        levelText = (TextView) rootView.findViewById(R.id.game_level_text);
        scoreText = (TextView) rootView.findViewById(R.id.game_score_text);
        timerBar = (ProgressBar) rootView.findViewById(R.id.game_timer_bar);
        timerText = (TextView) rootView.findViewById(R.id.game_timer_text);

        // Lives left is maxLives minus livesLost; for example, 3 lives plus 0 extra with 1 lost
        // shows "Life : 2".
        lifeText.setText("Life : " + String.format("%d", data.board.maxLives - data.progress.livesLost));
        levelText.setText("Level : " + String.format("%d", data.board.level));
        scoreText.setText("Sorce : " + String.format("%d", data.progress.score));

        // The hint shows only when a collectible is offered, since second is -1 for none;
        // INVISIBLE keeps the views' space, so the layout does not shift.
        int hint = data.selection.second != -1 ? View.VISIBLE : View.INVISIBLE;
        rootView.findViewById(R.id.game_collect_icon).setVisibility(hint);
        rootView.findViewById(R.id.game_collect_text).setVisibility(hint);

        ViewGroup board = (ViewGroup) rootView.findViewById(R.id.game_board);
        boardView = BoardView.inflate(AppState.appContext, board);
        board.addView(boardView);
        boardView.setBoard(data);

        // The bar's max is the full maxTime, so its fill is time left over maxTime; a 10 s level
        // with 4 s used starts at 6 of 10.
        timerBar.setMax(data.board.maxTime);
        int timeleft = data.board.maxTime - data.progress.timeUsed;
        // setTimerBar also starts the countdown, so each new view restarts the timer from the
        // stored time left, and ActivityHelper cancels any earlier timer first.
        setTimerBar(timeleft);
        setTimerText(timeleft);

        // Paired with the unregister calls in onDestroyView, so a destroyed view is no longer sent
        // GameOverEvent or MistakeEvent.
        AppState.screenDispatcher.register(GameOverEvent.TYPE, this);
        AppState.screenDispatcher.register(MistakeEvent.TYPE, this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        AppState.screenDispatcher.unregister(GameOverEvent.TYPE, this);
        AppState.screenDispatcher.unregister(MistakeEvent.TYPE, this);
        super.onDestroyView();
    }

    /** Fills the bar and starts the countdown from seconds. */
    public void setTimerBar(int seconds) {
        timerBar.setProgress(seconds);
        ActivityHelper.startTimer(seconds, new GameTimerListener(this));
    }

    public void setTimerText(int seconds) {
        // Minutes and seconds, two digits each: 75 gives "01:15" and 9 gives "00:09".
        timerText.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
    }

    /** Called each second with the time left; at 0 the game is over. */
    void updateTime(int seconds) {
        BoardData data = AppState.gameState.state;
        // Stored as time used rather than time left; with maxTime 180 and 42 s left, it records
        // 138.
        data.progress.timeUsed = data.board.maxTime - seconds;
        timerBar.setProgress(seconds);
        setTimerText(seconds);
        if (seconds == 0) {
            // Set before the dispatch so that TileClickListener returns early and tile taps do
            // nothing while the game-over popup is up.
            boardView.animating = true;
            AppState.screenDispatcher.dispatch(new GameOverEvent(data.progress));
        }
    }

    /** Stops the countdown, except in ALLTIMES, whose clock runs across levels. */
    public static void stopTimer() {
        // Only cancels the countdown; the GameTimer stays referenced in ActivityHelper until
        // release is called. This reads the current state, so that state must already be set.
        if (AppState.gameState.state.difficulty != Difficulty.ALLTIMES)
            ActivityHelper.reset();
    }

    public static void hideTimer() {
        // Requires the navigator's current fragment to be a GameFragment whose view has been
        // created; otherwise the cast or the field access fails.
        GameFragment game = (GameFragment) ScreenNavigator.getInstance().currentFragment;
        game.timerBar.setVisibility(View.INVISIBLE);
        game.timerText.setVisibility(View.INVISIBLE);
    }

    /**
     * Saves the bests for the played mode, then shows the game-over popup.
     */
    @Override
    public void showPopup(GameOverEvent gameOverEvent) {
        BoardData data = AppState.gameState.state;
        int id = data.settings.id;
        int level = data.board.level;
        // Each save gets the level or score reached at game over; the star step below works out as
        // (level - 1) / 5 capped at 9, so levels 1 to 5 give 0, 12 gives 2, and 46 or more gives
        // 9.
        PrefStore.saveBestLevel(id, data.difficulty, level);
        PrefStore.saveBestScore(id, data.difficulty, gameOverEvent.progress.score);
        // One star step per five cleared levels, up to the nine that the mode cards show.
        PrefStore.saveBestDifficulty(id, data.difficulty, Math.min(9, (level - 1) / 5));

        // The popup goes into the activity's popup_container, so UiState.isShowing reports it and
        // UiState.dismiss removes it.
        RelativeLayout container = (RelativeLayout) AppState.currentActivity.findViewById(R.id.popup_container);
        View popup = LayoutInflater.from(AppState.appContext).inflate(R.layout.popup_game_over, container, false);
        ((TextView) popup.findViewById(R.id.game_over_level)).setText("Level : " + level);
        ((TextView) popup.findViewById(R.id.game_over_score)).setText("Score : " + gameOverEvent.progress.score);
        popup.findViewById(R.id.game_over_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only dispatches PauseGame; whichever listener handles that key
                // decides what happens next.
                AppState.screenDispatcher.dispatch(new PauseGame());
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.addView(popup, params);
    }

    /** Rebuilds the current level after a miss. */
    @Override
    public void onRestart() {
        // Progress is not touched here, so lives and time used stay as stored in state for the
        // handler of TimerTick.
        AppState.screenDispatcher.dispatch(new TimerTick(AppState.gameState.state.board.level));
    }

    // The other events are not sent to the game screen.
    @Override
    public void restartLevel(TimerTick timerTick) {
    }

    @Override
    public void showMessage(MessageEvent msg) {
    }

    @Override
    public void onTileSelected(ScoreUpdate selected) {
    }

    @Override
    public void onModeSelected(ThemeChange event) {
    }

    @Override
    public void toggleBackground() {
    }

    @Override
    public void openThemeSelect() {
    }

    @Override
    public void openCollect() {
    }

    @Override
    public void nextLevel() {
    }

    @Override
    public void onBack() {
    }
}
