/*
 * Connects the four text fields of the detail row holder to views found in the row, and drops them
 * again on unbind. The kept holder reference marks whether binding is still live. The constructor
 * sets it, and unbind clears it first and then nulls each field.
 */
package com.zj.neibu.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.neibu.R;

public class YHXFJLDetailActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YHXFJLDetailActivityAdapter.ViewHolder target;

  @UiThread
  public YHXFJLDetailActivityAdapter$ViewHolder_ViewBinding(YHXFJLDetailActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or its
    // view is not a TextView.
    target.tv_current_time = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tv_current_time'", TextView.class);
    target.tv_Monetary = Utils.findRequiredViewAsType(source, R.id.tv_Monetary, "field 'tv_Monetary'", TextView.class);
    target.tv_coil = Utils.findRequiredViewAsType(source, R.id.tv_coil, "field 'tv_coil'", TextView.class);
    target.tv_Business = Utils.findRequiredViewAsType(source, R.id.tv_Business, "field 'tv_Business'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YHXFJLDetailActivityAdapter.ViewHolder target = this.target;
    // Checking for null here makes a second unbind fail at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_current_time = null;
    target.tv_Monetary = null;
    target.tv_coil = null;
    target.tv_Business = null;
  }
}
