package com.galneria.color.model;

/**
 * Progress of the running game; timeUsed is in seconds.
 */
public final class Progress {
	/**
	 * All start at 0. Lives left are BoardConfig.maxLives minus livesLost.
	 */
	public int livesLost;
	public int timeUsed;
	public int score;
}
