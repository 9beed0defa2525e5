/*
 * Looks up the five text views of a StoreAdapter.MyHolder by id in the row view and stores them in
 * the holder. unbind nulls them and forgets the holder, throwing if it is called again.
 */
package com.zj.neibu.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.neibu.R;

public class StoreAdapter$MyHolder_ViewBinding implements Unbinder {
  private StoreAdapter.MyHolder target;

  @UiThread
  public StoreAdapter$MyHolder_ViewBinding(StoreAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_name_item = Utils.findRequiredViewAsType(source, R.id.tv_name_item, "field 'tv_name_item'", TextView.class);
    target.tv_sj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tv_sj'", TextView.class);
    target.tv_monetary = Utils.findRequiredViewAsType(source, R.id.tv_monetary, "field 'tv_monetary'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // Like each lookup here, this throws at binding time if the layout has no view with the id or
    // the view is not a TextView.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first lets the check above catch any later call.
    this.target = null;

    target.tv_name_item = null;
    target.tv_sj = null;
    target.tv_monetary = null;
    target.tv_phone = null;
    target.tv_type = null;
  }
}
