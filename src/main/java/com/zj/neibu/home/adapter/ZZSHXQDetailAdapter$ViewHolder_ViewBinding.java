/*
 * Finds the single rounded image view in a ZZSHXQDetailAdapter row, stores it in the holder, and
 * nulls it on unbind. Unbind clears the kept holder first, so a second call throws
 * IllegalStateException.
 */
package com.zj.neibu.home.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zj.neibu.R;

public class ZZSHXQDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZZSHXQDetailAdapter.ViewHolder target;

  @UiThread
  public ZZSHXQDetailAdapter$ViewHolder_ViewBinding(ZZSHXQDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The view found under this id must be a RoundedImageView, not just any ImageView, or the
    // lookup throws.
    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZZSHXQDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv = null;
  }
}
