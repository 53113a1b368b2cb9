/*
 * Started service whose onCreate launches a thread that logs an increasing counter about once a
 * second, showing the process is still alive; it cannot be bound.
 */
package com.rennotec.lgd.wastegas.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class WorkService extends Service {
    long counter=0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        counter=0;

        Thread th = new Thread()
        {
            @Override
            public void run() {
                super.run();
                // No exit condition: the thread runs until the process ends, and an interrupted
                // sleep is ignored.
                while (true)
                {
                    try {
                        sleep(1000);
                    }
                    catch (Exception e)

                    {}

                    Log.e("JOBSERVICE", "WorkService 服务没有死"+(counter++));

                }
            }
        };
        th.start();
    }
}
