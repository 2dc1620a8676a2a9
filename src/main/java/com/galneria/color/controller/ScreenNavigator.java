package com.galneria.color.controller;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.galneria.color.R;
import com.galneria.color.core.AppState;
import com.galneria.color.fragments.CollectFragment;
import com.galneria.color.fragments.GameFragment;
import com.galneria.color.fragments.MenuFragment;
import com.galneria.color.fragments.ThemeSelectFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that swaps fragments in the fragment container and records each shown screen in a
 * static history.
 */
public final class ScreenNavigator {
	
	private static ScreenNavigator instance;
	private FragmentManager fragmentManager;
	public Fragment currentFragment;
	public static List<Screen> history = new ArrayList<Screen>();
	
	public static ScreenNavigator getInstance() {
		if ( instance == null ) {
			instance = new ScreenNavigator();
		}
		return instance;
	}
	
	private ScreenNavigator() {
	}
	
	/**
	 * Throws when history is empty.
	 */
	public static Screen currentScreen() {
		return history.get( history.size() - 1 );
	}
	
	/**
	 * Needs at least one entry in history, and two when moving from GAME to DIFFICULTY.
	 */
	public void navigateTo( Screen screen ) {
		fragmentManager = AppState.currentActivity.getSupportFragmentManager();

		//if trying to override current we are fine as it works as reset current level 
		if ( screen == Screen.GAME && history.get( history.size() - 1 ) == Screen.GAME ) {
			// Replaces the GAME entry so that restarting a level does not stack duplicate entries.
			history.remove( history.size() - 1 );
		} else if ( screen == Screen.DIFFICULTY && history.get( history.size() - 1 ) == Screen.GAME ) {
			// leaving a game for difficulty drops the game and the screen before it
			history.remove( history.size() - 1 );
			history.remove( history.size() - 1 );
		}
		
		Fragment fr = null;
		switch( screen ) {
			case MENU:
					fr = new MenuFragment();
				break;
			case GAME:
					fr = new GameFragment();
				break;
			// DIFFICULTY is the mode a round is played in, which the theme select screen picks.
			case DIFFICULTY:
			case THEME_SELECT:
					fr = new ThemeSelectFragment();
				break;
			case COLLECT:
					fr = new CollectFragment();
				break;
			default: break;
		}
		currentFragment = fr;
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace( R.id.fragment_container, currentFragment);
		transaction.commit();
		history.add( screen );
	}
}
