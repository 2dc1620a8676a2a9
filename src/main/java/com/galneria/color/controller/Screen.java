/*
 * Screens ScreenNavigator can show; its history records them in visit order.
 */
package com.galneria.color.controller;

public enum Screen {
	MENU,
	GAME,
	DIFFICULTY,
	THEME_SELECT,
	COLLECT
}
