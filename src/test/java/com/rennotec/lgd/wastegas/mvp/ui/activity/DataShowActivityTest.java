/*
 * Drives the dashboard activity under Robolectric, with its server traffic answered by a
 * MockWebServer proxy. Only the week request gets weekReply, which a test may change before
 * start(); every other request gets 404. The tests check the chart and total built from the week,
 * the toast for a refused week, and the labels, dashboard and state rows filled from a posted
 * heartbeat. They also check the power curve's axis labels and the clock text. start() sets up the
 * activity and keeps its controller for tearDown.
 */
package com.rennotec.lgd.wastegas.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.LineDataSet;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lgd.wastegas.R;
import com.rennotec.lgd.wastegas.TestSupport;
import com.rennotec.lgd.wastegas.app.utils.EventBusCarrier;
import com.rennotec.lgd.wastegas.mvp.model.entity.DeviceStatus;
import com.rennotec.lgd.wastegas.mvp.model.entity.HeartBeat;
import com.rennotec.lgd.wastegas.mvp.model.entity.PowerDetail;
import com.rennotec.lgd.wastegas.mvp.model.entity.WeightDetail;
import com.rennotec.lgd.wastegas.view.CurveChartView;
import com.rennotec.lgd.wastegas.view.DashboardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The dashboard: the week's weights and power from device/getDayWeightDetail, the live heartbeat
 * values, and the clock.
 */
@RunWith(RobolectricTestRunner.class)
public class DataShowActivityTest {
    /**
     * The id contains colons, so the request test can check their URL-encoded form.
     */
    static final String ID = "AA:BB:CC:DD:EE:01";

    /**
     * Volatile because the dispatcher reads it on a server thread.
     */
    private volatile String weekReply = week();
    private MockWebServer server;
    private ActivityController<DataShowActivity> controller;

    /** Weights 7.5..13.5 Kg and power 1.25..7.25 kW·h for 2026-12-12..18. */
    private static String week() {
        StringBuilder weights = new StringBuilder();
        StringBuilder kws = new StringBuilder();
        for (int d = 0; d < 7; d++) {
            String sep = d == 0 ? "" : ",";
            String day = "\"createTime\":\"2026-12-" + (12 + d) + "\"";
            // Day d gets weight 7.5 + d and power 1.25 + d, so index 6 carries 13.5 and 7.25.
            weights.append(sep).append("{").append(day).append(",\"weight\":\"").append(7.5 + d).append("\"}");
            kws.append(sep).append("{").append(day).append(",\"kw\":\"").append(1.25 + d).append("\"}");
        }
        // The totals match the days: 7.5 to 13.5 sum to 73.5, and 1.25 to 7.25 sum to 29.75.
        return "{\"errCode\":\"0\",\"errMessage\":\"\",\"data\":{\"weightDayDetails\":[" + weights
                + "],\"kwDayDetails\":[" + kws + "],\"countWeight\":\"73.5\",\"countKw\":\"29.75\"}}";
    }

    /** A heartbeat with every list long enough for both dashboards; only the chosen states are set. */
    static HeartBeat heartBeat() {
        HeartBeat beat = new HeartBeat();
        beat.powerDetail = new PowerDetail();
        beat.powerDetail.uab = 380f;
        beat.powerDetail.currentPower = 123456f;
        beat.powerDetail.dayPowerConsumption = 3.104f;
        beat.powerDetail.totalCountPowerConsumption = 123.9f;
        beat.weightDetail = new WeightDetail();
        // Every entry starts as DeviceStatus(0, i). The lines that follow set the few states the
        // rows are expected to show.
        fill(beat.motors, 7);
        fill(beat.sterilizations, 3);
        fill(beat.hydraulicWaters, 4);
        fill(beat.hydraulicSolenoids, 4);
        fill(beat.otherComponents, 2);
        beat.motors.get(1).status = 2;
        beat.motors.get(5).status = 1;
        beat.motors.get(4).status = 2;
        beat.sterilizations.get(2).status = -1;
        beat.hydraulicWaters.get(2).status = 1;
        beat.hydraulicWaters.get(3).status = 2;
        return beat;
    }

    private static void fill(List<DeviceStatus> list, int size) {
        for (int i = 0; i < size; i++) {
            list.add(new DeviceStatus(0, i));
        }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.resetEventBus();
        Hawk.put("boardId", ID);
        // The trailing space in the match ends it at the path, so a longer path with the same
        // start gets 404.
        server = TestSupport.proxy(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Through a proxy the request line holds the absolute URL; getPath() gives "/".
                return request.getRequestLine().contains("/kitchen/device/getDayWeightDetail ")
                        ? new MockResponse().setBody(weekReply) : new MockResponse().setResponseCode(404);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        // Every test calls start(), so controller is set by the time this runs.
        controller.pause().stop().destroy();
        TestSupport.stopProxy(server);
    }

    private DataShowActivity start() {
        controller = Robolectric.buildActivity(DataShowActivity.class).setup();
        return controller.get();
    }

    @Test
    public void showsTheWeekOfTheBoard() throws Exception {
        DataShowActivity activity = start();
        CombinedChart chart = activity.findViewById(R.id.chart);

        // The chart data is set once the reply has been handled, so it is polled for up to ten
        // seconds.
        TestSupport.waitFor("the week's chart", 10000, () -> chart.getData() != null);

        // The first recorded request is the week fetch, and each colon in the board id arrives as
        // %3A.
        assertEquals("boardId=AA%3ABB%3ACC%3ADD%3AEE%3A01", server.takeRequest().getBody().readUtf8());
        // The capacity text is the reply's countWeight followed by Kg.
        assertEquals("73.5Kg", ((TextView) activity.findViewById(R.id.tv_capacity)).getText().toString());
        // Bars carry the weights and the line carries the power, both indexed by day from 0.
        DataSet<?> bars = chart.getData().getDataSets().get(0);
        DataSet<?> line = chart.getData().getDataSets().get(1);
        assertTrue(bars instanceof BarDataSet && line instanceof LineDataSet);
        for (int d = 0; d < 7; d++) {
            assertEquals(d, bars.getEntryForIndex(d).getX(), 0f);
            assertEquals(7.5f + d, bars.getEntryForIndex(d).getY(), 0f);
            assertEquals(1.25f + d, line.getEntryForIndex(d).getY(), 0f);
        }
        // The axis formatter turns indexes 0 and 6 back into the month and day of the first and
        // last createTime.
        assertEquals("12-12", chart.getXAxis().getValueFormatter().getFormattedValue(0));
        assertEquals("12-18", chart.getXAxis().getValueFormatter().getFormattedValue(6));
    }

    @Test
    public void refusedWeekIsToldWithTheServersMessage() throws Exception {
        // errCode 1 with null data is a refusal, and its errMessage is what the user should see.
        weekReply = "{\"errCode\":\"1\",\"errMessage\":\"设备未注册\",\"data\":null}";
        DataShowActivity activity = start();

        TestSupport.waitFor("the toast", 10000, () -> ShadowToast.getTextOfLatestToast() != null);

        // The toast shows a prefix followed by the server's message unchanged, and the chart keeps
        // no data.
        assertEquals("[信息] 设备未注册", ShadowToast.getTextOfLatestToast());
        assertNull(((CombinedChart) activity.findViewById(R.id.chart)).getData());
    }

    /** Under a locale that writes decimals with a comma, as on a German-set board. */
    @Test
    public void showsTheLiveHeartBeat() {
        DataShowActivity activity = start();
        EventBusCarrier carrier = new EventBusCarrier();
        carrier.setEventType("3");
        carrier.setObject(heartBeat());
        Locale locale = Locale.getDefault();
        // The German locale is set only around the post and the draw. It is restored in finally so
        // later tests keep the previous default.
        Locale.setDefault(Locale.GERMANY);
        try {
            EventBus.getDefault().post(carrier);
            activity.findViewById(R.id.curve_chart_view).draw(new Canvas(Bitmap.createBitmap(400, 150, Bitmap.Config.ARGB_8888)));
        } finally {
            Locale.setDefault(locale);
        }

        // A dot is expected even though the locale writes a comma, so this label must not take the
        // default locale's decimal sign.
        assertEquals("380.0V", ((TextView) activity.findViewById(R.id.tv_uab_voltage1)).getText().toString());
        assertEquals(380f, ((DashboardView) activity.findViewById(R.id.dash_uab_voltage1)).getDashProgress(), 0f);
        // 123.9 shows as 123, the whole part only, and 3.104 shows as 3.1.
        assertEquals("123", ((TextView) activity.findViewById(R.id.tv_electricity_total)).getText().toString());
        assertEquals("3.1", ((TextView) activity.findViewById(R.id.tv_electricity_day)).getText().toString());
        // Spray motor, exhaust fan, UV sterilizer, inlet valve, drain valve, in that order.
        String[] states = {"开启", "故障", "反转", "开启", "故障"};
        RecyclerView rows = activity.findViewById(R.id.rv_other_state);
        // The raw cast lets the test create and bind each row itself, so states are checked
        // without a layout pass.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter) rows.getAdapter();
        assertEquals(states.length, adapter.getItemCount());
        for (int i = 0; i < states.length; i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(rows, 0);
            adapter.bindViewHolder(row, i);
            assertEquals(states[i], ((TextView) row.itemView.findViewById(R.id.tv_state)).getText().toString());
        }
    }

    @Test
    public void powerCurveScalesToTheValuesItShows() {
        CurveChartView curve = start().findViewById(R.id.curve_chart_view);
        List<String> texts = new ArrayList<>();
        // This canvas records every drawText call in order and draws nothing.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 150, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        };
        curve.updateTime(new ArrayList<>(List.of(60f)), new ArrayList<>(List.of("00:01")));
        curve.draw(canvas);
        // Text from the first draw, made while 60 was shown, is dropped so only the second draw
        // counts.
        texts.clear();
        curve.updateTime(new ArrayList<>(List.of(6f)), new ArrayList<>(List.of("00:02")));
        curve.draw(canvas);

        // After the value drops from 60 to 6, the axis runs from 0.0 to 5.0, so the scale follows
        // the current value and not an earlier maximum. The time label comes first and the unit
        // last.
        assertEquals(List.of("00:02", "0.0", "1.0", "2.0", "3.0", "4.0", "5.0", "kW·h"), texts);
    }

    @Test
    public void clockTicks() throws Exception {
        TextView time = start().findViewById(R.id.tv_time);

        // The clock text must gain its prefix within three seconds of start.
        TestSupport.waitFor("the clock", 3000, () -> time.getText().toString().startsWith("时间："));
    }
}
