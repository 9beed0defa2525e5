/*
 * Connects a ZZSHFragment to its layout by finding the required list view by id and assigning it
 * to the fragment, and unbind nulls it again.
 */
package com.zj.neibu.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.neibu.R;

public class ZZSHFragment_ViewBinding implements Unbinder {
  private ZZSHFragment target;

  @UiThread
  public ZZSHFragment_ViewBinding(ZZSHFragment target, View source) {
    this.target = target;

    target.xrv_zz = Utils.findRequiredViewAsType(source, R.id.xrv_zz, "field 'xrv_zz'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZZSHFragment target = this.target;
    // unbind works only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv_zz = null;
  }
}
