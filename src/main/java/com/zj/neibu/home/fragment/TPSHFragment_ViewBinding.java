/*
 * Connects a TPSHFragment to its inflated layout: the constructor looks up the required list and
 * text views by id and stores them in the fragment's fields, and unbind clears them again.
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

public class TPSHFragment_ViewBinding implements Unbinder {
  private TPSHFragment target;

  @UiThread
  public TPSHFragment_ViewBinding(TPSHFragment target, View source) {
    this.target = target;

    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.tv_home1 = Utils.findRequiredViewAsType(source, R.id.tv_home1, "field 'tv_home1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TPSHFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.tv_home1 = null;
  }
}
