/*
 * Verifies what application start leaves behind. The serial-port service must be started and
 * placed in the foreground with a notification whose channel exists. The app component must keep
 * the leak watcher in its extras and build Retrofit services that reach the server. The started
 * service is taken from Robolectric's record of started intents and built by hand, so the test
 * controls its creation and destruction.
 */
package com.rennotec.lgd.wastegas.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.IntelligentCache;
import com.jess.arms.utils.ArmsUtils;
import com.rennotec.lgd.wastegas.TestSupport;
import com.rennotec.lgd.wastegas.app.service.SerialPortService;
import com.rennotec.lgd.wastegas.mvp.model.api.service.HomeService;
import com.squareup.leakcanary.RefWatcher;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** What the application's start sets up: the serial service in the foreground and the app component. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.resetEventBus();
    }

    @Test
    public void theSerialPortServiceIsStartedInTheForeground() {
        // Robolectric only records the intent the application's start sent, so the service is
        // built from that intent below.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SerialPortService.class.getName(), started.getComponent().getClassName());

        ServiceController<SerialPortService> service = Robolectric.buildService(SerialPortService.class, started).create();
        try {
            assertEquals(2, shadowOf(service.get()).getLastForegroundNotificationId());
            // The notification's channel must be registered with the NotificationManager, or the
            // foreground notification would name a channel that does not exist.
            String channel = shadowOf(service.get()).getLastForegroundNotification().getChannelId();
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            assertNotNull("no channel " + channel, manager.getNotificationChannel(channel));
        } finally {
            // Destroying the service in finally stops it even when an assertion fails, so it does
            // not outlive the test.
            service.destroy();
        }
    }

    @Test
    public void theAppComponentKeepsTheRefWatcherAndReachesTheKitchenServer() throws Exception {
        AppComponent component = ArmsUtils.obtainAppComponentFromContext(app);
        // The watcher is stored under IntelligentCache's keep key, and the disabled instance is
        // the one expected.
        assertSame(RefWatcher.DISABLED, component.extras().get(IntelligentCache.getKeyOfKeep(RefWatcher.class.getName())));

        QueueDispatcher queue = new QueueDispatcher();
        queue.enqueueResponse(new MockResponse().setBody("{\"errCode\":\"0\"}"));
        // TestSupport.proxy puts the MockWebServer in the request path, so the queued errCode
        // reply answers the service call.
        MockWebServer server = TestSupport.proxy(queue);
        try {
            String errCode = component.repositoryManager().obtainRetrofitService(HomeService.class)
                    .getCreateInfo(Map.of("boardId", "B-7")).blockingFirst().errCode;
            assertEquals("0", errCode);
            // The request line holds the absolute URL, as requests sent through a proxy do. This
            // shows the POST method and the base URL joined with the initialize path.
            assertEquals("POST http://server.example/kitchen/device/initialize HTTP/1.1", server.takeRequest().getRequestLine());
        } finally {
            TestSupport.stopProxy(server);
        }
    }
}
