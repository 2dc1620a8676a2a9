package com.galneria.color.level;

import java.util.Random;

/**
 * A mode's level: its id and mode name ("Times", "Lifes", anything else is ALLTIMES), and the base
 * colour of the current board.
 */
public final class GameLevel {
	/**
	 * A single Random is shared by every level.
	 */
	private static final Random random = new Random();

	public final int id;
	public final String mode;
	public int red;
	public int green;
	public int blue;

	public GameLevel(int id, String mode) {
		this.id = id;
		this.mode = mode;
		reset();
	}

	/** Picks a new random base colour. */
	public void reset() {
		// nextInt(256) gives 0 to 255 for each channel, the full colour range.
		red = random.nextInt(256);
		green = random.nextInt(256);
		blue = random.nextInt(256);
	}
}
