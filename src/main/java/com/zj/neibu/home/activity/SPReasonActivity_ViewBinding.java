/*
 * Connects SPReasonActivity's fields to the views with matching ids and routes clicks on the
 * submit button to the activity's onClick. The click passes through a DebouncingOnClickListener,
 * which drops a click that arrives while an earlier one is still being handled, so a quick double
 * tap does not start two uploads. unbind clears the fields, removes the click listener and forgets
 * the activity, and it may run only once.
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

public class SPReasonActivity_ViewBinding implements Unbinder {
  private SPReasonActivity target;

  /**
   * Keeps the submit button apart from the activity's field, so unbind can still reach it to
   * remove the listener after that field is nulled.
   */
  private View view7f080064;

  @UiThread
  public SPReasonActivity_ViewBinding(SPReasonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SPReasonActivity_ViewBinding(final SPReasonActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.et_reason_1 = Utils.findRequiredViewAsType(source, R.id.et_reason_1, "field 'et_reason_1'", EditText.class);
    target.tv_btg = Utils.findRequiredViewAsType(source, R.id.tv_btg, "field 'tv_btg'", TextView.class);
    View view;
    // Looked up as a plain View first because it serves both as the Button field and as the holder
    // of the click listener. The message names both uses if the lookup fails.
    view = Utils.findRequiredView(source, R.id.bt_sp_submit, "field 'bt_sp_submit' and method 'onClick'");
    target.bt_sp_submit = Utils.castView(view, R.id.bt_sp_submit, "field 'bt_sp_submit'", Button.class);
    view7f080064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through, and the activity's onClick checks its id before
        // uploading.
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SPReasonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.et_reason_1 = null;
    target.tv_btg = null;
    target.bt_sp_submit = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    view7f080064.setOnClickListener(null);
    view7f080064 = null;
  }
}
