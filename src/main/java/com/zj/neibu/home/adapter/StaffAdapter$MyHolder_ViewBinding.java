/*
 * Looks up a RoundedImageView and five text views of a StaffAdapter.MyHolder by id in the row view
 * and stores them in the holder. unbind nulls each field and forgets the holder, so it works once
 * only.
 */
package com.zj.neibu.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zj.neibu.R;

public class StaffAdapter$MyHolder_ViewBinding implements Unbinder {
  private StaffAdapter.MyHolder target;

  @UiThread
  public StaffAdapter$MyHolder_ViewBinding(StaffAdapter.MyHolder target, View source) {
    this.target = target;

    // The layout's icon view must really be a RoundedImageView; if it is any other class,
    // findRequiredViewAsType throws here.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundedImageView.class);
    target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
    target.tv_sj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tv_sj'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_store_address = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tv_store_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a later unbind call hit the
    // exception above.
    this.target = null;

    target.icon = null;
    target.tv_store = null;
    target.tv_sj = null;
    target.tv_name = null;
    target.tv_state = null;
    target.tv_store_address = null;
  }
}
