/*
 * Connects a TDXQAdapter.ViewHolder to its row. The constructor looks up one CircleImageView and
 * two TextViews by id and assigns them, and unbind clears all three so the holder drops its
 * references to the views.
 */
package com.zj.neibu.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.neibu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TDXQAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TDXQAdapter.ViewHolder target;

  @UiThread
  public TDXQAdapter$ViewHolder_ViewBinding(TDXQAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when iv_head is absent or is not a CircleImageView, so layout_tdxq_adapter must
    // contain one.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TDXQAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_name = null;
    target.tv_quantity = null;
  }
}
