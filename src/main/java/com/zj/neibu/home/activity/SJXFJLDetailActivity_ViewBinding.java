/*
 * Binds SJXFJLDetailActivity's title bar and XRecyclerView by view id and clears both fields again
 * on unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root.
 */
package com.zj.neibu.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.neibu.R;
import com.zj.neibu.view.TitleBarView;

public class SJXFJLDetailActivity_ViewBinding implements Unbinder {
  private SJXFJLDetailActivity target;

  @UiThread
  public SJXFJLDetailActivity_ViewBinding(SJXFJLDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SJXFJLDetailActivity_ViewBinding(SJXFJLDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with this field description when the id is missing or the view
    // is of another type.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SJXFJLDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.xrv = null;
  }
}
