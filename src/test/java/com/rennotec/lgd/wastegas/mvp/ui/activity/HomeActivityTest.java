/*
 * Robolectric tests of HomeActivity's registration with device/initialize, answered by a mock
 * server that serves the current reply. Each test sets the reply before start(), which builds the
 * activity and fixes its board id. The tests cover four cases: a plain success opens
 * DataShowActivity, errCode "1" shows a dialog whose restart button sends the request again, and a
 * new otherUrl is stored and later counts as success. The fourth case is the long-press toast on
 * the board label.
 */
package com.rennotec.lgd.wastegas.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.rennotec.lgd.wastegas.R;
import com.rennotec.lgd.wastegas.TestSupport;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen registers the board with the server (device/initialize) and acts on the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private static final String ID = "AA:BB:CC:DD:EE:01";

    /**
     * The field is volatile because the server's dispatcher thread reads it while the test thread
     * may replace it.
     */
    private volatile String reply = answer("0", "");
    private MockWebServer server;
    private ActivityController<HomeActivity> controller;

    /**
     * For example, answer("1", "") gives an errCode of "1" and an empty otherUrl inside data.
     */
    private static String answer(String errCode, String otherUrl) {
        return "{\"errCode\":\"" + errCode + "\",\"errMessage\":\"\",\"data\":{\"otherUrl\":\"" + otherUrl + "\"}}";
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.resetEventBus();
        server = TestSupport.proxy(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Through a proxy the request line holds the absolute URL; getPath() gives "/".
                return request.getRequestLine().contains("/kitchen/device/initialize ")
                        ? new MockResponse().setBody(reply) : new MockResponse().setResponseCode(404);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        TestSupport.stopProxy(server);
    }

    /** Builds the screen; the board id is read in the background after at least 4 s of sleeps. */
    private HomeActivity start() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // The field is set from the test thread, so the request carries the fixed ID instead of
        // one read from the machine.
        controller.get().macId = ID;
        return controller.get();
    }

    private static boolean startedDashboard(HomeActivity activity) {
        // peekNextStartedActivity leaves the intent in place, so polling this repeatedly keeps
        // seeing it.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        // The null check covers every poll made before the activity starts anything.
        return next != null && DataShowActivity.class.getName().equals(next.getComponent().getClassName());
    }

    @Test
    public void registeredBoardOpensTheDashboard() throws Exception {
        HomeActivity activity = start();

        // 15000 ms leaves room for the background sleeps of at least 4 s before the request.
        TestSupport.waitFor("the dashboard", 15000, () -> startedDashboard(activity));

        // The home screen finishes itself once the dashboard is started.
        assertTrue(activity.isFinishing());
        assertEquals(ID, Hawk.get("boardId"));
        assertEquals("boardId=AA%3ABB%3ACC%3ADD%3AEE%3A01", server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void refusedBoardShowsItsIdAndRestartAsksAgain() throws Exception {
        // The reply is set before start(), so even the first initialize is refused.
        reply = answer("1", "");
        start();

        TestSupport.waitFor("the board id dialog", 15000, () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("主板ID:" + ID, ((TextView) dialog.findViewById(R.id.code)).getText().toString());
        // A missing toast shows that the refusal took the dialog path and not the request-error
        // path.
        assertNull("a refusal is no request error", ShadowToast.getTextOfLatestToast());

        dialog.findViewById(R.id.bt_restart).performClick();

        assertFalse(dialog.isShowing());
        // A request count of 2 means the first refused request and the one made by the restart
        // click.
        TestSupport.waitFor("a second initialize", 15000, () -> server.getRequestCount() == 2);
    }

    /**
     * A new address is stored and the board reboots 20 s later, while the screen keeps running;
     * once it is stored, the same address in a later answer counts as success.
     */
    @Test
    public void newServerAddressIsStoredAndRebootsThenCountsAsSuccess() throws Exception {
        String other = "http://other.example/kitchen/";
        reply = answer("0", other);
        long begin = System.currentTimeMillis();
        HomeActivity activity = start();

        // The wait allows 40000 ms so that a toast arriving after the 20 s reboot delay would
        // still be seen and then fail the next check.
        TestSupport.waitFor("the reboot toast", 40000, () -> ShadowToast.getTextOfLatestToast() != null);
        // The toast was seen in under 15 s, while the reboot waits 20 s, so that wait did not hold
        // up the toast.
        assertTrue("the main thread waited for the reboot", System.currentTimeMillis() - begin < 15000);

        assertTrue(ShadowToast.getTextOfLatestToast().contains("正在切换请求地址"));
        assertEquals(other, Hawk.get("baseurl"));
        // No activity is started while the board waits to reboot.
        assertNull(shadowOf(activity).peekNextStartedActivity());

        // Registration is run again with the same reply; its otherUrl now equals the stored
        // baseurl, so it takes the success path.
        HomeActivity.reCreateInfoListeners.createInfo();
        TestSupport.waitFor("the dashboard", 15000, () -> startedDashboard(activity));
    }

    @Test
    public void longPressOnBoardLabelTellsTheStoredBoardId() {
        HomeActivity activity = start();

        // This press runs straight after start(), before the background registration, at least 4 s
        // away, can store an id.
        activity.findViewById(R.id.tv_broad).performLongClick();
        assertEquals("[警告] 未获取到主板号", ShadowToast.getTextOfLatestToast());

        Hawk.put("boardId", ID);
        activity.findViewById(R.id.tv_broad).performLongClick();
        assertEquals("[成功] 获取到主板号：" + ID, ShadowToast.getTextOfLatestToast());
    }
}
