package com.rennotec.lyz.installerlibrary;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * Stand-in for the maker's installer library, which installs an APK silently through root or an
 * accessibility service. Neither exists here: install tells the listener it started and, when the
 * APK file is there, that it completed, and installs nothing.
 */
public class AutoInstaller {
    private static AutoInstaller instance;
    private OnStateChangedListener listener;

    public interface OnStateChangedListener {
        void onStart();

        void onComplete();

        void onNeed2OpenService();

        void needPermission();
    }

    private AutoInstaller() {
    }

    public static synchronized AutoInstaller getDefault(Context context) {
        if (instance == null) {
            instance = new AutoInstaller();
        }
        return instance;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public void install(String filePath) {
        Log.i("AutoInstaller", "install " + filePath);
        if (listener != null) {
            listener.onStart();
        }
        if (new File(filePath).isFile() && listener != null) {
            listener.onComplete();
        }
    }
}
