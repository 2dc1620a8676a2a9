/*
 * Board tile inflated from tile_view. setColor only stores the colour in the public fields, and
 * setTileImage puts a bitmap into the tile_image child, which LoadTileTask does once decoding
 * ends.
 */
package com.galneria.color.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galneria.color.R;

/**
 * One board tile; keeps the colour it was given.
 */
public class TileView extends FrameLayout {
	public int red;
	public int green;
	public int blue;

	public TileView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Not attached to parent, so the caller must add the view itself; the layout's root must be a
	 * TileView, or the cast fails.
	 */
	public static TileView inflate(Context context, ViewGroup parent) {
		return (TileView) LayoutInflater.from(context).inflate(R.layout.tile_view, parent, false);
	}

	public void setColor(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	void setTileImage(Bitmap bitmap) {
		((ImageView) findViewById(R.id.tile_image)).setImageBitmap(bitmap);
	}
}
