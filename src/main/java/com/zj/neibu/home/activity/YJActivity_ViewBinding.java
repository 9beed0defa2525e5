/*
 * Binds YJActivity's list, title bar and total text view fields to views looked up by id in a root
 * view, which defaults to the window decor view, and sets them to null on unbind. Each lookup
 * throws if its view is missing or of the wrong type, so the layout must hold all three ids.
 */
package com.zj.neibu.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.neibu.R;
import com.zj.neibu.view.TitleBarView;

public class YJActivity_ViewBinding implements Unbinder {
  private YJActivity target;

  @UiThread
  public YJActivity_ViewBinding(YJActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YJActivity_ViewBinding(YJActivity target, View source) {
    this.target = target;

    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YJActivity target = this.target;
    // unbind can be called only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.titleBarView = null;
    target.tv_number = null;
  }
}
