/*
 * Binds HomeActivity's tv_broad view to its mBroad field and routes long presses on it to
 * onLongAdminClick, whose boolean becomes the listener's result. The view is also kept in
 * tvBroadView, because unbind must remove the listener after the activity field is nulled. unbind
 * throws if called twice.
 */
package com.rennotec.lgd.foodscrap.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennotec.lgd.foodscrap.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View tvBroadView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_broad, "field 'mBroad' and method 'onLongAdminClick'");
    target.mBroad = Utils.castView(view, R.id.tv_broad, "field 'mBroad'", TextView.class);
    tvBroadView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongAdminClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBroad = null;

    tvBroadView.setOnLongClickListener(null);
    tvBroadView = null;
  }
}
