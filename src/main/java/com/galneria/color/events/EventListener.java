/*
 * Callbacks that an event triggers through DispatchableEvent.dispatchTo; EventAdapter supplies
 * throwing defaults, and GameController overrides the game and navigation callbacks.
 */
package com.galneria.color.events;

import com.galneria.color.events.game.GameOverEvent;
import com.galneria.color.events.game.MessageEvent;
import com.galneria.color.events.ui.ScoreUpdate;
import com.galneria.color.events.ui.ThemeChange;
import com.galneria.color.events.ui.TimerTick;

public interface EventListener {
	public void restartLevel(TimerTick timerTick);
	public void showMessage(MessageEvent msg);
	public void showPopup(GameOverEvent gameOverEvent);
	public void onTileSelected(ScoreUpdate selected);
	public void onModeSelected(ThemeChange event);
	public void onRestart();
	public void toggleBackground();
	public void openThemeSelect();
	public void openCollect();
	public void nextLevel();
	public void onBack();
}
