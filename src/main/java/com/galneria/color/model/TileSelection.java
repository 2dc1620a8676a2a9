package com.galneria.color.model;

/**
 * first is the odd tile, second the offered collectible (-1 for none), third the tile that
 * collects it.
 */
public final class TileSelection {
	public int first;
	/**
	 * GameFragment shows the collect hint only when this is not -1.
	 */
	public int second;
	public int third;
}
