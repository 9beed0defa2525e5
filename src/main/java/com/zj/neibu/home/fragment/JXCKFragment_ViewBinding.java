/*
 * Connects a JXCKFragment to the views of its layout, and later disconnects them. The constructor
 * finds each required view in source and stores it in the matching fragment field. For the date
 * row and the two presentation rows it also installs a debouncing click listener that forwards to
 * the fragment's single onClick. unbind clears every field and removes those three listeners, and
 * it can run only once.
 */
package com.zj.neibu.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.neibu.R;

public class JXCKFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind checks it to reject a second call.
   */
  private JXCKFragment target;

  /**
   * Kept only so that unbind can detach the click listener from the date row.
   */
  private View view7f0a008d;
  private View view7f0a00e4;
  private View view7f0a00e5;

  @UiThread
  public JXCKFragment_ViewBinding(final JXCKFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error naming the field and the method when the layout has no view
    // with this id, so a missing view fails here rather than as a later null.
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'll_date' and method 'onClick'");
    target.ll_date = Utils.castView(view, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    view7f0a008d = view;
    // The fragment's shared onClick receives the clicked view and must tell the three rows apart
    // by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_xzzc = Utils.findRequiredViewAsType(source, R.id.tv_xzzc, "field 'tv_xzzc'", TextView.class);
    target.tv_yhzc = Utils.findRequiredViewAsType(source, R.id.tv_yhzc, "field 'tv_yhzc'", TextView.class);
    target.tv_sjcjl = Utils.findRequiredViewAsType(source, R.id.tv_sjcjl, "field 'tv_sjcjl'", TextView.class);
    target.tv_kfcjl = Utils.findRequiredViewAsType(source, R.id.tv_kfcjl, "field 'tv_kfcjl'", TextView.class);
    target.tv_tcjx_1 = Utils.findRequiredViewAsType(source, R.id.tv_tcjx_1, "field 'tv_tcjx_1'", TextView.class);
    target.tv_wcjx_1 = Utils.findRequiredViewAsType(source, R.id.tv_wcjx_1, "field 'tv_wcjx_1'", TextView.class);
    target.tv_ddzl = Utils.findRequiredViewAsType(source, R.id.tv_ddzl, "field 'tv_ddzl'", TextView.class);
    target.tv_ddsl = Utils.findRequiredViewAsType(source, R.id.tv_ddsl, "field 'tv_ddsl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sj_presentation, "field 'tv_sj_presentation' and method 'onClick'");
    // castView fails when the view found is not a LinearLayout.
    target.tv_sj_presentation = Utils.castView(view, R.id.tv_sj_presentation, "field 'tv_sj_presentation'", LinearLayout.class);
    view7f0a00e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yh_presentation, "field 'tv_yh_presentation' and method 'onClick'");
    target.tv_yh_presentation = Utils.castView(view, R.id.tv_yh_presentation, "field 'tv_yh_presentation'", LinearLayout.class);
    view7f0a00e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JXCKFragment target = this.target;
    // A second call throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_date = null;
    target.tv_month = null;
    target.tv_date = null;
    target.tv_xzzc = null;
    target.tv_yhzc = null;
    target.tv_sjcjl = null;
    target.tv_kfcjl = null;
    target.tv_tcjx_1 = null;
    target.tv_wcjx_1 = null;
    target.tv_ddzl = null;
    target.tv_ddsl = null;
    target.tv_sj_presentation = null;
    target.tv_yh_presentation = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that reference the fragment.
    view7f0a008d.setOnClickListener(null);
    view7f0a008d = null;
    view7f0a00e4.setOnClickListener(null);
    view7f0a00e4 = null;
    view7f0a00e5.setOnClickListener(null);
    view7f0a00e5 = null;
  }
}
