package com.galneria.color.core;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.galneria.color.controller.GameController;
import com.galneria.color.events.EventBus;
import com.galneria.color.model.GameStats;
import com.galneria.color.model.Settings;

/**
 * Global slots filled in MainActivity.onCreate; they are null before that runs.
 */
public final class AppState {
	public static Context appContext;
	public static FragmentActivity currentActivity;
	public static GameController gameState;
	public static EventBus screenDispatcher;
	public static GameStats gameStats;
	public static Settings settings;
}
