/*
 * Looks up each view that FrontEndActivity needs from its layout by resource id and stores it into
 * the activity's matching field, checking that the view has the expected class. unbind later sets
 * every one of those fields back to null. The one-argument constructor searches the window's decor
 * view, so it only finds the views once the activity's content view has been set. A binding object
 * can be unbound once; a second unbind throws.
 */
package com.rennotec.lgd.wastegas.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.rennotec.lgd.wastegas.R;
import com.rennotec.lgd.wastegas.view.DashboardView;
import com.rennotec.lgd.wastegas.view.WaterWaveView1;

/**
 * Binds the text views, wave views, dashboard views and bar chart in one constructor and releases
 * them in one unbind call; the two lists must be kept in step when a field is added or removed.
 */
public class FrontEndActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private FrontEndActivity target;

  /**
   * Uses the whole window view tree as the search root, so every id below must be found somewhere
   * in the activity's window, not just in one sub-layout.
   */
  public FrontEndActivity_ViewBinding(FrontEndActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets a caller bind from any view root. Each lookup is a required one: a missing id or a view
   * of another class fails with an exception whose message carries the quoted field name.
   */
  public FrontEndActivity_ViewBinding(FrontEndActivity target, View source) {
    this.target = target;

    // Assignments run top to bottom, so if a later lookup fails, the fields already assigned above
    // it stay set on the activity.
    target.ivBoard = Utils.findRequiredViewAsType(source, R.id.iv_board, "field 'ivBoard'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvServiceState = Utils.findRequiredViewAsType(source, R.id.tv_service_state, "field 'tvServiceState'", TextView.class);
    target.tvPs = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tvPs'", TextView.class);
    target.tvTs = Utils.findRequiredViewAsType(source, R.id.tv_ts, "field 'tvTs'", TextView.class);
    target.tvYy = Utils.findRequiredViewAsType(source, R.id.tv_yy, "field 'tvYy'", TextView.class);
    target.tvTsss = Utils.findRequiredViewAsType(source, R.id.tv_tsss, "field 'tvTsss'", TextView.class);
    target.tvDgkq = Utils.findRequiredViewAsType(source, R.id.tv_dgkq, "field 'tvDgkq'", TextView.class);
    target.tvDggb = Utils.findRequiredViewAsType(source, R.id.tv_dggb, "field 'tvDggb'", TextView.class);
    target.tvTsxj = Utils.findRequiredViewAsType(source, R.id.tv_tsxj, "field 'tvTsxj'", TextView.class);
    target.tvTspl = Utils.findRequiredViewAsType(source, R.id.tv_tspl, "field 'tvTspl'", TextView.class);
    // The wave views must be declared as WaterWaveView1 in the layout; each one is followed by the
    // text view that pairs with it.
    target.waveKwTotal = Utils.findRequiredViewAsType(source, R.id.wave_kw_total, "field 'waveKwTotal'", WaterWaveView1.class);
    target.tvKwTotal = Utils.findRequiredViewAsType(source, R.id.tv_kw_total, "field 'tvKwTotal'", TextView.class);
    target.waveKwhTotal = Utils.findRequiredViewAsType(source, R.id.wave_kwh_total, "field 'waveKwhTotal'", WaterWaveView1.class);
    target.tvKwhTotal = Utils.findRequiredViewAsType(source, R.id.tv_kwh_total, "field 'tvKwhTotal'", TextView.class);
    target.waveKgTotal = Utils.findRequiredViewAsType(source, R.id.wave_kg_total, "field 'waveKgTotal'", WaterWaveView1.class);
    target.tvKgTotal = Utils.findRequiredViewAsType(source, R.id.tv_kg_total, "field 'tvKgTotal'", TextView.class);
    target.waveKgOneTotal = Utils.findRequiredViewAsType(source, R.id.wave_kg_one_total, "field 'waveKgOneTotal'", WaterWaveView1.class);
    target.tvKgOneTotal = Utils.findRequiredViewAsType(source, R.id.tv_kg_one_total, "field 'tvKgOneTotal'", TextView.class);
    // The view with id chart must be an MPAndroidChart BarChart; any other chart class fails the
    // type check.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
    target.tvPtgyd = Utils.findRequiredViewAsType(source, R.id.tv_ptgyd, "field 'tvPtgyd'", TextView.class);
    target.tvClgyd = Utils.findRequiredViewAsType(source, R.id.tv_clgyd, "field 'tvClgyd'", TextView.class);
    target.tvJlgb = Utils.findRequiredViewAsType(source, R.id.tv_jlgb, "field 'tvJlgb'", TextView.class);
    target.tvClcm = Utils.findRequiredViewAsType(source, R.id.tv_clcm, "field 'tvClcm'", TextView.class);
    // The voltage and current dashboards must be DashboardView instances, and each one is bound
    // next to its text view.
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
    target.dashIaCurrents = Utils.findRequiredViewAsType(source, R.id.dash_ia_currents, "field 'dashIaCurrents'", DashboardView.class);
    target.tvIaCurrents = Utils.findRequiredViewAsType(source, R.id.tv_ia_currents, "field 'tvIaCurrents'", TextView.class);
    target.dashIbCurrents = Utils.findRequiredViewAsType(source, R.id.dash_ib_currents, "field 'dashIbCurrents'", DashboardView.class);
    target.tvIbCurrents = Utils.findRequiredViewAsType(source, R.id.tv_ib_currents, "field 'tvIbCurrents'", TextView.class);
    target.dashIcCurrents = Utils.findRequiredViewAsType(source, R.id.dash_ic_currents, "field 'dashIcCurrents'", DashboardView.class);
    target.tvIcCurrents = Utils.findRequiredViewAsType(source, R.id.tv_ic_currents, "field 'tvIcCurrents'", TextView.class);
    // Last lookup; once this line is reached every field listed in unbind holds a view.
    target.tvZyb = Utils.findRequiredViewAsType(source, R.id.tv_zyb, "field 'tvZyb'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local first so the fields can still be cleared after the member
    // reference is dropped.
    FrontEndActivity target = this.target;
    // Throws on a second call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference before clearing the fields, so a repeated call fails at the check above.
    this.target = null;

    // Clears every bound field so that the activity no longer keeps references to its views after
    // unbinding.
    target.ivBoard = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvServiceState = null;
    target.tvPs = null;
    target.tvTs = null;
    target.tvYy = null;
    target.tvTsss = null;
    target.tvDgkq = null;
    target.tvDggb = null;
    target.tvTsxj = null;
    target.tvTspl = null;
    target.waveKwTotal = null;
    target.tvKwTotal = null;
    target.waveKwhTotal = null;
    target.tvKwhTotal = null;
    target.waveKgTotal = null;
    target.tvKgTotal = null;
    target.waveKgOneTotal = null;
    target.tvKgOneTotal = null;
    target.chart = null;
    target.tvPtgyd = null;
    target.tvClgyd = null;
    target.tvJlgb = null;
    target.tvClcm = null;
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
    target.tvZyb = null;
  }
}
