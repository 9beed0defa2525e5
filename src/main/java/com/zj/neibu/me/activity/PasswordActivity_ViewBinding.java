/*
 * Looks up PasswordActivity's title bar and three password fields by id and sends bt_confirm
 * clicks to the activity's onClick. unbind clears those fields and the listener, and can run only
 * once.
 */
package com.zj.neibu.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.neibu.R;
import com.zj.neibu.view.TitleBarView;

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  private View view7f080062;

  @UiThread
  public PasswordActivity_ViewBinding(PasswordActivity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    // Each field is bound as a TextView; a missing id or a view of another type throws at bind
    // time.
    target.et_old_password = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'et_old_password'", TextView.class);
    target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", TextView.class);
    target.et_confirm_passward = Utils.findRequiredViewAsType(source, R.id.et_confirm_passward, "field 'et_confirm_passward'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    view7f080062 = view;
    // Debounced, so rapid taps on bt_confirm do not reach onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordActivity target = this.target;
    // A repeat unbind throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.et_old_password = null;
    target.et_new_password = null;
    target.et_confirm_passward = null;

    // Removes the listener so the button no longer calls into the released activity.
    view7f080062.setOnClickListener(null);
    view7f080062 = null;
  }
}
