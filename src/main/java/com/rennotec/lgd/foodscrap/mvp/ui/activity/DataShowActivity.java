/*
 * Runs the live dashboard for a food-scrap processing unit, driven by three timers and by View
 * callbacks. A 4-second timer writes a fixed request frame to the serial port. Each DataShow
 * reading handed to refreshUIWithData fills the temperature, energy, electrical and on/off status
 * widgets, and may trigger a fault upload or a single-batch weight upload. An hourly timer uploads
 * the day's reading at 23h and reloads weekly totals at 8h and 18h; those totals reach
 * refreshChartWithData and drive the combined chart. A half-hourly timer passes the latest reading
 * to shake, and all three timers are cancelled in onDestroy.
 */
package com.rennotec.lgd.foodscrap.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lgd.foodscrap.R;
import com.rennotec.lgd.wastegas.app.AppLifecyclesImpl;
import com.rennotec.lgd.wastegas.app.utils.ByteUtil;
import com.rennotec.lgd.wastegas.app.utils.CombinedChartManager;
import com.rennotec.lgd.wastegas.app.utils.ZXingUtils;
import com.rennotec.lgd.foodscrap.di.component.DaggerDataShowComponent;
import com.rennotec.lgd.foodscrap.mvp.contract.DataShowContract;
import com.rennotec.lgd.foodscrap.mvp.model.entity.DailyWeight;
import com.rennotec.lgd.foodscrap.mvp.model.entity.DataShow;
import com.rennotec.lgd.foodscrap.mvp.model.entity.WeekWeightInfo;
import com.rennotec.lgd.foodscrap.mvp.presenter.DataShowPresenter;
import com.rennotec.lgd.wastegas.view.DashboardView;
import com.rennotec.lgd.wastegas.view.WaterWaveView1;

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

/**
 * Lint's SetTextI18n warning is suppressed because most text here is built by joining a number
 * with a unit suffix such as "℃", "V" or "Kg".
 */
@SuppressLint("SetTextI18n")
public class DataShowActivity extends BaseActivity<DataShowPresenter> implements DataShowContract.View {
    @BindView(R.id.iv_board)
    ImageView ivBoard;
    @BindView(R.id.tv_service_state)
    TextView tvServiceState;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wave_capacity)
    WaterWaveView1 waveCapacity;
    @BindView(R.id.wave_deal_total)
    WaterWaveView1 waveDealTotal;
    @BindView(R.id.wave_delivery_weight)
    WaterWaveView1 waveDeliveryWeight;
    @BindView(R.id.wave_power_consumption)
    WaterWaveView1 wavePowerConsumption;
    @BindView(R.id.wave_power_total)
    WaterWaveView1 wavePowerTotal;
    @BindView(R.id.tv_ferment_inner_temp1)
    TextView tvFermentInnerTemp1;
    @BindView(R.id.tv_ferment_inner_temp2)
    TextView tvFermentInnerTemp2;
    @BindView(R.id.tv_ferment_inner_temp3)
    TextView tvFermentInnerTemp3;
    @BindView(R.id.tv_ferment_inner_temp4)
    TextView tvFermentInnerTemp4;
    @BindView(R.id.tv_capacity)
    TextView tvCapacity;
    @BindView(R.id.tv_power_consumption)
    TextView tvPowerConsumption;
    @BindView(R.id.tv_deal_total)
    TextView tvDealTotal;
    @BindView(R.id.tv_delivery_weight)
    TextView tvDeliveryWeight;
    @BindView(R.id.tv_power_total)
    TextView tvPowerTotal;
    @BindView(R.id.chart)
    CombinedChart chart;
    @BindView(R.id.tv_ua_voltage)
    TextView tvUaVoltage;
    @BindView(R.id.dash_ua_voltage)
    DashboardView dashUaVoltage;
    @BindView(R.id.tv_Ia_current)
    TextView tvIaCurrent;
    @BindView(R.id.dash_Ia_current)
    DashboardView dashIaCurrent;
    @BindView(R.id.tv_uab_voltage)
    TextView tvUabVoltage;
    @BindView(R.id.dash_uab_voltage)
    DashboardView dashUabVoltage;
    @BindView(R.id.tv_ub_voltage)
    TextView tvUbVoltage;
    @BindView(R.id.dash_ub_voltage)
    DashboardView dashUbVoltage;
    @BindView(R.id.tv_Ib_current)
    TextView tvIbCurrent;
    @BindView(R.id.dash_Ib_current)
    DashboardView dashIbCurrent;
    @BindView(R.id.tv_ubc_voltage)
    TextView tvUbcVoltage;
    @BindView(R.id.dash_ubc_voltage)
    DashboardView dashUbcVoltage;
    @BindView(R.id.tv_uc_voltage)
    TextView tvUcVoltage;
    @BindView(R.id.dash_uc_voltage)
    DashboardView dashUcVoltage;
    @BindView(R.id.tv_Ic_current)
    TextView tvIcCurrent;
    @BindView(R.id.dash_Ic_current)
    DashboardView dashIcCurrent;
    @BindView(R.id.tv_uca_voltage)
    TextView tvUcaVoltage;
    @BindView(R.id.dash_uca_voltage)
    DashboardView dashUcaVoltage;
    @BindView(R.id.tv_hydraulic_pressure_motor)
    TextView tvHydraulicPressureMotor;
    @BindView(R.id.tv_grinding_motor_positive)
    TextView tvGrindingMotorPositive;
    @BindView(R.id.tv_grinding_motor_negative)
    TextView tvGrindingMotorNegative;
    @BindView(R.id.tv_dewatering_motor_positive)
    TextView tvDewateringMotorPositive;
    @BindView(R.id.tv_dewatering_motor_negative)
    TextView tvDewateringMotorNegative;
    @BindView(R.id.tv_mixing_motor_positive)
    TextView tvMixingMotorPositive;
    @BindView(R.id.tv_mixing_motor_negative)
    TextView tvMixingMotorNegative;
    @BindView(R.id.tv_platform_photo_oxidation)
    TextView tvPlatformPhotoOxidation;
    @BindView(R.id.tv_warm_control)
    TextView tvWarmControl;
    @BindView(R.id.tv_spray_dust_elimination)
    TextView tvSprayDustElimination;
    @BindView(R.id.tv_flush_fan1)
    TextView tvFlushFan1;
    @BindView(R.id.tv_platform_light)
    TextView tvPlatformLight;
    @BindView(R.id.tv_dewatering_clean)
    TextView tvDewateringClean;
    @BindView(R.id.tv_top_cover_open)
    TextView tvTopCoverOpen;
    @BindView(R.id.tv_top_cover_close)
    TextView tvTopCoverClose;
    @BindView(R.id.tv_windlass_rise)
    TextView tvWindlassRise;
    @BindView(R.id.tv_windlass_down)
    TextView tvWindlassDown;
    /**
     * These four dials show the same values as the fermentation temperature labels above;
     * refreshUIWithData always updates each label together with its dial.
     */
    @BindView(R.id.dash_ferment_inner_temp1)
    DashboardView dashFermentInnerTemp1;
    @BindView(R.id.dash_ferment_inner_temp2)
    DashboardView dashFermentInnerTemp2;
    @BindView(R.id.dash_ferment_inner_temp3)
    DashboardView dashFermentInnerTemp3;
    @BindView(R.id.dash_ferment_inner_temp4)
    DashboardView dashFermentInnerTemp4;
    @BindView(R.id.tv_time)
    TextView tvTime;


    /**
     * Set in initData and used by toastMessage, so a toast requested before initData has no
     * context.
     */
    Context mContext;
    Handler mHandler = new Handler();

    /**
     * Created in initData around the bound chart view; refreshChartWithData uses it, so chart data
     * must not arrive before initData has run.
     */
    CombinedChartManager chartManager;

    /**
     * Each java.util.Timer runs its tasks on its own background thread, not the UI thread, and all
     * three timers are cancelled in onDestroy.
     */
    private Timer timer = new Timer(); // 定时发送串口数据请求
    private Timer dailyWeightTimer = new Timer(); // 每小时检查日处理量的上传与加载
    private Timer shakeTimer = new Timer(); // 每半小时调用 shake

    /**
     * Holds the latest weekly totals given to refreshChartWithData.
     */
    private WeekWeightInfo weekWeightInfo;

    /**
     * Before storing a new reading, refreshUIWithData moves the current one into lastDataShow, so
     * the pair always spans two consecutive readings; the feeding-end check compares them.
     * currentDataShow is also the reading that the timer tasks upload or pass to shake.
     */
    DataShow lastDataShow, currentDataShow;

    /**
     * Builds the Dagger component from the app-wide component and this view, then injects the
     * activity, which sets mPresenter through DataShowActivity_MembersInjector.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerDataShowComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_data_show;
    }

    /**
     * Starts all background work and fills the static header; the order matters because
     * chartManager and mContext must be set before any chart data or toast can arrive.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
        // The first serial request goes out after 2000 ms, then one every 4000 ms.
        timer.schedule(new MonitoringRequestTask(), 2000, 4000);
        // The first check runs at once, then every 3 600 000 ms (one hour); the task itself
        // decides what to do from the current hour.
        dailyWeightTimer.schedule(new DailyWeightTimerTask(), 0, 1000 * 60 * 60);
        // The first call runs at once, then every 1 800 000 ms (30 minutes).
        shakeTimer.schedule(new ShakeTimerTask(), 0, 1000 * 60 * 30);
        chart.setNoDataText("正在初始化...");
        chartManager = new CombinedChartManager(chart);
        // Encodes the stored boardId as a 60×60 QR bitmap for the header image.
        Bitmap bitmap = ZXingUtils.createQRImage(Hawk.get("boardId"), 60, 60);
        ivBoard.setImageBitmap(bitmap);
        // When no base URL is stored, Hawk returns the same default, so the label reads
        // "unchanged"; any other stored value shows "changed".
        String baseUrl = Hawk.get("baseurl", "http://backend.example/kitchen/");
        if (!baseUrl.equals("http://backend.example/kitchen/")) {
            tvServiceState.setText("主网：已改");
        } else {
            tvServiceState.setText("主网：未改");
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * A null message fails the precondition check instead of reaching the snackbar.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Relies on mContext, which initData sets.
     */
    @Override
    public void toastMessage(String msg) {
        Toasty.info(mContext, msg, Toast.LENGTH_LONG).show();
    }


    /**
     * The wave animations start on every resume and stop only in onStop, so a pause that does not
     * reach onStop leaves them running.
     */
    @Override
    protected void onResume() {
        super.onResume();
        wavePowerTotal.start();
        waveCapacity.start();
        waveDealTotal.start();
        waveDeliveryWeight.start();
        wavePowerConsumption.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        wavePowerTotal.stop();
        waveCapacity.stop();
        waveDealTotal.stop();
        waveDeliveryWeight.stop();
        wavePowerConsumption.stop();
    }

    /**
     * Cancelling each timer stops its future runs; setting the field to null lets the guards skip
     * a timer that is already cancelled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (dailyWeightTimer != null) {
            dailyWeightTimer.cancel();
            dailyWeightTimer = null;
        }
        if (shakeTimer != null) {
            shakeTimer.cancel();
            shakeTimer = null;
        }
    }

    @Override
    public void killMyself() {
        this.finish();
    }


    /**
     * Polls the device: each run converts the fixed hex frame to bytes and writes it to the shared
     * serial port.
     */
    class MonitoringRequestTask extends TimerTask {
        @Override
        public void run() {
            byte[] dataRequest = ByteUtil.hexStr2bytes("010300000032C41F");
            try {
                Timber.e("请求数据发送中");
                AppLifecyclesImpl.serialPortUtils.sendIntData(dataRequest);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Runs once an hour, so each hour value comes up once per day; for example, started at 10:20
     * it runs at 23:20 to upload and at 8:20 and 18:20 to reload.
     */
    class DailyWeightTimerTask extends TimerTask {
        @Override
        public void run() {
            // Hour is 0 to 23 in the device's default time zone.
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

            // Uploads whatever reading is latest at that run; if no reading has arrived yet, the
            // day's upload is skipped.
            if (23 == hour && null != currentDataShow) {
                mPresenter.uploadDailyWeight(currentDataShow);
            }
            if (8 == hour || 18 == hour) {
                mPresenter.loadDailyWeight();
            }
        }
    }

    /**
     * Because the timer starts with no delay, the first run can pass a null currentDataShow to
     * shake.
     */
    class ShakeTimerTask extends TimerTask {
        @Override
        public void run() {
            mPresenter.shake(currentDataShow);
        }
    }

    /**
     * Stores the new reading, stamps it with the local time and pushes every value into its view.
     * Because it updates views, it must be called on the UI thread, not from the timer threads.
     * The DataShow passed in is changed here, since its dateTime field is overwritten.
     */
    @Override
    public void refreshUIWithData(DataShow dataShow) {
        lastDataShow = currentDataShow;
        currentDataShow = dataShow;
        // The timestamp is set on currentDataShow, which is the same object as dataShow, so later
        // uploads of this reading carry this time.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.util.Date date = new java.util.Date(System.currentTimeMillis());
        currentDataShow.dateTime = formatter.format(date);
        tvFermentInnerTemp1.setText(dataShow.fermentInnerTemp1 + "℃");
        dashFermentInnerTemp1.setDashProgress(dataShow.fermentInnerTemp1);
        tvFermentInnerTemp2.setText(dataShow.fermentInnerTemp2 + "℃");
        dashFermentInnerTemp2.setDashProgress(dataShow.fermentInnerTemp2);
        tvFermentInnerTemp3.setText(dataShow.fermentInnerTemp3 + "℃");
        dashFermentInnerTemp3.setDashProgress(dataShow.fermentInnerTemp3);
        tvFermentInnerTemp4.setText(dataShow.fermentInnerTemp4 + "℃");
        dashFermentInnerTemp4.setDashProgress(dataShow.fermentInnerTemp4);

        tvPowerConsumption.setText(dataShow.positivePower + "KW·h");
        // The pattern always gives two decimals and at least one integer digit: 12.5 becomes
        // "12.50" and 0.456 becomes "0.46".
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        String totalDealAmountStr = decimalFormat.format(dataShow.totalDealAmount);
        String lastDeliveryAmountStr = decimalFormat.format(dataShow.lastDeliveryAmount);
        tvDealTotal.setText(totalDealAmountStr + "Kg");
        tvDeliveryWeight.setText(lastDeliveryAmountStr + "Kg");
        tvPowerTotal.setText(dataShow.totalPositivePower + "KW·h");

        dashUaVoltage.setDashProgress(dataShow.ua);
        tvUaVoltage.setText(dataShow.ua + "V");
        dashIaCurrent.setDashProgress(dataShow.ia);
        tvIaCurrent.setText(dataShow.ia + "A");
        dashUabVoltage.setDashProgress(dataShow.uab);
        tvUabVoltage.setText(dataShow.uab + "V");
        dashUbVoltage.setDashProgress(dataShow.ub);
        tvUbVoltage.setText(dataShow.ub + "V");
        dashIbCurrent.setDashProgress(dataShow.ib);
        tvIbCurrent.setText(dataShow.ib + "A");
        dashUbcVoltage.setDashProgress(dataShow.ubc);
        tvUbcVoltage.setText(dataShow.ubc + "V");
        dashUcVoltage.setDashProgress(dataShow.uc);
        tvUcVoltage.setText(dataShow.uc + "V");
        dashIcCurrent.setDashProgress(dataShow.ic);
        tvIcCurrent.setText(dataShow.ic + "A");
        dashUcaVoltage.setDashProgress(dataShow.uca);
        tvUcaVoltage.setText(dataShow.uca + "V");

        // Each status block below follows one rule: a state of exactly 1 shows the normal text in
        // blue #00a7fd, and any other value, including 0 or an unexpected code, shows the stop
        // text in yellow #FFFD00.
        if (dataShow.hydraulicPressureState == 1) {
            tvHydraulicPressureMotor.setText(R.string.device_state_normal);
            tvHydraulicPressureMotor.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvHydraulicPressureMotor.setText(R.string.device_state_stop);
            tvHydraulicPressureMotor.setTextColor(Color.parseColor("#FFFD00"));
        }

        if (dataShow.grindingMotorPositiveState == 1) {
            tvGrindingMotorPositive.setText(R.string.device_state_normal);
            tvGrindingMotorPositive.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvGrindingMotorPositive.setText(R.string.device_state_stop);
            tvGrindingMotorPositive.setTextColor(Color.parseColor("#FFFD00"));
        }

        if (dataShow.grindingMotorNegativeState == 1) {
            tvGrindingMotorNegative.setText(R.string.device_state_normal);
            tvGrindingMotorNegative.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvGrindingMotorNegative.setText(R.string.device_state_stop);
            tvGrindingMotorNegative.setTextColor(Color.parseColor("#FFFD00"));
        }

        if (dataShow.dewateringMotorPositiveState == 1) {
            tvDewateringMotorPositive.setText(R.string.device_state_normal);
            tvDewateringMotorPositive.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvDewateringMotorPositive.setText(R.string.device_state_stop);
            tvDewateringMotorPositive.setTextColor(Color.parseColor("#FFFD00"));
        }

        if (dataShow.dewateringMotorNegativeState == 1) {
            tvDewateringMotorNegative.setText(R.string.device_state_normal);
            tvDewateringMotorNegative.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvDewateringMotorNegative.setText(R.string.device_state_stop);
            tvDewateringMotorNegative.setTextColor(Color.parseColor("#FFFD00"));
        }

        if (dataShow.mixingMotorPositiveState == 1) {
            tvMixingMotorPositive.setText(R.string.device_state_normal);
            tvMixingMotorPositive.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvMixingMotorPositive.setText(R.string.device_state_stop);
            tvMixingMotorPositive.setTextColor(Color.parseColor("#FFFD00"));
        }

        if (dataShow.mixingMotorNegativeState == 1) {
            tvMixingMotorNegative.setText(R.string.device_state_normal);
            tvMixingMotorNegative.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvMixingMotorNegative.setText(R.string.device_state_stop);
            tvMixingMotorNegative.setTextColor(Color.parseColor("#FFFD00"));
        }

        if (dataShow.platformPhotoOxidationState == 1) {
            tvPlatformPhotoOxidation.setText(R.string.device_state_normal);
            tvPlatformPhotoOxidation.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvPlatformPhotoOxidation.setText(R.string.device_state_stop);
            tvPlatformPhotoOxidation.setTextColor(Color.parseColor("#FFFD00"));
        }

        if (dataShow.warmControlState == 1) {
            tvWarmControl.setText(R.string.device_state_normal);
            tvWarmControl.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvWarmControl.setText(R.string.device_state_stop);
            tvWarmControl.setTextColor(Color.parseColor("#FFFD00"));
        }

        if (dataShow.sprayDustEliminationState == 1) {
            tvSprayDustElimination.setText(R.string.device_state_normal);
            tvSprayDustElimination.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvSprayDustElimination.setText(R.string.device_state_stop);
            tvSprayDustElimination.setTextColor(Color.parseColor("#FFFD00"));
        }

        if (dataShow.flushFan1State == 1) {
            tvFlushFan1.setText(R.string.device_state_normal);
            tvFlushFan1.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvFlushFan1.setText(R.string.device_state_stop);
            tvFlushFan1.setTextColor(Color.parseColor("#FFFD00"));
        }

        if (dataShow.platformLightState == 1) {
            tvPlatformLight.setText(R.string.device_state_normal);
            tvPlatformLight.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvPlatformLight.setText(R.string.device_state_stop);
            tvPlatformLight.setTextColor(Color.parseColor("#FFFD00"));
        }

        if (dataShow.dewateringCleanValveState == 1) {
            tvDewateringClean.setText(R.string.device_state_normal);
            tvDewateringClean.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvDewateringClean.setText(R.string.device_state_stop);
            tvDewateringClean.setTextColor(Color.parseColor("#FFFD00"));
        }

        if (dataShow.topCoverOpenState == 1) {
            tvTopCoverOpen.setText(R.string.device_state_normal);
            tvTopCoverOpen.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvTopCoverOpen.setText(R.string.device_state_stop);
            tvTopCoverOpen.setTextColor(Color.parseColor("#FFFD00"));
        }

        if (dataShow.topCoverCloseState == 1) {
            tvTopCoverClose.setText(R.string.device_state_normal);
            tvTopCoverClose.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvTopCoverClose.setText(R.string.device_state_stop);
            tvTopCoverClose.setTextColor(Color.parseColor("#FFFD00"));
        }

        if (dataShow.windlassRiseState == 1) {
            tvWindlassRise.setText(R.string.device_state_normal);
            tvWindlassRise.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvWindlassRise.setText(R.string.device_state_stop);
            tvWindlassRise.setTextColor(Color.parseColor("#FFFD00"));
        }

        if (dataShow.windlassDownState == 1) {
            tvWindlassDown.setText(R.string.device_state_normal);
            tvWindlassDown.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvWindlassDown.setText(R.string.device_state_stop);
            tvWindlassDown.setTextColor(Color.parseColor("#FFFD00"));
        }
        // This check runs on every reading, so while error1 stays non-zero a fault upload is sent
        // on each poll cycle.
        if (dataShow.error1 != 0) {
            //上传故障
            mPresenter.uploadError(currentDataShow);
        }
        //投料结束时上传单次处理量
        if (null != lastDataShow && lastDataShow.feedingState == 1 && dataShow.feedingState == 0) {
            mPresenter.uploadSingleWeight(currentDataShow);
        }
    }

    /**
     * Builds the weekly chart: the first seven weightDayDetails entries give the day labels and
     * weights, and every kwDayDetails entry gives a power value. Fewer than seven weight entries
     * throw an IndexOutOfBoundsException, and any weight or kw text that is not numeric throws a
     * NumberFormatException.
     */
    @Override
    public void refreshChartWithData(WeekWeightInfo weekWeightInfo) {
        //刷新chart数据
        this.weekWeightInfo = weekWeightInfo;
        // The weekly total is shown as stored text with only a "Kg" suffix and no reformatting.
        tvCapacity.setText(weekWeightInfo.countWeight + "Kg");
        List<String> arrDay = new ArrayList<>();
        List<Float> arrWeight = new ArrayList<>();
        List<Float> arrKw = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            arrWeight.add(Float.parseFloat(weekWeightInfo.weightDayDetails.get(i).weight));
            // substring(5) drops the first five characters, so a createTime shaped yyyy-MM-dd… is
            // labelled from the month onward.
            arrDay.add(weekWeightInfo.weightDayDetails.get(i).createTime.substring(5));
        }
        // This list is not trimmed to seven, so it can hold a different number of points than the
        // day labels.
        for (DailyWeight d : weekWeightInfo.kwDayDetails) {
            arrKw.add(Float.parseFloat(d.kw));
        }
        // The weight and power bars reuse the blue and yellow of the status labels.
        chartManager.showCombinedChart(arrDay, arrWeight, arrKw, "当日处理量(Kg)", "当日耗电量(Kw·h)", Color.parseColor("#00a7fd"), Color.parseColor("#FFFD00"));
    }
}
