/*
 * Connects ChangenarneActivity's titleBarView and et_nickname fields to their views by id and
 * nulls both on unbind. The one-argument constructor looks them up under the activity window's
 * decor view, so it must run after setContentView.
 */
package com.zj.neibu.me.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.neibu.R;
import com.zj.neibu.view.TitleBarView;

public class ChangenarneActivity_ViewBinding implements Unbinder {
  private ChangenarneActivity target;

  @UiThread
  public ChangenarneActivity_ViewBinding(ChangenarneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangenarneActivity_ViewBinding(ChangenarneActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    // Throws at bind time if the layout lacks et_nickname or it is not an EditText, instead of
    // leaving the field null.
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangenarneActivity target = this.target;
    // Only one unbind is allowed per binding. target is cleared before the fields, so a second
    // call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.et_nickname = null;
  }
}
