package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.Subscribe;

/**
 * Stand-in for the MVP framework's ArmsUtils.
 */
public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        return ((BaseApplication) context.getApplicationContext()).getAppComponent();
    }

    /**
     * Shows the text to the user on the main thread; the framework's snackbar becomes a toast.
     */
    public static void snackbarText(String text) {
        BaseApplication application = BaseApplication.getInstance();
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(application, text, Toast.LENGTH_LONG).show());
    }

    public static void startActivity(Intent intent) {
        BaseApplication.getInstance().getAppComponent().appManager().startActivity(intent);
    }

    /**
     * Whether the object's class declares an EventBus {@code @Subscribe} method.
     */
    public static boolean hasSubscriber(Object object) {
        for (Method method : object.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }
}
