/*
 * Connects a YHXFJLFragment to its layout: the constructor finds the required list and count text
 * views by id and assigns them to the fragment, and unbind nulls those fields.
 */
package com.zj.neibu.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.neibu.R;

public class YHXFJLFragment_ViewBinding implements Unbinder {
  private YHXFJLFragment target;

  @UiThread
  public YHXFJLFragment_ViewBinding(YHXFJLFragment target, View source) {
    this.target = target;

    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YHXFJLFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.tv_count = null;
  }
}
