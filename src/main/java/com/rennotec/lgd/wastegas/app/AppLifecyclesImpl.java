/*
 * Application start-up hooks. attachBaseContext installs MultiDex. onCreate then initialises Hawk
 * storage, builds the shared serial-port helper on /dev/ttyS3 at 9600 baud, initialises DBFlow and
 * starts SerialPortService if it is not already running. Outside LeakCanary's analyzer process, it
 * also disables leak watching and sets up the speech SDK.
 */
package com.rennotec.lgd.wastegas.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.iflytek.cloud.SpeechUtility;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.integration.cache.IntelligentCache;
import com.jess.arms.utils.ArmsUtils;
import com.orhanobut.hawk.Hawk;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.rennotec.lgd.wastegas.app.service.SerialPortService;
import com.rennotec.lgd.wastegas.mvp.presenter.HomePresenter;
import com.rennotec.lgd.wastegas.serialportpara.SerialPortUtils;



public class AppLifecyclesImpl implements AppLifecycles {
    /**
     * Static and shared with the rest of the app; it stays null until onCreate has run.
     */
    public static SerialPortUtils serialPortUtils;

    @Override
    public void attachBaseContext(Context base) {
        MultiDex.install(base);
    }

    @Override
    public void onCreate(Application application) {
        Hawk.init(application).build();
        serialPortUtils=new SerialPortUtils("/dev/ttyS3",9600);

        FlowManager.init(application);

        // The service is looked up by class name, so a running instance is not started a second
        // time.
        if (!HomePresenter.isServiceExisted(application, SerialPortService.class.getName())) {
            Intent intent = new Intent(application, SerialPortService.class);
            // From API 26 on, a background app must use startForegroundService, and the service
            // then has to call startForeground soon after starting.
            if (Build.VERSION.SDK_INT > 25) {
                application.startForegroundService(intent);
            } else {
                application.startService(intent);
            }

        }

        // Inside LeakCanary's analyzer process, only the steps below are skipped; the serial port
        // and the service above have already been set up.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            return;
        }
        // Puts RefWatcher.DISABLED into the app component's extras cache under a keep key, so code
        // that fetches the watcher gets one that watches nothing.
        ArmsUtils.obtainAppComponentFromContext(application).extras().put(IntelligentCache.getKeyOfKeep(RefWatcher.class.getName()), RefWatcher.DISABLED);


        SpeechUtility.createUtility(application, "appid=YOUR_APP_ID");

    }

    @Override
    public void onTerminate(Application application) {

    }
}
