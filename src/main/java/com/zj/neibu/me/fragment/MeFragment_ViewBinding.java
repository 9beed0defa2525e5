/*
 * Connects MeFragment's fields and click handling to the views in its layout. The constructor
 * looks up each required view in source, casts it to the field's type, stores it on the target,
 * and gives each of the six clickable views a debouncing listener that forwards to
 * MeFragment.onClick. The clickable views are also kept here so unbind can detach their listeners,
 * and unbind may be called only once.
 */
package com.zj.neibu.me.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.neibu.R;
import com.zj.neibu.view.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as released.
   */
  private MeFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners; the update and logout views
   * have no field on the fragment.
   */
  private View view2131231074;

  private View view2131231042;

  private View view2131231069;

  private View view2131230951;

  private View view2131230764;

  private View view2131230765;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error carrying the description string when the id is not in
    // source, so a layout missing any of these views fails here rather than later.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.personal_information, "field 'personal_information' and method 'onClick'");
    target.personal_information = Utils.castView(view, R.id.personal_information, "field 'personal_information'", RelativeLayout.class);
    view2131231042 = view;
    // Debouncing drops a repeat click that arrives before the previous one is handled, then passes
    // the tapped view to onClick so its id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ScanLife_sj, "field 'ScanLife_sj' and method 'onClick'");
    target.ScanLife_sj = Utils.castView(view, R.id.ScanLife_sj, "field 'ScanLife_sj'", RelativeLayout.class);
    view2131230764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ScanLife_yh, "field 'ScanLife_yh' and method 'onClick'");
    target.ScanLife_yh = Utils.castView(view, R.id.ScanLife_yh, "field 'ScanLife_yh'", RelativeLayout.class);
    view2131230765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    view2131230951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    // Only a listener is bound for the update and logout views; no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.rl_update, "method 'onClick'");
    view2131231074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "method 'onClick'");
    view2131231069 = view;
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
    MeFragment target = this.target;
    // A second call throws, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields releases its references to the views.
    target.titleBarView = null;
    target.personal_information = null;
    target.ScanLife_sj = null;
    target.ScanLife_yh = null;
    target.iv_head = null;
    target.tv_name2 = null;

    // Detaching each listener releases its reference to the fragment.
    view2131231074.setOnClickListener(null);
    view2131231074 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131231069.setOnClickListener(null);
    view2131231069 = null;
    view2131230951.setOnClickListener(null);
    view2131230951 = null;
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    view2131230765.setOnClickListener(null);
    view2131230765 = null;
  }
}
