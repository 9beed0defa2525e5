/*
 * Connects ZZReasonActivity's title bar, reason field and counter to views in a root view, and
 * sends clicks on the submit button to the activity's onClick. The click listener is ButterKnife's
 * debouncing listener, which ignores a repeat click that follows another too closely. The button
 * is kept in a field so that unbind can remove its listener and drop every reference it set.
 */
package com.zj.neibu.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.neibu.R;
import com.zj.neibu.view.TitleBarView;

public class ZZReasonActivity_ViewBinding implements Unbinder {
  private ZZReasonActivity target;

  /**
   * Holds the submit button so unbind can detach its listener; it is null after unbind.
   */
  private View view7f080065;

  @UiThread
  public ZZReasonActivity_ViewBinding(ZZReasonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZReasonActivity_ViewBinding(final ZZReasonActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.et_reason_zz = Utils.findRequiredViewAsType(source, R.id.et_reason_zz, "field 'et_reason_zz'", EditText.class);
    target.tv_zz = Utils.findRequiredViewAsType(source, R.id.tv_zz, "field 'tv_zz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit_zz, "method 'onClick'");
    view7f080065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZZReasonActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.et_reason_zz = null;
    target.tv_zz = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the activity.
    view7f080065.setOnClickListener(null);
    view7f080065 = null;
  }
}
