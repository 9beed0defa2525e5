/*
 * Binds the four text views of YHXQAdapter's row holder from a row view and releases them on
 * unbind. The constructor must receive the row the holder wraps. After unbind the fields are null,
 * and a second unbind throws an IllegalStateException.
 */
package com.zj.neibu.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.neibu.R;

public class YHXQAdapter$MyHolder_ViewBinding implements Unbinder {
  private YHXQAdapter.MyHolder target;

  @UiThread
  public YHXQAdapter$MyHolder_ViewBinding(YHXQAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_name_item = Utils.findRequiredViewAsType(source, R.id.tv_name_item, "field 'tv_name_item'", TextView.class);
    target.tv_sj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tv_sj'", TextView.class);
    target.tv_monetary = Utils.findRequiredViewAsType(source, R.id.tv_monetary, "field 'tv_monetary'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YHXQAdapter.MyHolder target = this.target;
    // Clearing this.target before the fields makes any later unbind fail fast instead of nulling
    // an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name_item = null;
    target.tv_sj = null;
    target.tv_monetary = null;
    target.tv_type = null;
  }
}
