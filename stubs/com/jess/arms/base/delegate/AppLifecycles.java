package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the MVP framework's AppLifecycles: the application steps a ConfigModule adds,
 * run by BaseApplication.
 */
public interface AppLifecycles {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
