/*
 * Connects the views of an XZYHActivity to its seven fields and sends clicks on ll_date to the
 * activity's onClick, which opens the period popup. unbind clears those fields and removes the
 * listener. Every lookup is required, so a layout missing any of these ids fails when the
 * constructor runs, not later.
 */
package com.zj.neibu.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.neibu.R;
import com.zj.neibu.view.TitleBarView;

public class XZYHActivity_ViewBinding implements Unbinder {
  private XZYHActivity target;

  /**
   * Kept apart from target.ll_date so the listener can still be removed after unbind has nulled
   * the activity's fields.
   */
  private View view7f080107;

  @UiThread
  public XZYHActivity_ViewBinding(XZYHActivity target) {
    // Searches from the decor view, so the whole window content of the activity is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XZYHActivity_ViewBinding(final XZYHActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // A single lookup serves both the ll_date field and the click handler. The message names both
    // so a missing id points to each.
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'll_date' and method 'onClick'");
    target.ll_date = Utils.castView(view, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    view7f080107 = view;
    // Repeated taps in quick succession are dropped by the debouncing listener, so the popup is
    // asked to show once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_logon = Utils.findRequiredViewAsType(source, R.id.tv_logon, "field 'tv_logon'", TextView.class);
    target.volume_number = Utils.findRequiredViewAsType(source, R.id.volume_number, "field 'volume_number'", TextView.class);
    target.tv_zcname = Utils.findRequiredViewAsType(source, R.id.tv_zcname, "field 'tv_zcname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XZYHActivity target = this.target;
    // Calling unbind again throws, since target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.xrv = null;
    target.tv_date = null;
    target.ll_date = null;
    target.tv_logon = null;
    target.volume_number = null;
    target.tv_zcname = null;

    view7f080107.setOnClickListener(null);
    view7f080107 = null;

  }
}
