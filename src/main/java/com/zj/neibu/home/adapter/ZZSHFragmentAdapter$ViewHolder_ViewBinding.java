/*
 * Attaches the five text views of ZZSHFragmentAdapter's holder by id from a row view and detaches
 * them on unbind. The binder keeps the holder until unbind, which nulls this reference before the
 * fields. Unbind can therefore succeed only once, and a repeated call throws.
 */
package com.zj.neibu.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.neibu.R;

public class ZZSHFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZZSHFragmentAdapter.ViewHolder target;

  @UiThread
  public ZZSHFragmentAdapter$ViewHolder_ViewBinding(ZZSHFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, fails here with an exception that names the
    // field, so the layout and the holder must stay in step.
    target.tv_sd = Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'tv_sd'", TextView.class);
    target.tv_zzsh_name = Utils.findRequiredViewAsType(source, R.id.tv_zzsh_name, "field 'tv_zzsh_name'", TextView.class);
    target.tv_zzsh_sex = Utils.findRequiredViewAsType(source, R.id.tv_zzsh_sex, "field 'tv_zzsh_sex'", TextView.class);
    target.tv_zzsh_sfzh = Utils.findRequiredViewAsType(source, R.id.tv_zzsh_sfzh, "field 'tv_zzsh_sfzh'", TextView.class);
    target.tv_zzsh_dz = Utils.findRequiredViewAsType(source, R.id.tv_zzsh_dz, "field 'tv_zzsh_dz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZZSHFragmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sd = null;
    target.tv_zzsh_name = null;
    target.tv_zzsh_sex = null;
    target.tv_zzsh_sfzh = null;
    target.tv_zzsh_dz = null;
  }
}
