/*
 * Connects HomeFragment's three annotated view fields to the views with matching ids under the
 * given root, and clears them again on unbind.
 */
package com.zj.neibu.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.neibu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each lookup throws an exception naming the field if the id is absent or the view has another
   * type, so the layout must contain all three views.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.img_first = Utils.findRequiredViewAsType(source, R.id.img_first, "field 'img_first'", CircleImageView.class);
    target.tv_workers = Utils.findRequiredViewAsType(source, R.id.tv_workers, "field 'tv_workers'", TextView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.img_first = null;
    target.tv_workers = null;
    target.xrv = null;
  }
}
