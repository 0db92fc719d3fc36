package com.bramerel.background.erase.effect.color.changer;

import android.app.Application;

/**
 * The app's Application. Its interstitial ad is a plain stand-in: no ad service is built here,
 * load() only marks the ad as preloaded and nothing is ever shown.
 */
public class EraserApplication extends Application {
    /**
     * Null until Application.onCreate has run.
     */
    private static EraserApplication instance;
    private boolean loaded;

    public static EraserApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Nothing sets it back to false, so it stays true for the rest of the process.
     */
    public void load() {
        loaded = true;
    }
}
