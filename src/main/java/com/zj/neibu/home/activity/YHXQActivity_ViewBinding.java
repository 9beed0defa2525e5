/*
 * Connects the YHXQActivity's title bar and XRecyclerView fields to views found in a layout, and
 * clears them again on unbind. The one-argument constructor looks them up in the activity's window
 * decor view; a view that is missing or of the wrong type makes the lookup throw.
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

public class YHXQActivity_ViewBinding implements Unbinder {
  private YHXQActivity target;

  @UiThread
  public YHXQActivity_ViewBinding(YHXQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YHXQActivity_ViewBinding(YHXQActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YHXQActivity target = this.target;
    // unbind can run only once, because target is set to null on the first call and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.xrv = null;
  }
}
