/*
 * Robolectric tests of FrontEndActivity. setUp stores the board id in Hawk, starts a mock server
 * that answers only the weight-detail POST with three days, and builds the activity, so every test
 * begins with that request already sent. The tests check the bar chart built from the reply, the
 * views filled from a heartbeat posted on the default EventBus, and that destroying the activity
 * releases a service connection. tearDown destroys the activity if the test has not already done
 * so, and only then stops the server.
 */
package com.rennotec.lgd.wastegas.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lgd.wastegas.R;
import com.rennotec.lgd.wastegas.TestSupport;
import com.rennotec.lgd.wastegas.app.utils.EventBusCarrier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The front-end screen: the board's daily weights from the absolute
 * http://server.example/kitchen/device/getDeviceWeightDetail, and the live heartbeat values.
 */
@RunWith(RobolectricTestRunner.class)
public class FrontEndActivityTest {
    /**
     * The reply has errCode "0" and three entries in order; the third entry's month matches the
     * second's, so its axis label keeps only the day.
     */
    private static final String DAYS = "{\"errCode\":\"0\",\"errMessage\":\"\",\"data\":["
            + "{\"createTime\":\"2026-11-30\",\"weight\":12.5},"
            + "{\"createTime\":\"2026-12-01\",\"weight\":20},"
            + "{\"createTime\":\"2026-12-02\",\"weight\":7.25}]}";

    private MockWebServer server;
    private ActivityController<FrontEndActivity> controller;
    private FrontEndActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetEventBus();
        Hawk.put("boardId", DataShowActivityTest.ID);
        // The whole request line is compared, so a different method, a relative URL or another
        // path gets 404 and the chart stays empty.
        server = TestSupport.proxy(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getRequestLine().equals(
                        "POST http://server.example/kitchen/device/getDeviceWeightDetail HTTP/1.1")
                        ? new MockResponse().setBody(DAYS) : new MockResponse().setResponseCode(404);
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrontEndActivity.class);
        // setup() takes the activity through create, start and resume, so the weight request goes
        // out before any test body runs.
        controller = Robolectric.buildActivity(FrontEndActivity.class, intent).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        // The heartbeat-service test destroys the activity itself, and this check skips a second
        // destroy.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        TestSupport.stopProxy(server);
    }

    @Test
    public void chartsTheDailyWeightsOfTheBoard() throws Exception {
        BarChart chart = activity.findViewById(R.id.chart);

        // The data appears only after the reply arrives, so the test waits up to 10000 ms instead
        // of asserting at once.
        TestSupport.waitFor("the weight chart", 10000, () -> chart.getData() != null);

        // The board id is form-encoded, so each ':' becomes %3A.
        assertEquals("boardId=AA%3ABB%3ACC%3ADD%3AEE%3A01", server.takeRequest().getBody().readUtf8());
        BarDataSet bars = chart.getData().getDataSetByIndex(0);
        float[] weights = {12.5f, 20f, 7.25f};
        // The first bar and the first day of a month show the month too.
        String[] labels = {"11-30", "12-01", "02"};
        ValueFormatter axis = chart.getXAxis().getValueFormatter();
        assertEquals(weights.length, bars.getEntryCount());
        for (int i = 0; i < weights.length; i++) {
            // The x values are the indexes 0, 1 and 2, not the days, and the axis formatter turns
            // each index back into its day label.
            assertEquals(i, bars.getEntryForIndex(i).getX(), 0f);
            assertEquals(weights[i], bars.getEntryForIndex(i).getY(), 0f);
            assertEquals(labels[i], axis.getFormattedValue(i));
        }
    }

    @Test
    public void showsTheLiveHeartBeat() throws Exception {
        EventBusCarrier carrier = new EventBusCarrier();
        carrier.setEventType("3");
        // Event type "3" is the value under which the heartbeat object is posted here.
        carrier.setObject(DataShowActivityTest.heartBeat());
        TextView power = activity.findViewById(R.id.tv_kw_total);

        EventBus.getDefault().post(carrier);

        // The text is set after the event is handled, so the test waits until it is non-empty.
        TestSupport.waitFor("the heartbeat", 5000, () -> power.getText().length() > 0);
        // The expected text is the heartbeat's power value followed by the "KW" suffix.
        assertEquals("12.35KW", power.getText().toString());
        assertEquals("反转", ((TextView) activity.findViewById(R.id.tv_ps)).getText().toString());
    }

    @Test
    public void unbindsTheHeartbeatServiceWhenDestroyed() {
        controller.pause().stop().destroy();
        // One unbound connection shows that destroying the activity releases the single service
        // binding it made.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
    }
}
