/*
 * Starts a background thread on creation that wakes every second and logs a running seconds
 * counter, which shows in the log that the service process is still alive.
 */
package com.rennotec.lgd.foodscrap.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class WorkService extends Service {
     long elapsedSeconds=0;


    public WorkService() {
    }

    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        elapsedSeconds=0;
        new Thread(){
            @Override
            public void run() {
                super.run();
                // Loops with no exit condition, and the service has no onDestroy to stop it, so
                // the thread runs for the life of the process.
                while (true){
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                    }
                   Log.e("JOBSERVICE","WorkService 服务没有死"+ elapsedSeconds++);
                }
            }
        }.start();
    }
}
