/*
 * Connects the title bar and record list of a YHXFJLDetailActivity to its fields, searching the
 * activity's decor view by default. No clicks are bound here, so unbind only clears fields.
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

public class YHXFJLDetailActivity_ViewBinding implements Unbinder {
  private YHXFJLDetailActivity target;

  @UiThread
  public YHXFJLDetailActivity_ViewBinding(YHXFJLDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YHXFJLDetailActivity_ViewBinding(YHXFJLDetailActivity target, View source) {
    this.target = target;

    // Both lookups are required, so a missing id fails here at construction.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YHXFJLDetailActivity target = this.target;
    // Only the first unbind succeeds; after that target is null and the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.xrv = null;
  }
}
