/*
 * Looks up an image view and five text views of a SPSHFragmentAdapter.ViewHolder by id in the row
 * view and stores them in the holder. unbind nulls all six fields and forgets the holder, and a
 * second call throws because target is already null.
 */
package com.zj.neibu.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.neibu.R;

public class SPSHFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SPSHFragmentAdapter.ViewHolder target;

  @UiThread
  public SPSHFragmentAdapter$ViewHolder_ViewBinding(SPSHFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.im_head_item = Utils.findRequiredViewAsType(source, R.id.im_head_item, "field 'im_head_item'", ImageView.class);
    target.tv_name_item = Utils.findRequiredViewAsType(source, R.id.tv_name_item, "field 'tv_name_item'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
    // tv_delete is bound as a plain TextView; the adapter attaches the click listener to it during
    // binding, not here.
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SPSHFragmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_head_item = null;
    target.tv_name_item = null;
    target.tv_content = null;
    target.tv_tel = null;
    target.tv_site = null;
    target.tv_delete = null;
  }
}
