/*
 * Caches one Typeface per FontStyle in a static map; init must run before applyFont, or get
 * returns null for a style that was never loaded.
 */
package com.galneria.color.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.EnumMap;
import java.util.Map;

/**
 * Loads each font once and sets it on text views.
 */
public final class FontUtils {
	private static final Map<FontStyle, Typeface> fonts = new EnumMap<FontStyle, Typeface>(FontStyle.class);

	public static void init(Context context) {
		for (FontStyle style : FontStyle.values()) {
			// Styles already in the map are skipped, so calling init again reuses the cached
			// Typeface instead of loading the asset again.
			if (!fonts.containsKey(style))
				fonts.put(style, Typeface.createFromAsset(context.getAssets(), style.asset));
		}
	}

	public static void applyFont(Context context, TextView[] views, FontStyle style) {
		Typeface typeface = fonts.get(style);
		for (TextView view : views)
			view.setTypeface(typeface);
	}
}
