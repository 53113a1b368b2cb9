package com.raizlabs.android.dbflow.config;

import android.content.Context;

/**
 * Stand-in for the database library's FlowManager. The library opens the databases that its
 * annotation processor registered; no processor runs here and the program's code reads no table,
 * so init only keeps the application context.
 */
public final class FlowManager {
    private static Context context;

    private FlowManager() {
    }

    public static void init(Context context) {
        FlowManager.context = context.getApplicationContext();
    }
}
