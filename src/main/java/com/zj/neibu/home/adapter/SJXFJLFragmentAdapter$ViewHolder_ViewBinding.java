/*
 * Looks up the two text views of a SJXFJLFragmentAdapter.ViewHolder by id in the row view, storing
 * them in the holder, and nulls them in unbind.
 */
package com.zj.neibu.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.neibu.R;

public class SJXFJLFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SJXFJLFragmentAdapter.ViewHolder target;

  @UiThread
  public SJXFJLFragmentAdapter$ViewHolder_ViewBinding(SJXFJLFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_sjmc = Utils.findRequiredViewAsType(source, R.id.tv_sjmc, "field 'tv_sjmc'", TextView.class);
    target.tv_sjdz = Utils.findRequiredViewAsType(source, R.id.tv_sjdz, "field 'tv_sjdz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SJXFJLFragmentAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sjmc = null;
    target.tv_sjdz = null;
  }
}
