package com.caldara.sytania;

import android.app.Application;
import android.content.Context;

/**
 * The application: app-wide set-up that the screens, services and helpers rely on.
 */
public class App extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
