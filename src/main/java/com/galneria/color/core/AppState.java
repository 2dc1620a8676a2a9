/*
 * Holds app-wide shared state as public static fields with no defaults and no synchronisation.
 * MainActivity.onCreate assigns every field. PrefStore and SoundPlayer read appContext, so neither
 * may run before that assignment. CollectNames keeps the fixed list of collectible names in grid
 * order.
 */
package com.galneria.color.core;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.galneria.color.controller.GameController;
import com.galneria.color.events.EventBus;
import com.galneria.color.model.GameStats;
import com.galneria.color.model.Settings;

public final class AppState {
	public static Context appContext;
	public static FragmentActivity currentActivity;
	/**
	 * At creation this is the same object that GameController.getInstance() returned.
	 */
	public static GameController gameState;
	/**
	 * The EventBus on which UI events are dispatched to the subscribed GameController.
	 */
	public static EventBus screenDispatcher;
	public static GameStats gameStats;
	public static Settings settings;

	/**
	 * Names of the 80 collectibles, indexed like the collection grid; each names its drawable and
	 * its collect_name_ and collect_data_ strings.
	 */
	public static final class CollectNames {
		public static String[] names = {
				"crimson", "scarlet", "ruby", "cherry", "rose", "coral", "salmon", "tomato",
				"vermilion", "brick", "maroon", "burgundy", "wine", "rust", "copper", "bronze",
				"amber", "apricot", "peach", "tangerine", "orange", "pumpkin", "ochre", "gold",
				"mustard", "lemon", "canary", "butter", "cream", "ivory", "lime", "chartreuse",
				"olive", "moss", "sage", "mint", "jade", "emerald", "forest", "pine",
				"teal", "turquoise", "aqua", "cyan", "sky", "azure", "cobalt", "sapphire",
				"navy", "indigo", "denim", "steel", "cerulean", "periwinkle", "lavender", "lilac",
				"violet", "purple", "plum", "orchid", "mauve", "magenta", "fuchsia", "pink",
				"blush", "raspberry", "mahogany", "chocolate", "coffee", "cocoa", "tan", "sand",
				"beige", "khaki", "taupe", "slate", "charcoal", "ash", "silver", "pearl" };
	}
}
