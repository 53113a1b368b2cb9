package com.rennotec.lgd.wastegas.app.service;

import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.rennotec.lgd.wastegas.TestSupport;
import com.rennotec.lyz.installerlibrary.AutoInstaller;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The update service hands the downloaded APK to the silent installer. */
@RunWith(RobolectricTestRunner.class)
public class APPReServiceTest {
    private ServiceController<APPReService> service;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetEventBus();
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void installsDownloadActionApk() throws Exception {
        File apk = new File(Environment.getExternalStorageDirectory(), "download/action.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[] {0x50, 0x4B});
        CountDownLatch complete = new CountDownLatch(1);
        AutoInstaller.getDefault(RuntimeEnvironment.getApplication())
                .setOnStateChangedListener(new AutoInstaller.OnStateChangedListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete() {
                        complete.countDown();
                    }

                    @Override
                    public void onNeed2OpenService() {
                    }

                    @Override
                    public void needPermission() {
                    }
                });

        service = Robolectric.buildService(APPReService.class).create().startCommand(0, 1);
        assertTrue("installer not completed", complete.await(5, TimeUnit.SECONDS));
    }
}
