/*
 * Connects a UserAdapter.MyHolder to its row. The constructor looks up one RoundedImageView and
 * five TextViews by id and assigns them, and unbind clears all six fields so the holder drops its
 * references to the row's views.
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

public class UserAdapter$MyHolder_ViewBinding implements Unbinder {
  private UserAdapter.MyHolder target;

  @UiThread
  public UserAdapter$MyHolder_ViewBinding(UserAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent from layout_user_adapter or the view has a
    // different type, so the layout must provide all six views.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_sj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tv_sj'", TextView.class);
    target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAdapter.MyHolder target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared only after target is nulled, so a failing second call changes
    // nothing.
    target.icon = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_phone = null;
    target.tv_sj = null;
    target.tv_site = null;
  }
}
