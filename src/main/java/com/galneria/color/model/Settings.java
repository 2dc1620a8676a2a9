package com.galneria.color.model;

/**
 * Bonuses granted by a watched rewarded video; at most one is nonzero.
 */
public final class Settings {
	/**
	 * BoardConfig adds extraSeconds to each level's clock and extraTotalSeconds to the single
	 * ALLTIMES clock.
	 */
	public int extraSeconds;
	public int extraTotalSeconds;
	public int extraLives;
}
