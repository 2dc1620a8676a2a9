package com.galneria.color.model;

import com.galneria.color.core.AppState;

/**
 * Layout and limits of one level: the board grows from 2 x 2 to 8 x 8 and the luminance gap of
 * the odd tile shrinks to a floor of 4 as the level rises.
 */
public final class BoardConfig {
	public final int level;
	public final int rows;
	public final int columns;
	public final int tileCount;
	public final int tolerance;
	public final int margin = 2;
	public final int maxLives;
	public final int maxTime;

	public BoardConfig(int level, Difficulty difficulty) {
		this.level = level;
		// Adds one row every two levels. Levels 1 and 2 give 2 x 2, levels 3 and 4 give 3 x 3, and
		// level 13 upward gives 8 x 8.
		rows = Math.min(8, 2 + (level - 1) / 2);
		columns = rows;
		tileCount = rows * columns;
		// Level 1 gives 31, and level 28 and above gives the floor of 4.
		tolerance = Math.max(4, 32 - level);
		maxLives = 3 + AppState.settings.extraLives;
		// ALLTIMES has one clock for the whole game, the other modes one per level.
		if (difficulty == Difficulty.ALLTIMES)
			maxTime = 180 + AppState.settings.extraTotalSeconds;
		else
			maxTime = 10 + AppState.settings.extraSeconds;
	}
}
