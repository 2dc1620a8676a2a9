/*
 * Application entry point that initialises FontUtils with the application context before any
 * activity starts.
 */
package com.galneria.color;

import android.app.Application;

import com.galneria.color.util.FontUtils;

public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        FontUtils.init(this);
    }
}
