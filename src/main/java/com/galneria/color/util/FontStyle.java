package com.galneria.color.util;

public enum FontStyle {
	/**
	 * Paths are relative to the assets folder and are case-sensitive.
	 */
	SETOFONT("fonts/setofont.ttf"),
	GROBOLD("fonts/GROBOLD.ttf");

	/** Asset path of the font. */
	final String asset;

	FontStyle(String asset) {
		this.asset = asset;
	}
}
