/*
 * Runs a one-off install of the APK at download/action.apk under external storage on the
 * IntentService worker thread, guarded by a signature check on that file. It then holds the worker
 * for about thirty seconds before the service can finish.
 */
package com.rennotec.lgd.wastegas.app.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.rennotec.lyz.installerlibrary.AutoInstaller;

import java.io.File;

public class APPReService extends IntentService {

    public APPReService(String name) {
        super(name);
    }

    public APPReService() {
        super("APPReService");
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        //耗时操作
        String apk = Environment.getExternalStorageDirectory().getAbsolutePath() + "/download/action.apk";
        // The install only starts when HeartbeatAndIOTUpdateService.hasSameSignature returns true
        // for this file; otherwise the method goes straight to the wait.
        if (HeartbeatAndIOTUpdateService.hasSameSignature(this, new File(apk))) {
            AutoInstaller.getDefault(this).install(apk);
        }
        // keep the worker thread busy for about 30 seconds
        int i = 1;
        int time = 0;
        while (i != 0) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // An interrupted sleep is caught and the count still advances, so the loop always ends
            // after 30 passes.
            time++;
            if (time == 30) {
                i = 0;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("ScoreIntentService", "onDestroy");

    }

}
