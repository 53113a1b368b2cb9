/*
 * Connects DataShowActivity's view fields to its inflated layout. A constructor looks up each
 * layout id under a root view and stores the result, cast to the declared type, in the matching
 * activity field. unbind later clears every one of those fields and disconnects the binding from
 * the activity. The order of calls is fixed: bind once after the content view exists, then unbind
 * exactly once. A second unbind throws.
 */
package com.rennotec.lgd.wastegas.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.rennotec.lgd.wastegas.R;
import com.rennotec.lgd.wastegas.view.CurveChartView;
import com.rennotec.lgd.wastegas.view.DashboardView;
import com.rennotec.lgd.wastegas.view.WaterWaveView1;

/**
 * One instance serves one activity. The target field is the only state, and it doubles as the
 * "still bound" flag that unbind checks.
 */
public class DataShowActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value means the bindings were already cleared.
   */
  private DataShowActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be
   * attached. Otherwise every required lookup below fails on the first id.
   */
  public DataShowActivity_ViewBinding(DataShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. ButterKnife throws an IllegalStateException if the id is absent under
   * source or the view is not of the requested class. The quoted "field '...'" text is the
   * description it puts into that error message.
   */
  public DataShowActivity_ViewBinding(DataShowActivity target, View source) {
    this.target = target;

    // Assignments run top to bottom. If a lookup throws partway, the fields assigned before it
    // stay set and the rest stay at their previous values.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The wave_* ids are cast to the custom WaterWaveView1. Each is followed by a TextView lookup
    // whose id has the same suffix, so the layout must provide both views of every pair.
    target.wavePowerConsumption = Utils.findRequiredViewAsType(source, R.id.wave_power_consumption, "field 'wavePowerConsumption'", WaterWaveView1.class);
    target.tvPowerConsumption = Utils.findRequiredViewAsType(source, R.id.tv_power_consumption, "field 'tvPowerConsumption'", TextView.class);
    target.waveCapacity = Utils.findRequiredViewAsType(source, R.id.wave_capacity, "field 'waveCapacity'", WaterWaveView1.class);
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'tvCapacity'", TextView.class);
    target.waveDeliveryWeight = Utils.findRequiredViewAsType(source, R.id.wave_delivery_weight, "field 'waveDeliveryWeight'", WaterWaveView1.class);
    target.tvDeliveryWeight = Utils.findRequiredViewAsType(source, R.id.tv_delivery_weight, "field 'tvDeliveryWeight'", TextView.class);
    target.waveDealTotal = Utils.findRequiredViewAsType(source, R.id.wave_deal_total, "field 'waveDealTotal'", WaterWaveView1.class);
    target.tvDealTotal = Utils.findRequiredViewAsType(source, R.id.tv_deal_total, "field 'tvDealTotal'", TextView.class);
    // From here the dash_* ids resolve to the custom DashboardView, again each paired with a tv_*
    // TextView of the same suffix. A layout that declares either id as another widget type fails
    // the cast here.
    target.dashUaVoltage = Utils.findRequiredViewAsType(source, R.id.dash_ua_voltage, "field 'dashUaVoltage'", DashboardView.class);
    target.tvUaVoltage = Utils.findRequiredViewAsType(source, R.id.tv_ua_voltage, "field 'tvUaVoltage'", TextView.class);
    target.dashIaCurrent = Utils.findRequiredViewAsType(source, R.id.dash_Ia_current, "field 'dashIaCurrent'", DashboardView.class);
    target.tvIaCurrent = Utils.findRequiredViewAsType(source, R.id.tv_Ia_current, "field 'tvIaCurrent'", TextView.class);
    target.dashUabVoltage = Utils.findRequiredViewAsType(source, R.id.dash_uab_voltage, "field 'dashUabVoltage'", DashboardView.class);
    target.tvUabVoltage = Utils.findRequiredViewAsType(source, R.id.tv_uab_voltage, "field 'tvUabVoltage'", TextView.class);
    target.dashUbVoltage = Utils.findRequiredViewAsType(source, R.id.dash_ub_voltage, "field 'dashUbVoltage'", DashboardView.class);
    target.tvUbVoltage = Utils.findRequiredViewAsType(source, R.id.tv_ub_voltage, "field 'tvUbVoltage'", TextView.class);
    target.dashIbCurrent = Utils.findRequiredViewAsType(source, R.id.dash_Ib_current, "field 'dashIbCurrent'", DashboardView.class);
    target.tvIbCurrent = Utils.findRequiredViewAsType(source, R.id.tv_Ib_current, "field 'tvIbCurrent'", TextView.class);
    target.dashUbcVoltage = Utils.findRequiredViewAsType(source, R.id.dash_ubc_voltage, "field 'dashUbcVoltage'", DashboardView.class);
    target.tvUbcVoltage = Utils.findRequiredViewAsType(source, R.id.tv_ubc_voltage, "field 'tvUbcVoltage'", TextView.class);
    target.dashUcVoltage = Utils.findRequiredViewAsType(source, R.id.dash_uc_voltage, "field 'dashUcVoltage'", DashboardView.class);
    target.tvUcVoltage = Utils.findRequiredViewAsType(source, R.id.tv_uc_voltage, "field 'tvUcVoltage'", TextView.class);
    target.dashIcCurrent = Utils.findRequiredViewAsType(source, R.id.dash_Ic_current, "field 'dashIcCurrent'", DashboardView.class);
    target.tvIcCurrent = Utils.findRequiredViewAsType(source, R.id.tv_Ic_current, "field 'tvIcCurrent'", TextView.class);
    target.dashUcaVoltage = Utils.findRequiredViewAsType(source, R.id.dash_uca_voltage, "field 'dashUcaVoltage'", DashboardView.class);
    target.tvUcaVoltage = Utils.findRequiredViewAsType(source, R.id.tv_uca_voltage, "field 'tvUcaVoltage'", TextView.class);
    // CombinedChart comes from the MPAndroidChart library. This is a single chart field with no
    // paired TextView.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", CombinedChart.class);
    // A run of standalone TextView lookups follows, with no gauge or wave view paired to them,
    // through tvFlushFan1.
    target.tvHydraulicPressureMotor = Utils.findRequiredViewAsType(source, R.id.tv_hydraulic_pressure_motor, "field 'tvHydraulicPressureMotor'", TextView.class);
    target.tvGrindingMotorPositive = Utils.findRequiredViewAsType(source, R.id.tv_grinding_motor_positive, "field 'tvGrindingMotorPositive'", TextView.class);
    target.tvGrindingMotorNegative = Utils.findRequiredViewAsType(source, R.id.tv_grinding_motor_negative, "field 'tvGrindingMotorNegative'", TextView.class);
    target.tvDewateringMotorPositive = Utils.findRequiredViewAsType(source, R.id.tv_dewatering_motor_positive, "field 'tvDewateringMotorPositive'", TextView.class);
    target.tvDewateringMotorNegative = Utils.findRequiredViewAsType(source, R.id.tv_dewatering_motor_negative, "field 'tvDewateringMotorNegative'", TextView.class);
    target.tvMixingMotorPositive = Utils.findRequiredViewAsType(source, R.id.tv_mixing_motor_positive, "field 'tvMixingMotorPositive'", TextView.class);
    target.tvMixingMotorNegative = Utils.findRequiredViewAsType(source, R.id.tv_mixing_motor_negative, "field 'tvMixingMotorNegative'", TextView.class);
    target.tvPlatformPhotoOxidation = Utils.findRequiredViewAsType(source, R.id.tv_platform_photo_oxidation, "field 'tvPlatformPhotoOxidation'", TextView.class);
    target.tvWarmControl = Utils.findRequiredViewAsType(source, R.id.tv_warm_control, "field 'tvWarmControl'", TextView.class);
    target.tvSprayDustElimination = Utils.findRequiredViewAsType(source, R.id.tv_spray_dust_elimination, "field 'tvSprayDustElimination'", TextView.class);
    target.tvFlushFan1 = Utils.findRequiredViewAsType(source, R.id.tv_flush_fan1, "field 'tvFlushFan1'", TextView.class);
    // The four numbered ferment temperature ids are separate resources. Every one of the four
    // DashboardView and TextView pairs must be present in the layout.
    target.dashFermentInnerTemp1 = Utils.findRequiredViewAsType(source, R.id.dash_ferment_inner_temp1, "field 'dashFermentInnerTemp1'", DashboardView.class);
    target.tvFermentInnerTemp1 = Utils.findRequiredViewAsType(source, R.id.tv_ferment_inner_temp1, "field 'tvFermentInnerTemp1'", TextView.class);
    target.dashFermentInnerTemp2 = Utils.findRequiredViewAsType(source, R.id.dash_ferment_inner_temp2, "field 'dashFermentInnerTemp2'", DashboardView.class);
    target.tvFermentInnerTemp2 = Utils.findRequiredViewAsType(source, R.id.tv_ferment_inner_temp2, "field 'tvFermentInnerTemp2'", TextView.class);
    target.dashFermentInnerTemp3 = Utils.findRequiredViewAsType(source, R.id.dash_ferment_inner_temp3, "field 'dashFermentInnerTemp3'", DashboardView.class);
    target.tvFermentInnerTemp3 = Utils.findRequiredViewAsType(source, R.id.tv_ferment_inner_temp3, "field 'tvFermentInnerTemp3'", TextView.class);
    target.dashFermentInnerTemp4 = Utils.findRequiredViewAsType(source, R.id.dash_ferment_inner_temp4, "field 'dashFermentInnerTemp4'", DashboardView.class);
    target.tvFermentInnerTemp4 = Utils.findRequiredViewAsType(source, R.id.tv_ferment_inner_temp4, "field 'tvFermentInnerTemp4'", TextView.class);
    // Standalone TextViews resume here and run through tvWindlassDown before the next wave/text
    // pair.
    target.tvPlatformLight = Utils.findRequiredViewAsType(source, R.id.tv_platform_light, "field 'tvPlatformLight'", TextView.class);
    target.tvDewateringClean = Utils.findRequiredViewAsType(source, R.id.tv_dewatering_clean, "field 'tvDewateringClean'", TextView.class);
    target.tvTopCoverOpen = Utils.findRequiredViewAsType(source, R.id.tv_top_cover_open, "field 'tvTopCoverOpen'", TextView.class);
    target.tvTopCoverClose = Utils.findRequiredViewAsType(source, R.id.tv_top_cover_close, "field 'tvTopCoverClose'", TextView.class);
    target.tvWindlassRise = Utils.findRequiredViewAsType(source, R.id.tv_windlass_rise, "field 'tvWindlassRise'", TextView.class);
    target.tvWindlassDown = Utils.findRequiredViewAsType(source, R.id.tv_windlass_down, "field 'tvWindlassDown'", TextView.class);
    target.wavePowerTotal = Utils.findRequiredViewAsType(source, R.id.wave_power_total, "field 'wavePowerTotal'", WaterWaveView1.class);
    target.tvPowerTotal = Utils.findRequiredViewAsType(source, R.id.tv_power_total, "field 'tvPowerTotal'", TextView.class);
    // ivBoard is the only ImageView in the binding, so an id of another type here fails the cast.
    target.ivBoard = Utils.findRequiredViewAsType(source, R.id.iv_board, "field 'ivBoard'", ImageView.class);
    target.tvServiceState = Utils.findRequiredViewAsType(source, R.id.tv_service_state, "field 'tvServiceState'", TextView.class);
    // Resolves to the custom CurveChartView. It is distinct from the CombinedChart bound to
    // R.id.chart, so the layout needs both.
    target.curveChartView = Utils.findRequiredViewAsType(source, R.id.curve_chart_view, "field 'curveChartView'", CurveChartView.class);
    target.waveElectricityTotal = Utils.findRequiredViewAsType(source, R.id.wave_electricity_total, "field 'waveElectricityTotal'", WaterWaveView1.class);
    target.tvElectricityTotal = Utils.findRequiredViewAsType(source, R.id.tv_electricity_total, "field 'tvElectricityTotal'", TextView.class);
    target.waveElectricityDay = Utils.findRequiredViewAsType(source, R.id.wave_electricity_day, "field 'waveElectricityDay'", WaterWaveView1.class);
    target.tvElectricityDay = Utils.findRequiredViewAsType(source, R.id.tv_electricity_day, "field 'tvElectricityDay'", TextView.class);
    // The ids ending in 1 are different resources from the unsuffixed ones bound earlier (for
    // example dash_uab_voltage versus dash_uab_voltage1). The layout therefore has to hold both
    // sets. Note that this set uses uac where the earlier set uses uca.
    target.dashUabVoltage1 = Utils.findRequiredViewAsType(source, R.id.dash_uab_voltage1, "field 'dashUabVoltage1'", DashboardView.class);
    target.tvUabVoltage1 = Utils.findRequiredViewAsType(source, R.id.tv_uab_voltage1, "field 'tvUabVoltage1'", TextView.class);
    target.dashUbcVoltage1 = Utils.findRequiredViewAsType(source, R.id.dash_ubc_voltage1, "field 'dashUbcVoltage1'", DashboardView.class);
    target.tvUbcVoltage1 = Utils.findRequiredViewAsType(source, R.id.tv_ubc_voltage1, "field 'tvUbcVoltage1'", TextView.class);
    target.dashUacVoltage1 = Utils.findRequiredViewAsType(source, R.id.dash_uac_voltage1, "field 'dashUacVoltage1'", DashboardView.class);
    target.tvUacVoltage1 = Utils.findRequiredViewAsType(source, R.id.tv_uac_voltage1, "field 'tvUacVoltage1'", TextView.class);
    target.dashUaVoltage1 = Utils.findRequiredViewAsType(source, R.id.dash_ua_voltage1, "field 'dashUaVoltage1'", DashboardView.class);
    target.tvUaVoltage1 = Utils.findRequiredViewAsType(source, R.id.tv_ua_voltage1, "field 'tvUaVoltage1'", TextView.class);
    target.dashUbVoltage1 = Utils.findRequiredViewAsType(source, R.id.dash_ub_voltage1, "field 'dashUbVoltage1'", DashboardView.class);
    target.tvUbVoltage1 = Utils.findRequiredViewAsType(source, R.id.tv_ub_voltage1, "field 'tvUbVoltage1'", TextView.class);
    target.dashUcVoltage1 = Utils.findRequiredViewAsType(source, R.id.dash_uc_voltage1, "field 'dashUcVoltage1'", DashboardView.class);
    target.tvUcVoltage1 = Utils.findRequiredViewAsType(source, R.id.tv_uc_voltage1, "field 'tvUcVoltage1'", TextView.class);
    // dash_ia_currents and its siblings are separate ids from dash_Ia_current and the others
    // above, so the two current gauges per letter bind to different views.
    target.dashIaCurrents = Utils.findRequiredViewAsType(source, R.id.dash_ia_currents, "field 'dashIaCurrents'", DashboardView.class);
    target.tvIaCurrents = Utils.findRequiredViewAsType(source, R.id.tv_ia_currents, "field 'tvIaCurrents'", TextView.class);
    target.dashIbCurrents = Utils.findRequiredViewAsType(source, R.id.dash_ib_currents, "field 'dashIbCurrents'", DashboardView.class);
    target.tvIbCurrents = Utils.findRequiredViewAsType(source, R.id.tv_ib_currents, "field 'tvIbCurrents'", TextView.class);
    target.dashIcCurrents = Utils.findRequiredViewAsType(source, R.id.dash_ic_currents, "field 'dashIcCurrents'", DashboardView.class);
    target.tvIcCurrents = Utils.findRequiredViewAsType(source, R.id.tv_ic_currents, "field 'tvIcCurrents'", TextView.class);
    // The last lookup, typed as the androidx RecyclerView. A RecyclerView from another package
    // under this id fails the cast.
    target.rvOtherState = Utils.findRequiredViewAsType(source, R.id.rv_other_state, "field 'rvOtherState'", RecyclerView.class);
  }

  /**
   * Can be called once per binding. It detaches the activity first, then drops every view
   * reference the constructor set.
   */
  @Override
  public void unbind() {
    // Reads the field into a local so the guard and the nulling below work on one snapshot, even
    // though this.target is cleared before the fields are.
    DataShowActivity target = this.target;
    // Turns a second unbind into an explicit error rather than a NullPointerException on the first
    // field write.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the guard above. The binding
    // itself then holds no reference to the activity.
    this.target = null;

    // Every field assigned in the constructor is reset to null here, in the same order. The
    // activity then keeps no references into the detached view hierarchy, and reading any of these
    // fields afterwards yields null.
    target.tvTitle = null;
    target.tvTime = null;
    target.wavePowerConsumption = null;
    target.tvPowerConsumption = null;
    target.waveCapacity = null;
    target.tvCapacity = null;
    target.waveDeliveryWeight = null;
    target.tvDeliveryWeight = null;
    target.waveDealTotal = null;
    target.tvDealTotal = null;
    target.dashUaVoltage = null;
    target.tvUaVoltage = null;
    target.dashIaCurrent = null;
    target.tvIaCurrent = null;
    target.dashUabVoltage = null;
    target.tvUabVoltage = null;
    target.dashUbVoltage = null;
    target.tvUbVoltage = null;
    target.dashIbCurrent = null;
    target.tvIbCurrent = null;
    target.dashUbcVoltage = null;
    target.tvUbcVoltage = null;
    target.dashUcVoltage = null;
    target.tvUcVoltage = null;
    target.dashIcCurrent = null;
    target.tvIcCurrent = null;
    target.dashUcaVoltage = null;
    target.tvUcaVoltage = null;
    // The chart reference is dropped like the others. This only nulls the activity's field and
    // does not touch the chart's own data.
    target.chart = null;
    target.tvHydraulicPressureMotor = null;
    target.tvGrindingMotorPositive = null;
    target.tvGrindingMotorNegative = null;
    target.tvDewateringMotorPositive = null;
    target.tvDewateringMotorNegative = null;
    target.tvMixingMotorPositive = null;
    target.tvMixingMotorNegative = null;
    target.tvPlatformPhotoOxidation = null;
    target.tvWarmControl = null;
    target.tvSprayDustElimination = null;
    // Clearing continues through the standalone TextViews in the same order as they were bound.
    target.tvFlushFan1 = null;
    target.dashFermentInnerTemp1 = null;
    target.tvFermentInnerTemp1 = null;
    target.dashFermentInnerTemp2 = null;
    target.tvFermentInnerTemp2 = null;
    target.dashFermentInnerTemp3 = null;
    target.tvFermentInnerTemp3 = null;
    target.dashFermentInnerTemp4 = null;
    target.tvFermentInnerTemp4 = null;
    target.tvPlatformLight = null;
    target.tvDewateringClean = null;
    target.tvTopCoverOpen = null;
    target.tvTopCoverClose = null;
    target.tvWindlassRise = null;
    target.tvWindlassDown = null;
    target.wavePowerTotal = null;
    target.tvPowerTotal = null;
    target.ivBoard = null;
    target.tvServiceState = null;
    // The custom curve chart is nulled here. Code that still draws on it after unbind would see a
    // null field.
    target.curveChartView = null;
    target.waveElectricityTotal = null;
    target.tvElectricityTotal = null;
    target.waveElectricityDay = null;
    target.tvElectricityDay = null;
    // The suffixed voltage pairs are cleared separately from the unsuffixed ones above, because
    // they are distinct fields.
    target.dashUabVoltage1 = null;
    target.tvUabVoltage1 = null;
    target.dashUbcVoltage1 = null;
    target.tvUbcVoltage1 = null;
    target.dashUacVoltage1 = null;
    target.tvUacVoltage1 = null;
    target.dashUaVoltage1 = null;
    target.tvUaVoltage1 = null;
    target.dashUbVoltage1 = null;
    target.tvUbVoltage1 = null;
    target.dashUcVoltage1 = null;
    target.tvUcVoltage1 = null;
    target.dashIaCurrents = null;
    target.tvIaCurrents = null;
    target.dashIbCurrents = null;
    target.tvIbCurrents = null;
    target.dashIcCurrents = null;
    target.tvIcCurrents = null;
    // This is the last field the constructor assigns, so after this line no bound view remains
    // reachable through the activity's fields.
    target.rvOtherState = null;
  }
}
