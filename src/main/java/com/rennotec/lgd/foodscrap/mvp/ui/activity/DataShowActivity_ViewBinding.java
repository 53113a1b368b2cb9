/*
 * Wires DataShowActivity's view fields to the views of its layout and later releases them,
 * following ButterKnife's Unbinder contract. The constructor looks up each id under a root view
 * and stores the cast view in the matching field of the activity. unbind forgets the activity and
 * then sets every one of those fields back to null. Binding must come before unbind, and unbind
 * may run only once: a second call finds no activity and throws. Each field set in the constructor
 * has a matching null assignment in unbind, so the two lists must be edited together.
 */
package com.rennotec.lgd.foodscrap.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.rennotec.lgd.foodscrap.R;
import com.rennotec.lgd.wastegas.view.DashboardView;
import com.rennotec.lgd.wastegas.view.WaterWaveView1;

/**
 * Holds no views of its own; every found view lives in a field of the activity, so this object
 * only remembers which activity to clear.
 */
public class DataShowActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private DataShowActivity target;

  /**
   * Uses the window's decor view as the search root, so ids are resolved across the whole activity
   * window. The activity's content layout must already be set, or the first required lookup fails.
   */
  public DataShowActivity_ViewBinding(DataShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the same lookups can run against any view tree that contains these
   * ids.
   */
  public DataShowActivity_ViewBinding(DataShowActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the field description, when the
    // id is absent under source or the view is not of the given class. A layout change that drops
    // or retypes any of these views therefore fails here at binding time, not later on first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The next eight lines form four pairs: a WaterWaveView1 and the TextView after it, bound to
    // ids that share the same suffix.
    target.wavePowerConsumption = Utils.findRequiredViewAsType(source, R.id.wave_power_consumption, "field 'wavePowerConsumption'", WaterWaveView1.class);
    target.tvPowerConsumption = Utils.findRequiredViewAsType(source, R.id.tv_power_consumption, "field 'tvPowerConsumption'", TextView.class);
    target.waveCapacity = Utils.findRequiredViewAsType(source, R.id.wave_capacity, "field 'waveCapacity'", WaterWaveView1.class);
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'tvCapacity'", TextView.class);
    target.waveDeliveryWeight = Utils.findRequiredViewAsType(source, R.id.wave_delivery_weight, "field 'waveDeliveryWeight'", WaterWaveView1.class);
    target.tvDeliveryWeight = Utils.findRequiredViewAsType(source, R.id.tv_delivery_weight, "field 'tvDeliveryWeight'", TextView.class);
    target.waveDealTotal = Utils.findRequiredViewAsType(source, R.id.wave_deal_total, "field 'waveDealTotal'", WaterWaveView1.class);
    target.tvDealTotal = Utils.findRequiredViewAsType(source, R.id.tv_deal_total, "field 'tvDealTotal'", TextView.class);
    // Nine DashboardView/TextView pairs follow, up to the chart line, again matched by a shared id
    // suffix. Ids in this group mix letter case (dash_Ia_current beside dash_ua_voltage), and each
    // must match the layout's spelling exactly.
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
    // Bound as MPAndroidChart's CombinedChart; a layout view of another chart class fails the type
    // check here.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", CombinedChart.class);
    // Eleven TextView-only bindings follow, with no paired gauge.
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
    // Four DashboardView/TextView pairs numbered 1 to 4; within each pair the id and the field
    // share the same number.
    target.dashFermentInnerTemp1 = Utils.findRequiredViewAsType(source, R.id.dash_ferment_inner_temp1, "field 'dashFermentInnerTemp1'", DashboardView.class);
    target.tvFermentInnerTemp1 = Utils.findRequiredViewAsType(source, R.id.tv_ferment_inner_temp1, "field 'tvFermentInnerTemp1'", TextView.class);
    target.dashFermentInnerTemp2 = Utils.findRequiredViewAsType(source, R.id.dash_ferment_inner_temp2, "field 'dashFermentInnerTemp2'", DashboardView.class);
    target.tvFermentInnerTemp2 = Utils.findRequiredViewAsType(source, R.id.tv_ferment_inner_temp2, "field 'tvFermentInnerTemp2'", TextView.class);
    target.dashFermentInnerTemp3 = Utils.findRequiredViewAsType(source, R.id.dash_ferment_inner_temp3, "field 'dashFermentInnerTemp3'", DashboardView.class);
    target.tvFermentInnerTemp3 = Utils.findRequiredViewAsType(source, R.id.tv_ferment_inner_temp3, "field 'tvFermentInnerTemp3'", TextView.class);
    target.dashFermentInnerTemp4 = Utils.findRequiredViewAsType(source, R.id.dash_ferment_inner_temp4, "field 'dashFermentInnerTemp4'", DashboardView.class);
    target.tvFermentInnerTemp4 = Utils.findRequiredViewAsType(source, R.id.tv_ferment_inner_temp4, "field 'tvFermentInnerTemp4'", TextView.class);
    // Six more plain TextViews, then a final wave/text pair in the same pattern as the first
    // group.
    target.tvPlatformLight = Utils.findRequiredViewAsType(source, R.id.tv_platform_light, "field 'tvPlatformLight'", TextView.class);
    target.tvDewateringClean = Utils.findRequiredViewAsType(source, R.id.tv_dewatering_clean, "field 'tvDewateringClean'", TextView.class);
    target.tvTopCoverOpen = Utils.findRequiredViewAsType(source, R.id.tv_top_cover_open, "field 'tvTopCoverOpen'", TextView.class);
    target.tvTopCoverClose = Utils.findRequiredViewAsType(source, R.id.tv_top_cover_close, "field 'tvTopCoverClose'", TextView.class);
    target.tvWindlassRise = Utils.findRequiredViewAsType(source, R.id.tv_windlass_rise, "field 'tvWindlassRise'", TextView.class);
    target.tvWindlassDown = Utils.findRequiredViewAsType(source, R.id.tv_windlass_down, "field 'tvWindlassDown'", TextView.class);
    target.wavePowerTotal = Utils.findRequiredViewAsType(source, R.id.wave_power_total, "field 'wavePowerTotal'", WaterWaveView1.class);
    target.tvPowerTotal = Utils.findRequiredViewAsType(source, R.id.tv_power_total, "field 'tvPowerTotal'", TextView.class);
    // The only ImageView lookup. The class check is a cast to ImageView, so an ImageView subclass
    // in the layout also passes.
    target.ivBoard = Utils.findRequiredViewAsType(source, R.id.iv_board, "field 'ivBoard'", ImageView.class);
    // Last binding; anything added after it needs a matching null assignment at the end of unbind.
    target.tvServiceState = Utils.findRequiredViewAsType(source, R.id.tv_service_state, "field 'tvServiceState'", TextView.class);
  }

  /**
   * Must be called at most once per binding; after it the activity no longer holds references to
   * any of the bound views.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so the field can be cleared before the view fields are reset.
    DataShowActivity target = this.target;
    // A null here means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call hits the check above instead of touching the activity
    // again.
    this.target = null;

    // Resets every field assigned in the constructor, in the same order, so a missing or extra
    // entry shows up when the two lists are compared.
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
    // The chart reference is cleared like the plain views; nothing here detaches listeners or data
    // from the chart itself.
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
    target.tvFlushFan1 = null;
    // Gauge and text fields for the four numbered readings are cleared in pairs, mirroring their
    // lookups.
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
    // Final reset; from here on every bound field of the activity is null, so code that still
    // touches them gets a NullPointerException.
    target.tvServiceState = null;
  }
}
