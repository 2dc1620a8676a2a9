/*
 * Persists progress in one private SharedPreferences file. It stores collected flags packed eight
 * to an int, and the best rating, level and score for each pair of theme and difficulty. It also
 * keeps an ad height and a screen brightness value. Keys are built with String.format from the
 * theme id and Difficulty.id. Each best-value save reads the stored value first and writes only an
 * improvement, using commit so the write is done before returning. Every method needs
 * AppState.appContext to be set first.
 */
package com.galneria.color.core;

import android.content.SharedPreferences;
import android.util.Log;

import com.galneria.color.model.Difficulty;

public final class PrefStore {
	/**
	 * Example: theme 3 with difficulty id 1 gives key theme_3_difficulty_1; the level, time and
	 * score formats follow the same pattern with their own prefixes.
	 */
	private static String themeDifficultyFormat = "theme_%d_difficulty_%d";
	private static String themeTimeFormat = "themetime_%d_difficultytime_%d";
	private static String themeLevelFormat = "themelevel_%d_modelevel_%d";
	private static String themeScoreFormat = "themescore_%d_modescore_%d";
	private static String collectKeyFormat = "num_%d";
	private static String adsHeightKey = "ads_height";

	private static int bit0 = 1;
	private static int bit1 = 2;
	private static int bit2 = 4;
	private static int bit3 = 8;
	private static int bit4 = 16;
	private static int bit5 = 32;
	private static int bit6 = 64;
	private static int bit7 = 128;

    /**
     * Returns 100 when no height has been saved.
     */
    public static int getAdsHeight()
    {
        return AppState.appContext.getSharedPreferences("com.kaka.colormem", 0).getInt(adsHeightKey, 100);
    }
	/**
	 * Collected flags are packed eight per int; returns 1 if collected, else 0. Example: index 19
	 * reads key "num_2" and tests bit 3.
	 */
	public static int isCollected(int index) {
		int slot = index / 8;
		int packed = AppState.appContext.getSharedPreferences(
				"com.kaka.colormem", 0).getInt(
	                String.format(collectKeyFormat, slot), 0);
		int bit = index % 8;
		// The >> operator binds tighter than &, so this shifts the packed int right by bit and
		// keeps only the lowest bit.
		int collected = packed >> bit & 1;
		Log.i("Karta", "getCollect num :" + index + "CollectArraynum " + slot + "CollectArray"
				+ packed + "count" + bit + "return" + collected);
		return collected;
	}

	/**
	 * Sets the item's flag in the packed ints that isCollected reads; the other flags stay.
	 */
	public static void saveCollected(int index) {
		SharedPreferences prefs = AppState.appContext.getSharedPreferences("com.kaka.colormem", 0);
		String key = String.format(collectKeyFormat, index / 8);
		prefs.edit().putInt(key, prefs.getInt(key, 0) | (1 << (index % 8))).commit();
	}

	/**
	 * Returns 0 when nothing is stored for the pair.
	 */
	public static int  getBestDifficulty(int themeId, Difficulty difficulty)
    {
		return AppState.appContext.getSharedPreferences("com.kaka.colormem", 0).getInt(
                String.format(themeDifficultyFormat, themeId, difficulty.id), 0);
    }
	
	public static void saveBestDifficulty(int themeId, Difficulty difficulty, int rating)
    {
        // Only a strictly higher rating is written. Example: with 2 stored, a rating of 2 writes
        // nothing. With the default of 0, ratings of 0 or less are never stored.
        int best = getBestDifficulty(themeId, difficulty);
        if(rating > best){
            AppState.appContext.getSharedPreferences("com.kaka.colormem", 0).edit().putInt(
                    String.format(themeDifficultyFormat, themeId, difficulty.id), rating).commit();
        }
    }
	
	public static int getBestLevel(int themeId, Difficulty difficulty)
    {
        return AppState.appContext.getSharedPreferences("com.kaka.colormem", 0).getInt(
        		String.format(themeLevelFormat, themeId, difficulty.id), 0);
    }
	
	/**
	 * Overwrites the value every time, unlike the best-value saves.
	 */
	public static void saveAdsHeight(int height){
		  SharedPreferences prefs = AppState.appContext.getSharedPreferences("com.kaka.colormem", 0);
		  SharedPreferences.Editor editor = prefs.edit();
		  editor.putInt(adsHeightKey, height);
		  editor.commit();
	}
	
	public static void saveBestLevel(int themeId, Difficulty difficulty, int level)
    {
        int best = getBestLevel(themeId, difficulty);
        // Writes when the new level beats the stored one or when -1 is stored. Because the getter
        // defaults to 0, a fresh pair needs a level above 0.
        if(level > best || best == -1){
        	 SharedPreferences prefs = AppState.appContext.getSharedPreferences("com.kaka.colormem", 0);
       	  SharedPreferences.Editor editor = prefs.edit();
       	  editor.putInt(String.format(themeLevelFormat, themeId, difficulty.id), level);
                editor.commit();
        }
            
    }
	
	public static int getBestScore(int themeId, Difficulty difficulty)
    {
        return AppState.appContext.getSharedPreferences("com.kaka.colormem", 0).getInt(
        		String.format(themeScoreFormat, themeId, difficulty.id), 0);
    }
	
	public static void saveBestScore(int themeId, Difficulty difficulty, int score)
    {
        int best = getBestScore(themeId, difficulty);
        // Same rule as saveBestLevel: a higher score, or a stored -1, replaces the stored value.
        if(score > best || best == -1){
        	SharedPreferences prefs = AppState.appContext.getSharedPreferences("com.kaka.colormem", 0);
       	  SharedPreferences.Editor editor = prefs.edit();
       	  editor.putInt(String.format(themeScoreFormat, themeId, difficulty.id), score);
            editor.commit();
        }
            
    }

	/**
	 * Returns 0 when the brightness key is absent.
	 */
	public static int getScreenBrightness() {
		return AppState.appContext.getSharedPreferences("com.kaka.colormem", 0).getInt("gameScreenBrightnessKey", 0);
	}
	

}
