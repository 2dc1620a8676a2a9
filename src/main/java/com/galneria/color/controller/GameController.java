/*
 * Runs a round of the colour game from listener callbacks: onModeSelected creates a fresh
 * BoardData at level 1, and generateLevel picks the target, collectible and collect tiles.
 * onTileSelected scores each pick and schedules follow-up events on the screen dispatcher, while
 * nextLevel and restartLevel rebuild the board. onModeSelected must run first, since the other
 * game callbacks read the state it creates.
 */
package com.galneria.color.controller;

import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galneria.color.R;
import com.galneria.color.core.AppState;
import com.galneria.color.core.PrefStore;
import com.galneria.color.core.SoundPlayer;
import com.galneria.color.events.EventAdapter;
import com.galneria.color.events.game.GameOverEvent;
import com.galneria.color.events.game.MistakeEvent;
import com.galneria.color.events.ui.ReturnToMenu;
import com.galneria.color.events.ui.ScoreUpdate;
import com.galneria.color.events.ui.ThemeChange;
import com.galneria.color.events.ui.TimerTick;
import com.galneria.color.events.ui.ViewResize;
import com.galneria.color.fragments.GameFragment;
import com.galneria.color.model.BoardConfig;
import com.galneria.color.model.BoardData;
import com.galneria.color.model.Difficulty;
import com.galneria.color.model.Progress;
import com.galneria.color.model.TileSelection;
import com.galneria.color.level.GameLevel;
import com.galneria.color.ui.BoardView;
import com.galneria.color.ui.UiState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GameController extends EventAdapter {
	
	public static GameController instance;
	private int selectedIndex = -1;
	public Handler handler;
	public ImageView backgroundView;
	public FragmentActivity owner;
	private GameLevel settings;
	
	//hold all data for current game
	public BoardData state = null;
	
	/**
	 * new Handler() binds to the Looper of the calling thread, so the first getInstance call must
	 * come from a thread that has one, such as the main thread.
	 */
	private GameController() {
		navigator = ScreenNavigator.getInstance();
		handler = new Handler();
	}

	public static GameController getInstance() {
		if ( instance == null ) {
			instance = new GameController ();
		}
		return instance;
	}
	
	/**
	 * Each pick reshuffles 0..tileCount-1 independently, so picks can coincide: first is the
	 * correct tile, third reveals the collectible, and second is the id PrefStore saves. third
	 * reads index 1, so tileCount must be at least 2.
	 */
	private void generateLevel() {
		BoardConfig config = state.board;
		TileSelection selection = new TileSelection();
		
		// shuffled tile indices
		List<Integer> items = new ArrayList<Integer>();
		for ( int i = 0; i < config.tileCount; i++ ) 
			items.add ( i );
		Collections.shuffle( items );
		
		selection.first = items.get(0 );
		
		Collections.shuffle( items );
		selection.second = items.get(0 );
		
		Collections.shuffle( items );
		selection.third = items.get(1 );
		
		// second 5 with lastClearedSet 3 becomes -1, so picking the third tile then saves nothing.
		if ( PrefStore.isCollected( selection.second ) > 0 )
			selection.second = -1;
		if ( selection.second > AppState.gameStats.lastClearedSet )
			selection.second = -1;
			
		state.selection = selection;
	}

	private ScreenNavigator navigator;
	
	
	/**
	 * Keeps difficulty, score and lives, builds the board for timerTick.level, and navigates to
	 * GAME, which ScreenNavigator treats as replacing the current game entry.
	 */
	@Override
	public void restartLevel( TimerTick timerTick ) {
		selectedIndex = -1;
		state.board = new BoardConfig( timerTick.level, state.difficulty );
		state.settings = settings;
		targetCount = state.board.tileCount;
		generateLevel();
		
		navigator.navigateTo ( Screen.GAME );
	}

	@Override
	public void onTileSelected( ScoreUpdate selected ) {
		int id = selected.tile;
		
		// Any pick but the collect tile hides the collect text and icon; picking it saves the
		// collectible unless generateLevel set it to -1.
		if ( id != state.selection.third ) {
			GameFragment frag = ( GameFragment ) navigator.currentFragment;
			TextView text = ( TextView ) frag.rootView.findViewById( R.id.game_collect_text );
			ImageView image = ( ImageView ) frag.rootView.findViewById( R.id.game_collect_icon );
			image.setVisibility( View.INVISIBLE );
			text.setVisibility( View.INVISIBLE );
		} else if ( state.selection.second != -1 ) {
			PrefStore.saveCollected( state.selection.second );
			SoundPlayer.playStarSound();
		}

		// A correct pick plays the sound after 1000 ms, counts off two targets, resets lives lost,
		// adds the level to the score (level 4 adds 4) and sends ViewResize after 1200 ms.
		if ( state.selection.first == id ) {
			handler.postDelayed( new DelayedRunnable( this ), 1000 );
			targetCount -= 2;
			GameFragment.stopTimer();
			state.progress.livesLost = 0;
			state.progress.score += state.board.level;
			AppState.gameStats.lastClearedSet = state.board.level;
			
			// ALLTIMES leaves timeUsed untouched.
			if ( state.difficulty == Difficulty.TIMES
					|| state.difficulty == Difficulty.LIFES ) {
				state.progress.timeUsed = 0;
			}

			state.settings.reset();
			AppState.screenDispatcher.dispatchDelayed( new ViewResize(), 1200 );
		} else {	
			// Only LIFES mode can end the game on a wrong pick; this check reads the difficulty
			// through AppState.gameState, not this.state.
			if ( AppState.gameState.state.difficulty == Difficulty.LIFES ) {
				// maxLives 3 with livesLost 2 leaves 1, so GameOverEvent follows after 1200 ms
				// without counting the mistake; with livesLost 1 it becomes 2 and MistakeEvent
				// follows after 1300 ms.
				if ( ( state.board.maxLives - state.progress.livesLost) <= 1 ) {
					GameFragment.stopTimer();
					GameFragment.hideTimer();
					((GameFragment) navigator.currentFragment).boardView.animating = true;
					AppState.screenDispatcher.dispatchDelayed( new GameOverEvent( state.progress ), 1200 );
				} else {
					state.progress.livesLost += 1;
					AppState.screenDispatcher.dispatchDelayed( new MistakeEvent(), 1300 );
				}
			} else {
				state.progress.livesLost += 1;
				AppState.screenDispatcher.dispatchDelayed( new MistakeEvent(), 1300 );
			}
		}
		selectedIndex = -1;
	}
	/**
	 * Reset to tileCount on each new board and lowered by two per correct pick.
	 */
	private int targetCount = -1;
	
	@Override
	public void onModeSelected( ThemeChange event ) {
		
		settings = event.settings;
		selectedIndex = -1;
		
		this.state = new BoardData();
		state.progress = new Progress();
		state.settings = settings;
		
		// Mode names match case-sensitively; any other string plays ALLTIMES.
		if ( state.settings.mode.equals( "Times" ) ) {
			state.difficulty = Difficulty.TIMES;
		} else if ( state.settings.mode.equals( "Lifes" )) {
			state.difficulty = Difficulty.LIFES;
		} else {
			state.difficulty = Difficulty.ALLTIMES;
			
		}
		state.board = new BoardConfig( 1, state.difficulty );
		targetCount = state.board.tileCount;
		generateLevel();
		new ThemeTransitionTask( this ).execute();
		
		navigator.navigateTo ( Screen.GAME );
	}

	@Override
	public void toggleBackground() {
		// Reverses the fade left by ThemeTransitionTask over 2000 ms, flipping direction on each
		// call; with no drawable set yet, the plain bitmap is loaded instead.
		TransitionDrawable back = (TransitionDrawable) backgroundView.getDrawable();
		if ( back != null ) {
			back.reverseTransition( 2000 );
		} else {
			new BackgroundLoadTask( this ).execute();
		}
	}
	
	@Override
	public void openCollect () {
		Log.i("Karta", "onEvent Collect Button");
		navigator.navigateTo ( Screen.COLLECT );
	}
	
	@Override
	public void openThemeSelect() {
		navigator.navigateTo ( Screen.THEME_SELECT );
	}
	
	@Override
	public void nextLevel() {
	  UiState.resetOverlay();
		// Advances one level in place: the game fragment already on screen is redrawn rather than
		// navigated to.
		int level = state.board.level + 1;
		state.settings.reset();
		selectedIndex = -1;
		state.settings = settings;
			state.board = new BoardConfig( level, state.difficulty );
			targetCount = state.board.tileCount;
			generateLevel();
		
			GameFragment fragment = (GameFragment) navigator.currentFragment;
			BoardData data = AppState.gameState.state;
			
			fragment.lifeText.setText("Life : " + String.format( "%d", data.board.maxLives - data.progress.livesLost ));
			fragment.levelText.setText("Level : " + String.format( "%d", data.board.level ));
			fragment.scoreText.setText("Sorce : " + String.format( "%d", data.progress.score ));

			BoardView boardView = fragment.boardView;
			// Empties the tile map, items and child views so setBoard starts from a blank board;
			// animating is cleared because a game-over pick sets it.
			boardView.tileMap.clear();
			boardView.items.clear();
			boardView.animating = false;

			if(boardView.getChildCount() > 0) {
    boardView.removeAllViews();
  }
	
			fragment.boardView.setBoard(data);
			// time update
			if (data.difficulty != Difficulty.ALLTIMES) {
				// For example, maxTime 30 with timeUsed reset to 0 after a correct pick shows 30.
				int timeleft = data.board.maxTime - data.progress.timeUsed;
    fragment.setTimerBar(timeleft);
    fragment.setTimerText(timeleft);
			}
	}



	@Override
	public void onBack() {
	  UiState.resetOverlay();
		ScreenNavigator screenNavigator = ScreenNavigator.getInstance();
		Log.i("Karta", "openedScreens.size()" + screenNavigator.history.size());
		// Pops history up to and including its last MENU entry, then navigateTo pushes MENU back:
		// [MENU, GAME, COLLECT] ends as [MENU]. The loop needs a MENU entry in history.
		if ( screenNavigator.history.size() > 0 ) {
			Screen backtoScreen = screenNavigator.history.get( screenNavigator.history.size() - 1 );
			// pop screens until the menu is reached
			while ( backtoScreen != Screen.MENU ) {
				backtoScreen = screenNavigator.history.remove( screenNavigator.history.size() - 1 );
			}
			screenNavigator.navigateTo ( backtoScreen );
			AppState.screenDispatcher.dispatch( new ReturnToMenu() );
		}
	}
}
