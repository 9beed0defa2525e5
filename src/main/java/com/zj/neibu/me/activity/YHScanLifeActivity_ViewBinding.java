/*
 * Looks up YHScanLifeActivity's title bar, QR image and label in a view tree, stores them in the
 * activity's fields, and sends taps on the image and label to its OnClick. The views that get
 * listeners are also kept here, so that unbind, which may run only once, can clear both the fields
 * and the listeners.
 */
package com.zj.neibu.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.neibu.R;
import com.zj.neibu.view.TitleBarView;

public class YHScanLifeActivity_ViewBinding implements Unbinder {
  private YHScanLifeActivity target;

  private View ivSjscanYhView;

  private View tvSjscanYhView;

  @UiThread
  public YHScanLifeActivity_ViewBinding(YHScanLifeActivity target) {
    // Using the decor view means binding has to follow setContentView, or the required views
    // aren't found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YHScanLifeActivity_ViewBinding(final YHScanLifeActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleBarView.class);
    // If R.id.iv_sjscan_yh is missing, this throws with a message built from the description
    // string.
    view = Utils.findRequiredView(source, R.id.iv_sjscan_yh, "field 'iv_sjscan_yh' and method 'OnClick'");
    target.iv_sjscan_yh = Utils.castView(view, R.id.iv_sjscan_yh, "field 'iv_sjscan_yh'", ImageView.class);
    ivSjscanYhView = view;
    // Repeat taps that arrive before the main thread re-enables the listener are dropped, so
    // OnClick is not called twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sjscan_yh, "field 'tv_sjscan_yh' and method 'OnClick'");
    target.tv_sjscan_yh = Utils.castView(view, R.id.tv_sjscan_yh, "field 'tv_sjscan_yh'", TextView.class);
    tvSjscanYhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YHScanLifeActivity target = this.target;
    // target is null only after an earlier unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.iv_sjscan_yh = null;
    target.tv_sjscan_yh = null;

    // Detaching the listeners breaks the view-to-activity reference that the anonymous listeners
    // hold.
    ivSjscanYhView.setOnClickListener(null);
    ivSjscanYhView = null;
    tvSjscanYhView.setOnClickListener(null);
    tvSjscanYhView = null;
  }
}
