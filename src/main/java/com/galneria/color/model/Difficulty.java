package com.galneria.color.model;

/**
 * Game modes; id is part of the PrefStore keys.
 */
public enum Difficulty {
	/**
	 * These ids are part of the saved preference keys; changing one loses the bests stored under
	 * it.
	 */
	TIMES(1),
	LIFES(2),
	ALLTIMES(3);

	public final int id;

	Difficulty(int id) {
		this.id = id;
	}
}
