/*
 * Makes a fresh GameLevel for each mode, with ids 1 to 3 matching the Difficulty ids; each call
 * picks a new random base colour.
 */
package com.galneria.color.level;

public final class LevelFactory {

	public static GameLevel timeLevel() {
		return new GameLevel(1, "Times");
	}

	public static GameLevel lifeLevel() {
		return new GameLevel(2, "Lifes");
	}

	public static GameLevel allTimeLevel() {
		return new GameLevel(3, "AllTimes");
	}
}
