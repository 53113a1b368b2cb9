/*
 * Runs a full-screen monitoring dashboard for one board, whose id is read from Hawk under
 * "boardId". At start the board id is drawn as a QR code, a background service is bound, and the
 * presenter is asked for weight history, which returns through getDeviceWeightDetailSuccess and
 * fills the bar chart. Heartbeat events delivered by EventBus on a worker thread are passed to the
 * main thread, where refreshUIData rewrites every gauge, total and status label. The four wave
 * views animate between onResume and onStop, and the service binding lasts until onDestroy.
 */
package com.rennotec.lgd.wastegas.mvp.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lgd.wastegas.R;
import com.rennotec.lgd.wastegas.app.service.HeartbeatAndIOTUpdateService;
import com.rennotec.lgd.wastegas.app.utils.EventBusCarrier;
import com.rennotec.lgd.wastegas.app.utils.ZXingUtils;
import com.rennotec.lgd.wastegas.constant.EventType;
import com.rennotec.lgd.wastegas.di.component.DaggerFrontEndComponent;
import com.rennotec.lgd.wastegas.mvp.contract.FrontEndContract;
import com.rennotec.lgd.wastegas.mvp.model.entity.HeartBeat;
import com.rennotec.lgd.wastegas.mvp.model.entity.WeightDetailData;
import com.rennotec.lgd.wastegas.mvp.presenter.FrontEndPresenter;
import com.rennotec.lgd.wastegas.view.DashboardView;
import com.rennotec.lgd.wastegas.view.WaterWaveView1;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FrontEndActivity extends BaseActivity<FrontEndPresenter> implements FrontEndContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.dash_uab_voltage1)
    DashboardView dashUabVoltage1;
    @BindView(R.id.tv_uab_voltage1)
    TextView tvUabVoltage1;
    @BindView(R.id.dash_ubc_voltage1)
    DashboardView dashUbcVoltage1;
    @BindView(R.id.tv_ubc_voltage1)
    TextView tvUbcVoltage1;
    @BindView(R.id.dash_uac_voltage1)
    DashboardView dashUacVoltage1;
    @BindView(R.id.tv_uac_voltage1)
    TextView tvUacVoltage1;
    @BindView(R.id.dash_ua_voltage1)
    DashboardView dashUaVoltage1;
    @BindView(R.id.tv_ua_voltage1)
    TextView tvUaVoltage1;
    @BindView(R.id.dash_ub_voltage1)
    DashboardView dashUbVoltage1;
    @BindView(R.id.tv_ub_voltage1)
    TextView tvUbVoltage1;
    @BindView(R.id.dash_uc_voltage1)
    DashboardView dashUcVoltage1;
    @BindView(R.id.tv_uc_voltage1)
    TextView tvUcVoltage1;
    @BindView(R.id.dash_ia_currents)
    DashboardView dashIaCurrents;
    @BindView(R.id.tv_ia_currents)
    TextView tvIaCurrents;
    @BindView(R.id.dash_ib_currents)
    DashboardView dashIbCurrents;
    @BindView(R.id.tv_ib_currents)
    TextView tvIbCurrents;
    @BindView(R.id.dash_ic_currents)
    DashboardView dashIcCurrents;
    @BindView(R.id.tv_ic_currents)
    TextView tvIcCurrents;
    @BindView(R.id.chart)
    BarChart chart;
    @BindView(R.id.iv_board)
    ImageView ivBoard;
    @BindView(R.id.tv_kw_total)
    TextView tvKwTotal;
    @BindView(R.id.wave_kw_total)
    WaterWaveView1 waveKwTotal;
    @BindView(R.id.tv_kwh_total)
    TextView tvKwhTotal;
    @BindView(R.id.wave_kwh_total)
    WaterWaveView1 waveKwhTotal;
    @BindView(R.id.tv_kg_total)
    TextView tvKgTotal;
    @BindView(R.id.wave_kg_total)
    WaterWaveView1 waveKgTotal;
    @BindView(R.id.tv_kg_one_total)
    TextView tvKgOneTotal;
    @BindView(R.id.wave_kg_one_total)
    WaterWaveView1 waveKgOneTotal;
    @BindView(R.id.tv_service_state)
    TextView tvServiceState;
    @BindView(R.id.tv_ps)
    TextView tvPs;
    @BindView(R.id.tv_ts)
    TextView tvTs;
    @BindView(R.id.tv_yy)
    TextView tvYy;
    @BindView(R.id.tv_zyb)
    TextView tvZyb;
    @BindView(R.id.tv_dgkq)
    TextView tvDgkq;
    @BindView(R.id.tv_dggb)
    TextView tvDggb;
    @BindView(R.id.tv_tsss)
    TextView tvTsss;
    @BindView(R.id.tv_tsxj)
    TextView tvTsxj;
    @BindView(R.id.tv_tspl)
    TextView tvTspl;
    @BindView(R.id.tv_ptgyd)
    TextView tvPtgyd;
    @BindView(R.id.tv_clgyd)
    TextView tvClgyd;
    @BindView(R.id.tv_jlgb)
    TextView tvJlgb;
    @BindView(R.id.tv_clcm)
    TextView tvClcm;
    /**
     * Created while the activity is constructed, which happens on the main thread, so runnables
     * posted here run on the main thread, where views may be touched.
     */
    Handler mHandler = new Handler();

    /**
     * Builds the Dagger component from the app-wide component plus this view, then injects this
     * activity, which is how mPresenter gets set before initData uses it.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFrontEndComponent //如找不到该类,请编译一下工程
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_front_end; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }


    /**
     * Kept as a field because unbindService in onDestroy must receive the same connection object
     * that was passed to bindService.
     */
    private ServiceConnection mConnection;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Encodes the stored board id as a 60 by 60 pixel QR bitmap for the board image view.
        Bitmap bm = ZXingUtils.createQRImage(Hawk.get("boardId"), 60, 60);
        ivBoard.setImageBitmap(bm);
        // Both callbacks are empty. The binding only creates the heartbeat service and keeps it
        // running while this activity is bound, until onDestroy.
        mConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName className,
                                           IBinder service) {

            }

            @Override
            public void onServiceDisconnected(ComponentName arg0) {

            }


        };
        // BIND_AUTO_CREATE creates the service if it is not already running, so binding alone is
        // enough to start it.
        this.bindService(new Intent(FrontEndActivity.this, HeartbeatAndIOTUpdateService.class), mConnection, Context.BIND_AUTO_CREATE);

        // mPresenter stays null if injection did not run; in that case no request is made and the
        // chart stays empty.
        if (mPresenter != null) {
            mPresenter.getDeviceWeightDetail(Hawk.get("boardId"));
        }
    }

    /**
     * ASYNC mode delivers the event on a background thread, so no view is touched here. Only
     * events whose type equals EventType.DATA are handled, and for those the carried object must
     * be a HeartBeat or the cast throws.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void handleEvent(EventBusCarrier carrier) {
        // "3" is the heartbeat event
        if (EventType.DATA.equals(carrier.getEventType())) {
            final HeartBeat heartBeat = (HeartBeat) carrier.getObject();
            // Passes the update to the main-thread handler, because Android views may only be
            // changed on the thread that created them.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    refreshUIData(heartBeat);
                }
            });
        }
    }


    /**
     * Starts the four wave animations each time the screen comes to the front; onStop below stops
     * the same four views.
     */
    @Override
    protected void onResume() {
        super.onResume();
        waveKgOneTotal.start();
        waveKgTotal.start();
        waveKwhTotal.start();
        waveKwTotal.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        waveKgOneTotal.stop();
        waveKgTotal.stop();
        waveKwhTotal.stop();
        waveKwTotal.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(mConnection);
    }

    /**
     * Must run on the main thread, as handleEvent ensures. It needs powerDetail, weightDetail and
     * the lists to be present, with at least 7 motors, 4 hydraulicSolenoids, 2 hydraulicWaters, 2
     * sterilizations and 2 otherComponents; otherwise an index exception ends the refresh partway.
     * Each gauge receives the raw reading, and its label shows the same number followed by "V" or
     * "A".
     */
    public void refreshUIData(final HeartBeat heartBeat) {
        dashUabVoltage1.setDashProgress(heartBeat.powerDetail.uab);
        tvUabVoltage1.setText(heartBeat.powerDetail.uab + "V");
        dashUbcVoltage1.setDashProgress(heartBeat.powerDetail.ubc);
        tvUbcVoltage1.setText(heartBeat.powerDetail.ubc + "V");
        dashUacVoltage1.setDashProgress(heartBeat.powerDetail.uac);
        tvUacVoltage1.setText(heartBeat.powerDetail.uac + "V");
        dashUaVoltage1.setDashProgress(heartBeat.powerDetail.ua);
        tvUaVoltage1.setText(heartBeat.powerDetail.ua + "V");
        dashUbVoltage1.setDashProgress(heartBeat.powerDetail.ub);
        tvUbVoltage1.setText(heartBeat.powerDetail.ub + "V");
        dashUcVoltage1.setDashProgress(heartBeat.powerDetail.uc);
        tvUcVoltage1.setText(heartBeat.powerDetail.uc + "V");
        dashIaCurrents.setDashProgress(heartBeat.powerDetail.ia);
        tvIaCurrents.setText(heartBeat.powerDetail.ia + "A");
        dashIbCurrents.setDashProgress(heartBeat.powerDetail.ib);
        tvIbCurrents.setText(heartBeat.powerDetail.ib + "A");
        dashIcCurrents.setDashProgress(heartBeat.powerDetail.ic);
        tvIcCurrents.setText(heartBeat.powerDetail.ic + "A");
        // "0.00" always prints two decimals and at least one integer digit. For example, 123456 *
        // 0.0001 gives "12.35", and 5000 * 0.0001 gives "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // currentPower is scaled by 0.0001 before formatting, while the other totals below are
        // shown unscaled.
        tvKwTotal.setText(decimalFormat.format(heartBeat.powerDetail.currentPower * 0.0001) + "KW");
        tvKwhTotal.setText("" + heartBeat.powerDetail.dayPowerConsumption + "KW" + "\u00B7" + "h");
        tvKgTotal.setText("" + heartBeat.weightDetail.dischargeTotalDayWeight + "Kg");
        tvKgOneTotal.setText("" + heartBeat.weightDetail.monocularFeeding + "Kg");
        // Four-way motor mapping: 0 is stop, 1 positive, 2 reversal, and any other value is error.
        // For colour, status 1 or -1 gets #00A7FD and anything else gets #F0CA29. So status 2
        // shows reversal in #F0CA29, and status -1 shows error in #00A7FD.
        tvPs.setText(heartBeat.motors.get(1).status == 0 ? R.string.device_state_stop : heartBeat.motors.get(1).status == 1 ? R.string.device_state_positive : heartBeat.motors.get(1).status == 2 ? R.string.device_state_reversal : R.string.device_state_error);
        tvPs.setTextColor(heartBeat.motors.get(1).status == 1 || heartBeat.motors.get(1).status == -1 ? Color.parseColor("#00A7FD") : Color.parseColor("#F0CA29"));
        tvTs.setText(heartBeat.motors.get(2).status == 0 ? R.string.device_state_stop : heartBeat.motors.get(2).status == 1 ? R.string.device_state_positive : heartBeat.motors.get(2).status == 2 ? R.string.device_state_reversal : R.string.device_state_error);
        tvTs.setTextColor(heartBeat.motors.get(2).status == 1 || heartBeat.motors.get(2).status == -1 ? Color.parseColor("#00A7FD") : Color.parseColor("#F0CA29"));
        // Motors 0 and 6 use a three-way mapping: 0 is stop, 1 normal, anything else error. The
        // colour rule matches the motors above, with 1 or -1 in #00A7FD.
        tvYy.setText(heartBeat.motors.get(0).status == 0 ? R.string.device_state_stop : heartBeat.motors.get(0).status == 1 ? R.string.device_state_normal : R.string.device_state_error);
        tvYy.setTextColor(heartBeat.motors.get(0).status == 1 || heartBeat.motors.get(0).status == -1 ? Color.parseColor("#00A7FD") : Color.parseColor("#F0CA29"));
        tvZyb.setText(heartBeat.motors.get(6).status == 0 ? R.string.device_state_stop : heartBeat.motors.get(6).status == 1 ? R.string.device_state_normal : R.string.device_state_error);
        tvZyb.setTextColor(heartBeat.motors.get(6).status == 1 || heartBeat.motors.get(6).status == -1 ? Color.parseColor("#00A7FD") : Color.parseColor("#F0CA29"));
        // Solenoids 0 and 1 read close/open/error. Unlike the motors, only status 1 is coloured
        // #00A7FD, so -1 shows in #F0CA29.
        tvDgkq.setText(heartBeat.hydraulicSolenoids.get(0).status == 0 ? R.string.device_state_close : heartBeat.hydraulicSolenoids.get(0).status == 1 ? R.string.device_state_open : R.string.device_state_error);
        tvDgkq.setTextColor(heartBeat.hydraulicSolenoids.get(0).status == 1 ? Color.parseColor("#00A7FD") : Color.parseColor("#F0CA29"));
        tvDggb.setText(heartBeat.hydraulicSolenoids.get(1).status == 0 ? R.string.device_state_close : heartBeat.hydraulicSolenoids.get(1).status == 1 ? R.string.device_state_open : R.string.device_state_error);
        tvDggb.setTextColor(heartBeat.hydraulicSolenoids.get(1).status == 1 ? Color.parseColor("#00A7FD") : Color.parseColor("#F0CA29"));
        // Solenoids 2 and 3 use stop/normal/error wording, and only status 1 gets #00A7FD.
        tvTsss.setText(heartBeat.hydraulicSolenoids.get(2).status == 0 ? R.string.device_state_stop : heartBeat.hydraulicSolenoids.get(2).status == 1 ? R.string.device_state_normal : R.string.device_state_error);
        tvTsss.setTextColor(heartBeat.hydraulicSolenoids.get(2).status == 1 ? Color.parseColor("#00A7FD") : Color.parseColor("#F0CA29"));
        tvTsxj.setText(heartBeat.hydraulicSolenoids.get(3).status == 0 ? R.string.device_state_stop : heartBeat.hydraulicSolenoids.get(3).status == 1 ? R.string.device_state_normal : R.string.device_state_error);
        tvTsxj.setTextColor(heartBeat.hydraulicSolenoids.get(3).status == 1 ? Color.parseColor("#00A7FD") : Color.parseColor("#F0CA29"));
        // hydraulicWaters index 1, not 0, drives this label, and here -1 is also coloured #00A7FD.
        tvTspl.setText(heartBeat.hydraulicWaters.get(1).status == 0 ? R.string.device_state_stop : heartBeat.hydraulicWaters.get(1).status == 1 ? R.string.device_state_normal : R.string.device_state_error);
        tvTspl.setTextColor(heartBeat.hydraulicWaters.get(1).status == 1 || heartBeat.hydraulicWaters.get(1).status == -1 ? Color.parseColor("#00A7FD") : Color.parseColor("#F0CA29"));
        // The two sterilization entries follow the stop/normal/error wording, and only status 1
        // gets #00A7FD.
        tvPtgyd.setText(heartBeat.sterilizations.get(0).status == 0 ? R.string.device_state_stop : heartBeat.sterilizations.get(0).status == 1 ? R.string.device_state_normal : R.string.device_state_error);
        tvPtgyd.setTextColor(heartBeat.sterilizations.get(0).status == 1 ? Color.parseColor("#00A7FD") : Color.parseColor("#F0CA29"));
        tvClgyd.setText(heartBeat.sterilizations.get(1).status == 0 ? R.string.device_state_stop : heartBeat.sterilizations.get(1).status == 1 ? R.string.device_state_normal : R.string.device_state_error);
        tvClgyd.setTextColor(heartBeat.sterilizations.get(1).status == 1 ? Color.parseColor("#00A7FD") : Color.parseColor("#F0CA29"));
        // The otherComponents entries use close/open/error wording, with #00A7FD only for status
        // 1.
        tvJlgb.setText(heartBeat.otherComponents.get(0).status == 0 ? R.string.device_state_close : heartBeat.otherComponents.get(0).status == 1 ? R.string.device_state_open : R.string.device_state_error);
        tvJlgb.setTextColor(heartBeat.otherComponents.get(0).status == 1 ? Color.parseColor("#00A7FD") : Color.parseColor("#F0CA29"));
        tvClcm.setText(heartBeat.otherComponents.get(1).status == 0 ? R.string.device_state_close : heartBeat.otherComponents.get(1).status == 1 ? R.string.device_state_open : R.string.device_state_error);
        tvClcm.setTextColor(heartBeat.otherComponents.get(1).status == 1 ? Color.parseColor("#00A7FD") : Color.parseColor("#F0CA29"));
    }


    /**
     * checkNotNull throws on a null message before any snackbar is shown.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // A null intent throws here instead of being passed to ArmsUtils.startActivity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * The view contract requires these; no loading indicator is shown.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Builds one bar per record, using the record index as x and its weight as y. Each createTime
     * must have at least 10 characters. The first record and any record whose characters 8–9 are
     * "01" get characters 5–9 as their label; all other records get only characters 8–9. For a
     * time written as yyyy-MM-dd..., that gives "MM-dd" for the first record or a month start, and
     * "dd" for the rest. An empty list gives an empty chart.
     */
    @Override
    public void getDeviceWeightDetailSuccess(WeightDetailData data) {
        List<WeightDetailData.WeightDetail> mData = data.getData();
        List<BarEntry> entries = new ArrayList<>();
        final List<String> xString = new ArrayList();
        for (int i = 0; i < mData.size(); i++) {
            if (i == 0) {
                xString.add(mData.get(i).getCreateTime().substring(5,10));
            }else {
               if(mData.get(i).getCreateTime().substring(8,10).equals("01")){
                   xString.add(mData.get(i).getCreateTime().substring(5,10));
               }else {
                   xString.add(mData.get(i).getCreateTime().substring(8,10));
               }
            }
            // Using the loop index as x keeps each bar aligned with the same index in xString,
            // which the axis formatter depends on.
            entries.add( new BarEntry(i, mData.get(i).getWeight()));
        }
        // The empty label is never shown, because the legend is disabled below.
        BarDataSet set1 = new BarDataSet(entries, "");
        set1.setColor(Color.parseColor("#00A7FD"));
        set1.setHighlightEnabled(false);
        set1.setBarBorderWidth(1.0f);

        set1.setDrawValues(false);

        BarData barData = new BarData(set1);
        // A width of 0.5 in x units fills half the space between neighbouring indices, leaving
        // equal gaps.
        barData.setBarWidth(0.5f);

        chart.setData(barData);
        chart.getLegend().setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(Color.parseColor("#5579D4"));
        xAxis.setAxisLineWidth(3f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setTextColor(Color.parseColor("#7F90AB"));
        // false makes 15 a target rather than a forced count, so labels stay on whole indices and
        // are not spaced evenly at fractional positions.
        xAxis.setLabelCount(15, false);
        xAxis.setTextSize(15f);
        // Casts the axis value to an int and looks up that label. Any value outside 0 to size-1
        // would throw, so the axis must only ask for positions that have bars.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return xString.get((int) value);
            }
        });


        //得到y轴
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#5579D4"));
        leftAxis.setGridLineWidth(2f);
        leftAxis.setTextSize(15f);
        leftAxis.setAxisLineColor(Color.parseColor("#5579D4"));
        leftAxis.setAxisLineWidth(3f);
        leftAxis.setTextColor(Color.parseColor("#7F90AB"));


        chart.getDescription().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        // notifyDataSetChanged recomputes the axis ranges from the new data, and invalidate then
        // triggers the redraw. Without the first call, bounds from older data could still apply.
        chart.notifyDataSetChanged();

        chart.invalidate();
    }
}
