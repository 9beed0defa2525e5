/*
 * Binds the holder's single image field to its view in an item layout and later clears it. The
 * constructor looks the view up once and keeps the holder. Unbind can succeed only once, because a
 * second call finds the kept holder already null and throws.
 */
package com.zj.neibu.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.neibu.R;

public class TPSHXQActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TPSHXQActivityAdapter.ViewHolder target;

  @UiThread
  public TPSHXQActivityAdapter$ViewHolder_ViewBinding(TPSHXQActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws an exception naming the field if the id is absent from the row or the view
    // is not an ImageView.
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TPSHXQActivityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_1 = null;
  }
}
