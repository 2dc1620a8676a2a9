package com.galneria.color.model;

import com.galneria.color.level.GameLevel;

/**
 * Everything the current game needs: board layout, base colour, picked tiles and progress.
 */
public final class BoardData {
	/**
	 * There is no constructor; every field stays null until set, and GameFragment reads all of
	 * them.
	 */
	public BoardConfig board;
	public GameLevel settings;
	public TileSelection selection;
	public Progress progress;
	public Difficulty difficulty;
}
