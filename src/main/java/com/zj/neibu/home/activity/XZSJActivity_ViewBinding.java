/*
 * Connects the views of an XZSJActivity to its fields and sends clicks on ll_date1 to the
 * activity's onClick. unbind undoes this. Every lookup is required, so the constructor must run
 * after the layout holding these ids is in place. unbind may only be called once.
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

public class XZSJActivity_ViewBinding implements Unbinder {
  private XZSJActivity target;

  /**
   * Holds the clickable view so that unbind can still remove its listener after the target's
   * ll_date1 field has been set to null.
   */
  private View view7f080108;

  @UiThread
  public XZSJActivity_ViewBinding(XZSJActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XZSJActivity_ViewBinding(final XZSJActivity target, View source) {
    this.target = target;

    View view;
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.tv_date1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tv_date1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date1, "field 'll_date1' and method 'onClick'");
    target.ll_date1 = Utils.castView(view, R.id.ll_date1, "field 'll_date1'", LinearLayout.class);
    view7f080108 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.volume_number1 = Utils.findRequiredViewAsType(source, R.id.volume_number1, "field 'volume_number1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XZSJActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.tv_date1 = null;
    target.ll_date1 = null;
    target.titleBarView = null;
    target.volume_number1 = null;

    // The listener is removed so the view no longer calls back into the released activity.
    view7f080108.setOnClickListener(null);
    view7f080108 = null;

  }
}
