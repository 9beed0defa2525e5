/*
 * Looks up the title bar, reason input, counter text and submit button of TPReasonActivity and
 * stores them in its fields, then routes submit-button clicks to the activity's onClick. The
 * one-argument constructor searches the activity's window decor view. The button is also kept here
 * so that unbind can later detach its listener and clear every field.
 */
package com.zj.neibu.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.neibu.R;
import com.zj.neibu.view.TitleBarView;

public class TPReasonActivity_ViewBinding implements Unbinder {
  private TPReasonActivity target;

  /**
   * Holds the submit button so unbind can remove its click listener after the activity's own field
   * has been set to null.
   */
  private View view7f080066;

  @UiThread
  public TPReasonActivity_ViewBinding(TPReasonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TPReasonActivity_ViewBinding(final TPReasonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_tp_submit, "field 'bt_tp_submit' and method 'onClick'");
    target.bt_tp_submit = Utils.castView(view, R.id.bt_tp_submit, "field 'bt_tp_submit'", Button.class);
    view7f080066 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick, so a quick double
    // tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TPReasonActivity target = this.target;
    // A second unbind call throws, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.et_reason = null;
    target.tv_number = null;
    target.bt_tp_submit = null;

    view7f080066.setOnClickListener(null);
    view7f080066 = null;
  }
}
