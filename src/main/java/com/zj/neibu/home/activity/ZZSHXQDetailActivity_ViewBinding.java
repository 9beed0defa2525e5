/*
 * Connects ZZSHXQDetailActivity's annotated fields and click handler to views under a given root,
 * and undoes that link on unbind. The constructor looks up each required view by id and casts it
 * to the field's type. For the five image views it also installs a debouncing listener that
 * forwards to target.onClick, and keeps the view so the listener can be removed later. unbind
 * nulls every field and listener, and it can succeed only once.
 */
package com.zj.neibu.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.neibu.R;
import com.zj.neibu.view.TitleBarView;

public class ZZSHXQDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private ZZSHXQDetailActivity target;

  /**
   * These five fields keep the clickable views only so unbind can detach their listeners.
   */
  private View zmsfzClick;

  private View fmsfzClick;

  private View yyzzClick;

  private View aqzsClick;

  private View ivWsClick;

  @UiThread
  public ZZSHXQDetailActivity_ViewBinding(ZZSHXQDetailActivity target) {
    // Uses the activity's decor view as the search root, so the content view must be set first, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZSHXQDetailActivity_ViewBinding(final ZZSHXQDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type. A layout change that
    // drops or retypes one of these views therefore fails at bind time, not later.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.tv_sp_mc = Utils.findRequiredViewAsType(source, R.id.tv_sp_mc, "field 'tv_sp_mc'", TextView.class);
    target.tv_zzshxq_name = Utils.findRequiredViewAsType(source, R.id.tv_zzshxq_name, "field 'tv_zzshxq_name'", TextView.class);
    target.tv_zzshxq_sex = Utils.findRequiredViewAsType(source, R.id.tv_zzshxq_sex, "field 'tv_zzshxq_sex'", TextView.class);
    target.tv_zzshxq_sfzh = Utils.findRequiredViewAsType(source, R.id.tv_zzshxq_sfzh, "field 'tv_zzshxq_sfzh'", TextView.class);
    // The layout id tv_zzshxq_dz is stored in the field named tv_zzshxq_dze.
    target.tv_zzshxq_dze = Utils.findRequiredViewAsType(source, R.id.tv_zzshxq_dz, "field 'tv_zzshxq_dze'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zmsfz, "field 'zmsfz' and method 'onClick'");
    target.zmsfz = Utils.castView(view, R.id.zmsfz, "field 'zmsfz'", ImageView.class);
    zmsfzClick = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not open the
    // preview twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fmsfz, "field 'fmsfz' and method 'onClick'");
    target.fmsfz = Utils.castView(view, R.id.fmsfz, "field 'fmsfz'", ImageView.class);
    fmsfzClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yyzz, "field 'yyzz' and method 'onClick'");
    target.yyzz = Utils.castView(view, R.id.yyzz, "field 'yyzz'", ImageView.class);
    yyzzClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aqzs, "field 'aqzs' and method 'onClick'");
    target.aqzs = Utils.castView(view, R.id.aqzs, "field 'aqzs'", ImageView.class);
    aqzsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ws, "field 'iv_ws' and method 'onClick'");
    target.iv_ws = Utils.castView(view, R.id.iv_ws, "field 'iv_ws'", ImageView.class);
    ivWsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZZSHXQDetailActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.tv_sp_mc = null;
    target.tv_zzshxq_name = null;
    target.tv_zzshxq_sex = null;
    target.tv_zzshxq_sfzh = null;
    target.tv_zzshxq_dze = null;
    target.zmsfz = null;
    target.fmsfz = null;
    target.yyzz = null;
    target.aqzs = null;
    target.iv_ws = null;
    target.xrv = null;

    // Listeners are removed through the saved view references, because the target's fields were
    // already nulled above.
    zmsfzClick.setOnClickListener(null);
    zmsfzClick = null;
    fmsfzClick.setOnClickListener(null);
    fmsfzClick = null;
    yyzzClick.setOnClickListener(null);
    yyzzClick = null;
    aqzsClick.setOnClickListener(null);
    aqzsClick = null;
    ivWsClick.setOnClickListener(null);
    ivWsClick = null;
  }
}
