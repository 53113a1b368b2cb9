/*
 * Checks that the update service installs the APK in the download folder only when its signature
 * matches the installed app's. The test writes the file and gives the app and the archive their
 * signatures through Robolectric's package manager. It then watches the installer's callbacks with
 * latches. The first run uses another signer and must not start an install; the second uses the
 * same signer and must complete.
 */
package com.rennotec.lgd.wastegas.app.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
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
import org.robolectric.shadows.ShadowPackageManager;

/** The update service hands the downloaded APK to the silent installer. */
@RunWith(RobolectricTestRunner.class)
public class APPReServiceTest {
    /**
     * Holds whichever service instance is current, so tearDown destroys the one still running.
     */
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

    /** Installs /download/action.apk when it is signed as the app is; another signer's is not installed. */
    @Test
    public void installsDownloadActionApkOnlyWithTheAppsSignature() throws Exception {
        File apk = new File(Environment.getExternalStorageDirectory(), "download/action.apk");
        apk.getParentFile().mkdirs();
        // The file must exist at this path. The package info seen for it is set on the shadow
        // package manager below.
        Files.write(apk.toPath(), new byte[] {0x50, 0x4B});
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] {new Signature("0a0b")};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[] {new Signature("0c0d")};
        pm.setPackageArchiveInfo(apk.getPath(), archive);
        CountDownLatch start = new CountDownLatch(1);
        CountDownLatch complete = new CountDownLatch(1);
        // The listener is set on the installer returned for the application. start counts an
        // install that began and complete counts one that finished.
        AutoInstaller.getDefault(app).setOnStateChangedListener(new AutoInstaller.OnStateChangedListener() {
            @Override
            public void onStart() {
                start.countDown();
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
        // Two seconds without onStart is taken as proof that the mismatched APK was refused. The
        // first service is then destroyed before the second is built.
        assertFalse("another signer's APK was installed", start.await(2, TimeUnit.SECONDS));
        service.destroy();

        // Giving the archive the app's signature makes the same file acceptable. A new start id
        // marks the second command.
        archive.signatures = new Signature[] {new Signature("0a0b")};
        service = Robolectric.buildService(APPReService.class).create().startCommand(0, 2);
        // Up to five seconds are allowed for the install to finish.
        assertTrue("installer not completed", complete.await(5, TimeUnit.SECONDS));
    }
}
