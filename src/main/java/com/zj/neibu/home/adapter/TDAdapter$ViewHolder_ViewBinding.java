/*
 * Connects a TDAdapter.ViewHolder to its row. The constructor fills the holder's two text fields
 * from the row view, and unbind sets them back to null so the holder no longer points at those
 * views.
 */
package com.zj.neibu.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.neibu.R;

public class TDAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TDAdapter.ViewHolder target;

  @UiThread
  public TDAdapter$ViewHolder_ViewBinding(TDAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the row or the view found is not a
    // TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TDAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_quantity = null;
  }
}
