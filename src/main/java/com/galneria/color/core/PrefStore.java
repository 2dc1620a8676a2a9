package com.galneria.color.core;

import android.content.SharedPreferences;
import android.util.Log;

import com.galneria.color.model.Difficulty;

/**
 * All keys live in the "com.kaka.colormem" preferences file; keys are built per theme and
 * difficulty id.
 */
public final class PrefStore {
	private static String themeDifficultyFormat = "theme_%d_difficulty_%d";
	private static String themeTimeFormat = "themetime_%d_difficultytime_%d";
	private static String themeLevelFormat = "themelevel_%d_modelevel_%d";
	private static String themeScoreFormat = "themescore_%d_modescore_%d";
	private static String collectKeyFormat = "num_%d";
	private static String adsHeightKey = "ads_height";

	/**
	 * Bit masks are unused here; isCollected shifts directly.
	 */
	private static int bit0 = 1;
	private static int bit1 = 2;
	private static int bit2 = 4;
	private static int bit3 = 8;
	private static int bit4 = 16;
	private static int bit5 = 32;
	private static int bit6 = 64;
	private static int bit7 = 128;

    public static int getAdsHeight()
    {
        return AppState.appContext.getSharedPreferences("com.kaka.colormem", 0).getInt(adsHeightKey, 100);
    }
	/**
	 * Collected flags are packed eight per int; returns 1 if collected, else 0. Example: i=19
	 * reads key "num_2" and tests bit 3.
	 */
	public static int isCollected(int i) {
		int j = i / 8;
		int k = AppState.appContext.getSharedPreferences(
				"com.kaka.colormem", 0).getInt(
	                String.format(collectKeyFormat, new Object[] { Integer.valueOf(j)}), 0);
		int l = i % 8;
		int i1 = k >> l & 1;
		Log.i("Karta", (new StringBuilder("getCollect num :")).append(i)
				.append("CollectArraynum ").append(j).append("CollectArray")
				.append(k).append("count").append(l).append("return")
				.append(i1).toString());
		return i1;
	}

	/**
	 * Sets item i's flag in the packed ints that isCollected reads; the other flags stay.
	 */
	public static void saveCollected(int i) {
		SharedPreferences prefs = AppState.appContext.getSharedPreferences("com.kaka.colormem", 0);
		String key = String.format(collectKeyFormat, new Object[] { Integer.valueOf(i / 8)});
		prefs.edit().putInt(key, prefs.getInt(key, 0) | (1 << (i % 8))).commit();
	}

	/**
	 * Returns 0 if nothing is stored yet.
	 */
	public static int  getBestDifficulty(int i, Difficulty difficulty)
    {
		return AppState.appContext.getSharedPreferences("com.kaka.colormem", 0).getInt(
                String.format(themeDifficultyFormat, new Object[] { Integer.valueOf(i), Integer.valueOf(difficulty.id) }), 0);
    }
	
	/**
	 * Only raises the stored best; equal or lower values are ignored.
	 */
	public static void saveBestDifficulty(int i, Difficulty difficulty, int j)
    {
        int k = getBestDifficulty(i, difficulty);
        if(j > k){
            AppState.appContext.getSharedPreferences("com.kaka.colormem", 0).edit().putInt(
                    String.format(themeDifficultyFormat, new Object[] {
                        Integer.valueOf(i), Integer.valueOf(difficulty.id)
                    }), j).commit();
        }
    }
	
	public static int getBestLevel(int i, Difficulty difficulty)
    {
        return AppState.appContext.getSharedPreferences("com.kaka.colormem", 0).getInt(
        		String.format(themeLevelFormat, new Object[] {
                Integer.valueOf(i), Integer.valueOf(difficulty.id)
           }), 0);
    }
	
	public static void saveAdsHeight(int height){
		  SharedPreferences prefs = AppState.appContext.getSharedPreferences("com.kaka.colormem", 0);
		  SharedPreferences.Editor editor = prefs.edit();
		  editor.putInt(adsHeightKey, height);
		  editor.commit();
	}
	
	public static void saveBestLevel(int i, Difficulty difficulty, int j)
    {
        int k = getBestLevel(i, difficulty);
        // Stores a new high, or overwrites a stored -1; the default read is 0, so a missing key
        // never counts as -1.
        if(j > k || k == -1){
        	 SharedPreferences prefs = AppState.appContext.getSharedPreferences("com.kaka.colormem", 0);
       	  SharedPreferences.Editor editor = prefs.edit();
       	  editor.putInt(String.format(themeLevelFormat, new Object[] {
                   Integer.valueOf(i), Integer.valueOf(difficulty.id)
               }), j);
                editor.commit();
        }
            
    }
	
	public static int getBestScore(int i, Difficulty difficulty)
    {
        return AppState.appContext.getSharedPreferences("com.kaka.colormem", 0).getInt(
        		String.format(themeScoreFormat, new Object[] {
                Integer.valueOf(i), Integer.valueOf(difficulty.id)
            }), 0);
    }
	
	public static void saveBestScore(int i, Difficulty difficulty, int j)
    {
        int k = getBestScore(i, difficulty);
        // Same rule as saveBestLevel: higher values or a stored -1 are replaced.
        if(j > k || k == -1){
        	SharedPreferences prefs = AppState.appContext.getSharedPreferences("com.kaka.colormem", 0);
       	  SharedPreferences.Editor editor = prefs.edit();
       	  editor.putInt(String.format(themeScoreFormat, new Object[] {
                Integer.valueOf(i), Integer.valueOf(difficulty.id)
            }), j);
            editor.commit();
        }
            
    }

	public static int getScreenBrightness() {
		return AppState.appContext.getSharedPreferences("com.kaka.colormem", 0).getInt("gameScreenBrightnessKey", 0);
	}
	

}
