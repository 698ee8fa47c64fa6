package com.tornevo.core;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application. Screens and view models that have no context of their own (live chat
 * manager, drawables and strings of the live players) reach the application through instance and
 * appContext.
 */
public class Appx extends Application {
    public static Appx instance;
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
    }
}
