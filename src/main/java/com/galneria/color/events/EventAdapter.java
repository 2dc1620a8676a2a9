/*
 * Base EventListener whose every callback throws UnsupportedOperationException, so a subclass
 * overrides only the callbacks it handles, and any other callback dispatched to it fails at once.
 */
package com.galneria.color.events;

import com.galneria.color.events.game.GameOverEvent;
import com.galneria.color.events.game.MessageEvent;
import com.galneria.color.events.ui.ScoreUpdate;
import com.galneria.color.events.ui.ThemeChange;
import com.galneria.color.events.ui.TimerTick;

public class EventAdapter implements EventListener {
	
	@Override
	public void restartLevel( TimerTick timerTick ) {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * showMessage, showPopup and onRestart are final, so every listener built on this class throws
	 * on them.
	 */
	@Override 
	public final void showMessage( MessageEvent msg ) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public final void showPopup( GameOverEvent gameOverEvent ) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void onTileSelected( ScoreUpdate selected ) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void onModeSelected( ThemeChange event ) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public final void onRestart() {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void toggleBackground() {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void openThemeSelect() {
		throw new UnsupportedOperationException();
	}
	@Override
	public void openCollect() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void nextLevel() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void onBack() {
		throw new UnsupportedOperationException();
	}
}
