/*
 * Binds the tv_broad view to HomeActivity.mBroad and routes its long presses to onLongAdminClick,
 * returning that method's result as the listener's answer. unbind clears the field, detaches the
 * listener and throws if it is called twice.
 */
package com.rennotec.lgd.wastegas.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennotec.lgd.wastegas.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View broadView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_broad, "field 'mBroad' and method 'onLongAdminClick'");
    target.mBroad = Utils.castView(view, R.id.tv_broad, "field 'mBroad'", TextView.class);
    // Kept so that unbind can remove the long-click listener, because the activity's field has
    // already been nulled by then.
    broadView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clicked) {
        return target.onLongAdminClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBroad = null;

    broadView.setOnLongClickListener(null);
    broadView = null;
  }
}
