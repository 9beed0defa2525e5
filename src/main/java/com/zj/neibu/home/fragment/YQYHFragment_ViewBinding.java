/*
 * Binds a YQYHFragment to its layout: the QR image view is found by id, cast and stored in the
 * fragment, and its clicks reach the fragment's OnClick through butterknife's debouncing listener.
 */
package com.zj.neibu.home.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.neibu.R;

public class YQYHFragment_ViewBinding implements Unbinder {
  private YQYHFragment target;

  private View view7f0800ea;

  @UiThread
  public YQYHFragment_ViewBinding(final YQYHFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'iv_qrcode' and method 'OnClick'");
    target.iv_qrcode = Utils.castView(view, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    view7f0800ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YQYHFragment target = this.target;
    // A cleared target makes a second unbind throw. Otherwise the image field is nulled and the
    // stored view loses its click listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_qrcode = null;

    view7f0800ea.setOnClickListener(null);
    view7f0800ea = null;
  }
}
