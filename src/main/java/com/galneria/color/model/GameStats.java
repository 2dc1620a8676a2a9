package com.galneria.color.model;

/**
 * A plain holder; lastClearedSet starts at 0.
 */
public final class GameStats {
	/** Last level cleared in this run; collectibles up to this index may be offered. */
	public int lastClearedSet;
}
