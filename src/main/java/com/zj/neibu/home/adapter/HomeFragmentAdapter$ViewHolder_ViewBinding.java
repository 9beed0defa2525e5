/*
 * Looks up the two views of a HomeFragmentAdapter.ViewHolder by id in the row view and stores them
 * in the holder's fields, then clears them again in unbind.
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

public class HomeFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeFragmentAdapter.ViewHolder target;

  @UiThread
  public HomeFragmentAdapter$ViewHolder_ViewBinding(HomeFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view is not of the given
    // class, so a mismatched layout fails here.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_sy_name = Utils.findRequiredViewAsType(source, R.id.iv_sy_name, "field 'iv_sy_name'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_sy_name = null;
  }
}
