/*
 * Runs once per process before any activity. It stores the application context and the
 * "RaceAppManag" preferences in static fields that the activities read, then calls
 * AppStartup.init.
 */
package com.PriteVia.lucky.block.race;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDexApplication;

import app.race.AppStartup;

public class MainApplication extends MultiDexApplication {
    public static SharedPreferences prefs;
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        prefs = appContext.getSharedPreferences("RaceAppManag", MODE_PRIVATE);
        AppStartup.init();
    }
}
