/*
 * Connects an XZSJActivityAdapter.ViewHolder to its row. The constructor looks up three TextViews
 * by id and assigns them to the holder's fields, and unbind sets them back to null so the holder
 * no longer refers to the views.
 */
package com.zj.neibu.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.neibu.R;

public class XZSJActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XZSJActivityAdapter.ViewHolder target;

  @UiThread
  public XZSJActivityAdapter$ViewHolder_ViewBinding(XZSJActivityAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent from layout_xzsj_adapter or the view is not a
    // TextView.
    target.tv_sjmc = Utils.findRequiredViewAsType(source, R.id.tv_sjmc, "field 'tv_sjmc'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tv_sj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XZSJActivityAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sjmc = null;
    target.tv_name = null;
    target.tv_sj = null;
  }
}
