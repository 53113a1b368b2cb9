/*
 * Runs a monitoring dashboard: the presenter pushes device samples, weekly weight and energy
 * figures, and heartbeat power readings into three refresh methods. Those methods write the values
 * into gauges, labels, a combined chart, a rolling power curve and a status grid. A
 * once-per-second clock task updates the on-screen time. At fixed wall-clock seconds it also asks
 * the presenter to upload the day's total or to reload the weekly chart. Device samples are kept
 * as a current/previous pair, so that a finished feeding and any error code can be reported
 * through a static listener.
 */
package com.rennotec.lgd.wastegas.mvp.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lgd.foodscrap.adapter.OtherStateAdapter;
import com.rennotec.lgd.foodscrap.mvp.model.entity.DeviceEntity;
import com.rennotec.lgd.wastegas.R;
import com.rennotec.lgd.wastegas.app.service.HeartbeatAndIOTUpdateService;
import com.rennotec.lgd.wastegas.app.utils.CombinedChartManager;
import com.rennotec.lgd.wastegas.app.utils.ZXingUtils;
import com.rennotec.lgd.wastegas.di.component.DaggerDataShowComponent;
import com.rennotec.lgd.wastegas.mvp.contract.DataShowContract;
import com.rennotec.lgd.wastegas.mvp.model.entity.DailyWeight;
import com.rennotec.lgd.wastegas.mvp.model.entity.DataShow;
import com.rennotec.lgd.wastegas.mvp.model.entity.HeartBeat;
import com.rennotec.lgd.wastegas.mvp.model.entity.WeekWeightInfo;
import com.rennotec.lgd.wastegas.mvp.presenter.DataShowPresenter;
import com.rennotec.lgd.wastegas.view.CurveChartView;
import com.rennotec.lgd.wastegas.view.DashboardView;
import com.rennotec.lgd.wastegas.view.GridSpaceItemDecoration;
import com.rennotec.lgd.wastegas.view.WaterWaveView1;

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Setup order matters here: setupActivityComponent injects the presenter, initData then creates
 * the chart manager and the adapter and starts the clock, and only after that can the refresh
 * methods and the clock's presenter calls run without touching unset fields.
 */
public class DataShowActivity extends BaseActivity<DataShowPresenter> implements DataShowContract.View {

    /**
     * The sample before the current one; it stays null until a second sample arrives, which is
     * what keeps the feeding check from firing on the first sample.
     */
    DataShow lastDataShow;
    /**
     * The newest device sample. The clock task reads it at 23:59:00 for the daily upload, so
     * nothing is uploaded until at least one sample has arrived.
     */
    DataShow currentDataShow;
    /**
     * Holds the weekly data most recently passed to refreshChartWithData.
     */
    private WeekWeightInfo weekWeightInfo;

    @BindView(R.id.dash_ferment_inner_temp1)
    DashboardView dashFermentInnerTemp1;
    @BindView(R.id.tv_ferment_inner_temp1)
    TextView tvFermentInnerTemp1;
    @BindView(R.id.dash_ferment_inner_temp2)
    DashboardView dashFermentInnerTemp2;
    @BindView(R.id.tv_ferment_inner_temp2)
    TextView tvFermentInnerTemp2;
    @BindView(R.id.dash_ferment_inner_temp3)
    DashboardView dashFermentInnerTemp3;
    @BindView(R.id.tv_ferment_inner_temp3)
    TextView tvFermentInnerTemp3;
    @BindView(R.id.dash_ferment_inner_temp4)
    DashboardView dashFermentInnerTemp4;
    @BindView(R.id.tv_ferment_inner_temp4)
    TextView tvFermentInnerTemp4;
    @BindView(R.id.tv_capacity)
    TextView tvCapacity;
    @BindView(R.id.tv_power_consumption)
    TextView tvPowerConsumption;
    @BindView(R.id.chart)
    CombinedChart chart;
    @BindView(R.id.dash_ua_voltage)
    DashboardView dashUaVoltage;
    @BindView(R.id.tv_ua_voltage)
    TextView tvUaVoltage;
    @BindView(R.id.dash_uab_voltage)
    DashboardView dashUabVoltage;
    @BindView(R.id.tv_uab_voltage)
    TextView tvUabVoltage;
    @BindView(R.id.dash_ub_voltage)
    DashboardView dashUbVoltage;
    @BindView(R.id.tv_ub_voltage)
    TextView tvUbVoltage;
    @BindView(R.id.dash_uc_voltage1)
    DashboardView dashUcVoltage1;
    @BindView(R.id.tv_uc_voltage1)
    TextView tvUcVoltage1;
    @BindView(R.id.dash_uca_voltage)
    DashboardView dashUcaVoltage;
    @BindView(R.id.tv_uca_voltage)
    TextView tvUcaVoltage;
    @BindView(R.id.dash_uc_voltage)
    DashboardView dashUcVoltage;
    @BindView(R.id.tv_uc_voltage)
    TextView tvUcVoltage;
    @BindView(R.id.dash_Ia_current)
    DashboardView dashIaCurrent;
    @BindView(R.id.tv_Ia_current)
    TextView tvIaCurrent;
    @BindView(R.id.dash_Ib_current)
    DashboardView dashIbCurrent;
    @BindView(R.id.dash_Ic_current)
    DashboardView dashIcCurrent;
    @BindView(R.id.tv_Ib_current)
    TextView tvIbCurrent;
    @BindView(R.id.tv_Ic_current)
    TextView tvIcCurrent;
    @BindView(R.id.dash_ubc_voltage)
    DashboardView dashUbcVoltage;
    @BindView(R.id.tv_ubc_voltage)
    TextView tvUbcVoltage;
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
    @BindView(R.id.tv_time)
    TextView tvTime;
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
    @BindView(R.id.tv_electricity_total)
    TextView tvElectricityTotal;
    @BindView(R.id.tv_electricity_day)
    TextView tvElectricityDay;
    @BindView(R.id.tv_power_total)
    TextView tvPowerTotal;
    @BindView(R.id.tv_delivery_weight)
    TextView tvDeliveryWeight;
    @BindView(R.id.tv_deal_total)
    TextView tvDealTotal;
    @BindView(R.id.wave_delivery_weight)
    WaterWaveView1 waveDeliveryWeight;
    @BindView(R.id.wave_capacity)
    WaterWaveView1 waveCapacity;
    @BindView(R.id.wave_deal_total)
    WaterWaveView1 waveDealTotal;
    @BindView(R.id.wave_electricity_total)
    WaterWaveView1 waveElectricityTotal;
    @BindView(R.id.wave_electricity_day)
    WaterWaveView1 waveElectricityDay;
    @BindView(R.id.wave_power_total)
    WaterWaveView1 wavePowerTotal;
    @BindView(R.id.wave_power_consumption)
    WaterWaveView1 wavePowerConsumption;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Created in initData around the bound chart; refreshChartWithData relies on it, so chart data
     * must not arrive before initData has run.
     */
    CombinedChartManager chartManager;
    @BindView(R.id.curve_chart_view)
    CurveChartView curveChartView;

    /**
     * 更新UI
     *
     * @param currentDataShow 当前页对象
     */
    @Override
    public void refreshUIWithData(DataShow currentDataShow) {
        // The previous value is shifted out before the new one is stored; storing first would make
        // both references point at the same sample, and the feeding transition check below could
        // never see a change.
        this.lastDataShow = this.currentDataShow;
        this.currentDataShow = currentDataShow;
        // The time stamped here is when the sample reached this screen, formatted with the
        // device's local clock and default locale, not a time carried in the sample itself.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.currentDataShow.dateTime = dateFormat.format(date);
        tvFermentInnerTemp1.setText(currentDataShow.fermentInnerTemp1 + "℃");
        dashFermentInnerTemp1.setDashProgress(currentDataShow.fermentInnerTemp1);

        tvFermentInnerTemp2.setText(currentDataShow.fermentInnerTemp2 + "℃");
        dashFermentInnerTemp2.setDashProgress(currentDataShow.fermentInnerTemp2);

        tvFermentInnerTemp3.setText(currentDataShow.fermentInnerTemp3 + "℃");
        dashFermentInnerTemp3.setDashProgress(currentDataShow.fermentInnerTemp3);

        tvFermentInnerTemp4.setText(currentDataShow.fermentInnerTemp4 + "℃");
        dashFermentInnerTemp4.setDashProgress(currentDataShow.fermentInnerTemp4);
        tvPowerConsumption.setText(currentDataShow.positivePower + "KW·h");
        // The pattern always prints exactly two decimals and at least one integer digit, without
        // grouping: 1234.5 gives "1234.50" and 0.5 gives "0.50". The separator follows the default
        // locale.
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        String dealTotal = decimalFormat.format(currentDataShow.totalDealAmount);
        String deliveryWeight = decimalFormat.format(currentDataShow.lastDeliveryAmount);
        tvDealTotal.setText(dealTotal + "Kg");
        tvDeliveryWeight.setText(deliveryWeight + "Kg");
        tvPowerTotal.setText(currentDataShow.totalPositivePower + "KW·h");

        dashUaVoltage.setDashProgress(currentDataShow.ua);
        tvUaVoltage.setText(currentDataShow.ua + "V");
        dashIaCurrent.setDashProgress(currentDataShow.ia);
        tvIaCurrent.setText(currentDataShow.ia + "A");

        dashUabVoltage.setDashProgress(currentDataShow.uab);
        tvUabVoltage.setText(currentDataShow.uab + "V");
        dashUbVoltage.setDashProgress(currentDataShow.ub);
        tvUbVoltage.setText(currentDataShow.ub + "V");
        dashIbCurrent.setDashProgress(currentDataShow.ib);
        tvIbCurrent.setText(currentDataShow.ib + "A");

        dashUbcVoltage.setDashProgress(currentDataShow.ubc);
        tvUbcVoltage.setText(currentDataShow.ubc + "V");
        dashUcVoltage.setDashProgress(currentDataShow.uc);
        tvUcVoltage.setText(currentDataShow.uc + "V");
        dashIcCurrent.setDashProgress(currentDataShow.ic);
        tvIcCurrent.setText(currentDataShow.ic + "A");

        dashUcaVoltage.setDashProgress(currentDataShow.uca);
        tvUcaVoltage.setText(currentDataShow.uca + "V");

        //       液压站
        if (currentDataShow.hydraulicPressureState == 1) {
            tvHydraulicPressureMotor.setText(R.string.device_state_normal);
            tvHydraulicPressureMotor.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvHydraulicPressureMotor.setText(R.string.device_state_stop);
            tvHydraulicPressureMotor.setTextColor(Color.parseColor("#FFFD00"));
        }
//        磨机正反转
        if (currentDataShow.grindingMotorPositiveState == 1) {
            tvGrindingMotorPositive.setText(R.string.device_state_normal);
            tvGrindingMotorPositive.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvGrindingMotorPositive.setText(R.string.device_state_stop);
            tvGrindingMotorPositive.setTextColor(Color.parseColor("#FFFD00"));
        }
        if (currentDataShow.grindingMotorNegativeState == 1) {
            tvGrindingMotorNegative.setText(R.string.device_state_normal);
            tvGrindingMotorNegative.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvGrindingMotorNegative.setText(R.string.device_state_stop);
            tvGrindingMotorNegative.setTextColor(Color.parseColor("#FFFD00"));
        }
//      格筛正反转
        if (currentDataShow.dewateringMotorPositiveState == 1) {
            tvDewateringMotorPositive.setText(R.string.device_state_normal);
            tvDewateringMotorPositive.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvDewateringMotorPositive.setText(R.string.device_state_stop);
            tvDewateringMotorPositive.setTextColor(Color.parseColor("#FFFD00"));
        }
        if (currentDataShow.dewateringMotorNegativeState == 1) {
            tvDewateringMotorNegative.setText(R.string.device_state_normal);
            tvDewateringMotorNegative.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvDewateringMotorNegative.setText(R.string.device_state_stop);
            tvDewateringMotorNegative.setTextColor(Color.parseColor("#FFFD00"));
        }
//        搅拌正反转

        if (currentDataShow.mixingMotorPositiveState == 1) {
            tvMixingMotorPositive.setText(R.string.device_state_normal);
            tvMixingMotorPositive.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvMixingMotorPositive.setText(R.string.device_state_stop);
            tvMixingMotorPositive.setTextColor(Color.parseColor("#FFFD00"));
        }
        if (currentDataShow.mixingMotorNegativeState == 1) {
            tvMixingMotorNegative.setText(R.string.device_state_normal);
            tvMixingMotorNegative.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvMixingMotorNegative.setText(R.string.device_state_stop);
            tvMixingMotorNegative.setTextColor(Color.parseColor("#FFFD00"));
        }
//      平台光氧

        if (currentDataShow.platformPhotoOxidationState == 1) {
            tvPlatformPhotoOxidation.setText(R.string.device_state_normal);
            tvPlatformPhotoOxidation.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvPlatformPhotoOxidation.setText(R.string.device_state_stop);
            tvPlatformPhotoOxidation.setTextColor(Color.parseColor("#FFFD00"));
        }
//        其他
        if (currentDataShow.warmControlState == 1) {
            tvWarmControl.setText(R.string.device_state_normal);
            tvWarmControl.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvWarmControl.setText(R.string.device_state_stop);
            tvWarmControl.setTextColor(Color.parseColor("#FFFD00"));
        }

        if (currentDataShow.sprayDustEliminationState == 1) {
            tvSprayDustElimination.setText(R.string.device_state_normal);
            tvSprayDustElimination.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvSprayDustElimination.setText(R.string.device_state_stop);
            tvSprayDustElimination.setTextColor(Color.parseColor("#FFFD00"));
        }

        if (currentDataShow.flushFan1State == 1) {
            tvFlushFan1.setText(R.string.device_state_normal);
            tvFlushFan1.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvFlushFan1.setText(R.string.device_state_stop);
            tvFlushFan1.setTextColor(Color.parseColor("#FFFD00"));
        }

        if (currentDataShow.platformLightState == 1) {
            tvPlatformLight.setText(R.string.device_state_normal);
            tvPlatformLight.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvPlatformLight.setText(R.string.device_state_stop);
            tvPlatformLight.setTextColor(Color.parseColor("#FFFD00"));
        }

        if (currentDataShow.dewateringCleanValveState == 1) {
            tvDewateringClean.setText(R.string.device_state_normal);
            tvDewateringClean.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvDewateringClean.setText(R.string.device_state_stop);
            tvDewateringClean.setTextColor(Color.parseColor("#FFFD00"));
        }

        if (currentDataShow.topCoverOpenState == 1) {
            tvTopCoverOpen.setText(R.string.device_state_normal);
            tvTopCoverOpen.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvTopCoverOpen.setText(R.string.device_state_stop);
            tvTopCoverOpen.setTextColor(Color.parseColor("#FFFD00"));
        }

        if (currentDataShow.topCoverCloseState == 1) {
            tvTopCoverClose.setText(R.string.device_state_normal);
            tvTopCoverClose.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvTopCoverClose.setText(R.string.device_state_stop);
            tvTopCoverClose.setTextColor(Color.parseColor("#FFFD00"));
        }

        if (currentDataShow.windlassRiseState == 1) {
            tvWindlassRise.setText(R.string.device_state_normal);
            tvWindlassRise.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvWindlassRise.setText(R.string.device_state_stop);
            tvWindlassRise.setTextColor(Color.parseColor("#FFFD00"));
        }

        if (currentDataShow.windlassDownState == 1) {
            tvWindlassDown.setText(R.string.device_state_normal);
            tvWindlassDown.setTextColor(Color.parseColor("#00a7fd"));
        } else {
            tvWindlassDown.setText(R.string.device_state_stop);
            tvWindlassDown.setTextColor(Color.parseColor("#FFFD00"));
        }
        // Any nonzero error code triggers an upload on every sample that carries it, so a lasting
        // fault is reported once per refresh, not once per fault. The static listener is called
        // without a check, so setDataShowListeners must have been called first.
        if (currentDataShow.error1 != 0) {
            dataShowListeners.uploadError(this.currentDataShow);
        }

        // Fires only on a falling edge of the feeding state, 1 in the previous sample and 0 in
        // this one. For example, states 1,1,0,0 report one weight, at the third sample. A sequence
        // that starts at 0 reports nothing until a 1 has been seen.
        if (lastDataShow != null && lastDataShow.feedingState == 1 && currentDataShow.feedingState == 0) {
            dataShowListeners.uploadSingleWeight(this.currentDataShow);
        }
    }

    /**
     * 更新图表信息
     *
     * @param weekWeightInfo 图表数据
     */
    @Override
    public void refreshChartWithData(WeekWeightInfo weekWeightInfo) {
        this.weekWeightInfo = weekWeightInfo;
        // countWeight is shown as received, with no rounding, unlike the totals in
        // refreshUIWithData.
        tvCapacity.setText(weekWeightInfo.countWeight + "Kg");
        // 处理重量数据
        List<String> dates = new ArrayList<String>();
        List<Float> deliveries = new ArrayList<Float>();
        List<Float> values = new ArrayList<Float>();
        // Exactly the first seven daily entries are read: fewer than seven makes get throw, and
        // extra entries are ignored. Each weight string must parse as a float, or parseFloat
        // throws and the chart is left unchanged.
        for (int i = 0; i < 7; i++) {
            deliveries.add(Float.parseFloat(weekWeightInfo.weightDayDetails.get(i).weight));
            // substring(5) drops the first five characters of each timestamp; for a value laid out
            // as year-month-day, that leaves only month and day for the axis label.
            dates.add(weekWeightInfo.weightDayDetails.get(i).createTime.substring(5));
        }
//        处理能耗数据
        for (DailyWeight dailyWeight : weekWeightInfo.kwDayDetails) {
            values.add(Float.parseFloat(dailyWeight.kw));
        }
//        根据数据绘制表格
        chartManager.showCombinedChart(dates, deliveries, values, "当日处理量(Kg)", "当日耗电量(Kw·h)", Color.parseColor("#00a7fd"), Color.parseColor("#FFFD00"));
    }

    /**
     * Only the binding state is tracked; the binder handed back is not kept, so the activity never
     * calls the service and just keeps it alive while bound.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e(TAG, "onServiceConnected()--------------");
            // The flag becomes true only once the connection is actually established, so if the
            // service never connects, unBindService skips the unbind call.
            isBindService = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The flag is not cleared here; after a disconnect, unBindService still unbinds, which
            // removes the registration that BIND_AUTO_CREATE keeps in place.
            Log.e(TAG, "onServiceDisconnected()--------------");
        }
    };
    private boolean isBindService;

    private void bindService() {
        Intent intent = new Intent(this, HeartbeatAndIOTUpdateService.class);
        // BIND_AUTO_CREATE starts the service if it is not already running and keeps it alive for
        // as long as this binding exists.
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    private void unBindService() {
        if (isBindService) {
            unbindService(conn);
        }
        // Cleared whether or not an unbind happened, so a second call does nothing.
        isBindService = false;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component plus this view and injects mPresenter,
        // which the refresh callbacks and the clock task depend on.
        DaggerDataShowComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Static, so one listener is shared by every instance of this activity and outlives any single
     * one; whatever registers it decides where uploads go.
     */
    public static DataShowListener dataShowListeners;

    public static void setDataShowListeners(DataShowListener dataShowListeners) {
        DataShowActivity.dataShowListeners = dataShowListeners;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // toastMessage uses this context, so toasts only work after initData has run.
        mContext = this;
        chart.setNoDataText("正在初始化...");
        chartManager = new CombinedChartManager(chart);
        // The QR code encodes the board id stored in Hawk, drawn at 60 by 60 pixels.
        Bitmap qrImage = ZXingUtils.createQRImage(Hawk.get("boardId"), 60, 60);
        ivBoard.setImageBitmap(qrImage);
        // Compares the stored server address with the default; when nothing is stored, get returns
        // that same default, so the label reads unchanged.
        if (!Hawk.get("baseurl", "http://server.example/kitchen/").equals("http://server.example/kitchen/")) {
            tvServiceState.setText("主网：已改");
        } else {
            tvServiceState.setText("主网：未改");
        }
        // Five columns, matching the five status entries that refreshUIData builds, so they fill
        // exactly one row.
        rvOtherState.setLayoutManager(new GridLayoutManager(this, 5));
        rvOtherState.addItemDecoration(new GridSpaceItemDecoration(5, 20, 90));
        deviceList = new ArrayList<>();
        otherStateAdapter = new OtherStateAdapter(this, deviceList);
        rvOtherState.setAdapter(otherStateAdapter);
        // The curve chart is set to a 10 by 6 grid, which fits the ten or eleven power points
        // refreshUIData keeps.
        curveChartView.setXNum(10);
        curveChartView.setYNum(6);
        setTextViewStyles(tvTitle);
        bindService();
        // The clock and its exact-second checks need a run every second, at a fixed rate so that
        // no second is skipped.
        timer.scheduleAtFixedRate(new ClockTask(), 0, 1000);

    }

    public void setTextViewStyles(TextView textView) {
        // The gradient runs vertically from the top of the text to one text-size height, dark blue
        // to white; CLAMP keeps any pixels below that height white.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, textView.getPaint()
                .getTextSize(), Color.parseColor("#053F98"), Color.parseColor("#FFFFFF"), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
        // A shader on the paint does not redraw the view by itself, so the view is invalidated to
        // show the gradient.
        textView.invalidate();
    }

    @Override
    public View onCreateView(String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_data_show; // xml 文件对应的ui
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws here instead of reaching the start call.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    Context mContext;

    @Override
    public void toastMessage(String message) {
        Toasty.info(mContext, message, Toast.LENGTH_LONG).show();
    }

    HeartBeat mHeartBeat;
    OtherStateAdapter otherStateAdapter;
    @BindView(R.id.iv_board)
    ImageView ivBoard;
    @BindView(R.id.tv_service_state)
    TextView tvServiceState;
    @BindView(R.id.rv_other_state)
    RecyclerView rvOtherState;
    Handler mHandler = new Handler();
    boolean mBound = false;

    private List<DeviceEntity> deviceList;

    @Override
    public void refreshUIData(HeartBeat mHeartBeat) {
        this.mHeartBeat = mHeartBeat;
        // Trimming happens only when both lists hold more than ten items, and before the new point
        // is added. For example, at size 10 nothing is removed and the lists grow to 11; from then
        // on each call removes one and adds one, so the curve keeps eleven points.
        if (powerList.size() > 10 && timeList.size() > 10) {
            powerList.remove(0); // 超过10个就删除第一个
            timeList.remove(0);
        }
        powerList.add(mHeartBeat.powerDetail.currentPower);
        // The axis label holds minutes and seconds.
        timeList.add(getMinutesAndSeconds());
        curveChartView.updateTime(powerList, timeList);
        // The cast truncates toward zero: 123.9 shows as "123".
        tvElectricityTotal.setText(String.valueOf(((int) mHeartBeat.powerDetail.totalCountPowerConsumption)));
        // Rounds to two decimals, and the round trip through Float then drops trailing zeros:
        // 3.104 shows as "3.1" and 5.0 as "5.0". The format uses a point whatever the locale, so it
        // parses back.
        tvElectricityDay.setText(String.valueOf(Float.valueOf(String.format(Locale.ROOT, "%.2f", mHeartBeat.powerDetail.dayPowerConsumption))));
        List<DeviceEntity> datas = new ArrayList<>();
        // The grid is rebuilt on every heartbeat from fixed positions: motors 5 and 4,
        // sterilization 2, and water valves 2 and 3. Each list must be long enough for these
        // positions, or get throws before the grid and the gauges below are updated.
        DeviceEntity entity = new DeviceEntity();
        entity.name = "喷淋电机运行状态";
        entity.state = mHeartBeat.motors.get(5).status;
        entity.icon = R.mipmap.icon_electric_machinery;
        datas.add(entity);

        DeviceEntity entity2 = new DeviceEntity();
        entity2.name = "排气风机运行状态";
        entity2.state = mHeartBeat.motors.get(4).status;
        entity2.icon = R.mipmap.icon_exhaust_fan;
        datas.add(entity2);

        DeviceEntity entity4 = new DeviceEntity();
        entity4.name = "光氧杀菌运行状态";
        entity4.state = mHeartBeat.sterilizations.get(2).status;
        entity4.icon = R.mipmap.icon_photooxygenation_sterilization;
        datas.add(entity4);

        DeviceEntity entity5 = new DeviceEntity();
        entity5.name = "进水阀运行状态";
        entity5.state = mHeartBeat.hydraulicWaters.get(2).status;
        entity5.icon= R.mipmap.icon_inlet;
        datas.add(entity5);

        DeviceEntity entity6 = new DeviceEntity();
        entity6.name = "排水阀运行状态";
        entity6.state = mHeartBeat.hydraulicWaters.get(3).status;
        entity6.icon= R.mipmap.icon_effuent;
        datas.add(entity6);
        // The adapter receives a fresh list each time, so the list created in initData only
        // matters until the first heartbeat.
        otherStateAdapter.refreshList(datas);

        dashUabVoltage1.setDashProgress(mHeartBeat.powerDetail.uab);
        tvUabVoltage1.setText(mHeartBeat.powerDetail.uab + "V");
        dashUbcVoltage1.setDashProgress(mHeartBeat.powerDetail.ubc);
        tvUbcVoltage1.setText(mHeartBeat.powerDetail.ubc + "V");
        dashUacVoltage1.setDashProgress(mHeartBeat.powerDetail.uac);
        tvUacVoltage1.setText(mHeartBeat.powerDetail.uac + "V");
        dashUaVoltage1.setDashProgress(mHeartBeat.powerDetail.ua);
        tvUaVoltage1.setText(mHeartBeat.powerDetail.ua + "V");
        dashUbVoltage1.setDashProgress(mHeartBeat.powerDetail.ub);
        tvUbVoltage1.setText(mHeartBeat.powerDetail.ub + "V");
        dashUcVoltage1.setDashProgress(mHeartBeat.powerDetail.uc);
        tvUcVoltage1.setText(mHeartBeat.powerDetail.uc + "V");
        dashIaCurrents.setDashProgress(mHeartBeat.powerDetail.ia);
        tvIaCurrents.setText(mHeartBeat.powerDetail.ia + "A");
        dashIbCurrents.setDashProgress(mHeartBeat.powerDetail.ib);
        tvIbCurrents.setText(mHeartBeat.powerDetail.ib + "A");
        dashIcCurrents.setDashProgress(mHeartBeat.powerDetail.ic);
        tvIcCurrents.setText(mHeartBeat.powerDetail.ic + "A");
    }

    /**
     * Only this timer is scheduled, by initData; onDestroy cancels all three timers.
     */
    private Timer timer = new Timer();
    private Timer timer1 = new Timer();
    private Timer timer2 = new Timer();

    /**
     * Runs on the timer's background thread, so all view work and presenter calls are posted to
     * the UI thread.
     */
    class ClockTask extends TimerTask {

        @Override
        public void run() {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            Date date = new Date(System.currentTimeMillis());
            // The date is captured when the timer task runs, and the formatted text below is built
            // from that instant on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String now = dateFormat.format(date);
                    tvTime.setText("时间：" + now);
                    if (TextUtils.isEmpty(now)) {
                        return;
                    }
                    // In the pattern, year, 年, month, 月, day, 日 and the space take twelve
                    // characters, so substring(12) leaves exactly HH:mm:ss.
                    String timeOfDay = now.substring(12);//获取时间
//                    每天定时上传当日处理量
                    if (timeOfDay.equals("23:59:00") && currentDataShow != null) {
                        mPresenter.uploadDailyWeight(currentDataShow);
                    }
//                    每天更新7天内 处理量&耗电量
                    if (timeOfDay.equals("08:00:00") || timeOfDay.equals("18:00:00")) {//8点18点更新图表
                        mPresenter.loadDailyWeight();
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The wave animations run only while the activity is visible; onStop stops them again, so
        // each start here is paired with a stop.
        wavePowerTotal.start();//开始动画
        waveCapacity.start();
        waveDealTotal.start();
        waveDeliveryWeight.start();
        wavePowerConsumption.start();
        waveElectricityTotal.start();
        waveElectricityDay.start();
        // This placeholder lasts only until the next device sample, which overwrites the label
        // with the real total.
        tvPowerTotal.setText("100KW·h");
    }

    //onStop时停止水波动画
    @Override
    protected void onStop() {
        super.onStop();
        wavePowerTotal.stop();//停止动画
        waveCapacity.stop();
        waveDealTotal.stop();
        waveDeliveryWeight.stop();
        wavePowerConsumption.stop();
        waveElectricityTotal.stop();
        waveElectricityDay.stop();
    }

    @Override
    protected void onDestroy() {
        // Any exception from the parent teardown is printed and swallowed, so the timers are still
        // cancelled and the service is still unbound.
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cancelling stops future clock ticks, so nothing posts to the destroyed views or calls
        // the presenter after teardown.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
        // Unbinding last releases the auto-created service once this activity no longer needs it.
        unBindService();
    }

    @Override
    public void killMyself() {
        finish();
    }

    private String getMinutesAndSeconds() { //获取分秒
        // Uses the default locale and the current time of the call, which is slightly later than
        // the heartbeat it labels.
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        return sdf.format(new Date());
    }

    /**
     * Power values and their time labels, kept index-aligned by adding and removing in pairs in
     * refreshUIData.
     */
    ArrayList<Float> powerList = new ArrayList<>();
    ArrayList<String> timeList = new ArrayList<>();

    /**
     * Implemented outside this class and registered through setDataShowListeners;
     * refreshUIWithData calls it with the current sample, one method for a finished feeding and
     * one for a nonzero error code.
     */
    public interface DataShowListener {
        void uploadSingleWeight(DataShow currentDataShow);

        void uploadError(DataShow currentDataShow);
    }
}
