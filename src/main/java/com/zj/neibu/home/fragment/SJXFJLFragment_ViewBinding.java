/*
 * Attaches the fragment's xrv field to the list view in its layout and detaches it in unbind,
 * which throws if called a second time.
 */
package com.zj.neibu.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.neibu.R;

public class SJXFJLFragment_ViewBinding implements Unbinder {
  private SJXFJLFragment target;

  @UiThread
  public SJXFJLFragment_ViewBinding(SJXFJLFragment target, View source) {
    this.target = target;

    // Fails at once when the layout lacks this view or the view is not an XRecyclerView.
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SJXFJLFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
  }
}
