/*
 * Connects a YHXFJLFragmentAdapter.ViewHolder to its row. The constructor finds the name and phone
 * TextViews by id and assigns them, and unbind clears both fields so the holder no longer refers
 * to the row's views.
 */
package com.zj.neibu.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.neibu.R;

public class YHXFJLFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YHXFJLFragmentAdapter.ViewHolder target;

  @UiThread
  public YHXFJLFragmentAdapter$ViewHolder_ViewBinding(YHXFJLFragmentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent from layout_yhxfjl_fragment_xrv_item or the view is
    // not a TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YHXFJLFragmentAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_phone = null;
  }
}
