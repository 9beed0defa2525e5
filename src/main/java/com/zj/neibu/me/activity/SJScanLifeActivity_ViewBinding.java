/*
 * Connects SJScanLifeActivity's title bar, QR image and label from a view tree to the activity's
 * fields, and sends taps on the image and label to its OnClick method through debouncing
 * listeners. The constructor does every lookup and sets every listener; unbind undoes this once by
 * nulling the fields and detaching the listeners.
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

public class SJScanLifeActivity_ViewBinding implements Unbinder {
  private SJScanLifeActivity target;

  /**
   * Held only so unbind can remove the listener after the activity's own field has been nulled.
   */
  private View ivSjscanSjView;

  private View tvSjscanSjView;

  @UiThread
  public SJScanLifeActivity_ViewBinding(SJScanLifeActivity target) {
    // Binds against the window's decor view, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SJScanLifeActivity_ViewBinding(final SJScanLifeActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleBarView.class);
    // findRequiredView throws if the id is missing from the tree; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_sjscan_sj, "field 'iv_sjscan_sj' and method 'OnClick'");
    target.iv_sjscan_sj = Utils.castView(view, R.id.iv_sjscan_sj, "field 'iv_sjscan_sj'", ImageView.class);
    ivSjscanSjView = view;
    // The debouncing listener drops taps that arrive before it re-enables itself on the main
    // thread, so a rapid double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sjscan_sj, "field 'tv_sjscan_sj' and method 'OnClick'");
    target.tv_sjscan_sj = Utils.castView(view, R.id.tv_sjscan_sj, "field 'tv_sjscan_sj'", TextView.class);
    tvSjscanSjView = view;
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
    SJScanLifeActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.iv_sjscan_sj = null;
    target.tv_sjscan_sj = null;

    // Removing the listeners stops the views from holding a reference back to the activity through
    // the anonymous classes.
    ivSjscanSjView.setOnClickListener(null);
    ivSjscanSjView = null;
    tvSjscanSjView.setOnClickListener(null);
    tvSjscanSjView = null;
  }
}
