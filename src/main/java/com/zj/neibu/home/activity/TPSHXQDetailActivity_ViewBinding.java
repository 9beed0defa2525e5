/*
 * Looks up the title bar, three text fields and four image grids of TPSHXQDetailActivity and
 * stores them in its fields. The one-argument constructor uses the activity's window decor view as
 * the search root. unbind sets every one of those fields to null and allows only a single call.
 */
package com.zj.neibu.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.neibu.R;
import com.zj.neibu.view.TitleBarView;

public class TPSHXQDetailActivity_ViewBinding implements Unbinder {
  private TPSHXQDetailActivity target;

  @UiThread
  public TPSHXQDetailActivity_ViewBinding(TPSHXQDetailActivity target) {
    // Passing the decor view lets the lookups below search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TPSHXQDetailActivity_ViewBinding(TPSHXQDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, with the quoted field
    // name in the message. Binding therefore fails at once rather than leaving a null field.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.sjsh_family = Utils.findRequiredViewAsType(source, R.id.sjsh_family, "field 'sjsh_family'", TextView.class);
    target.tv_sjsh_family = Utils.findRequiredViewAsType(source, R.id.tv_sjsh_family, "field 'tv_sjsh_family'", TextView.class);
    target.tv_sjsh_site = Utils.findRequiredViewAsType(source, R.id.tv_sjsh_site, "field 'tv_sjsh_site'", TextView.class);
    target.xrv_mt = Utils.findRequiredViewAsType(source, R.id.xrv_mt, "field 'xrv_mt'", XRecyclerView.class);
    target.xrv_hj = Utils.findRequiredViewAsType(source, R.id.xrv_hj, "field 'xrv_hj'", XRecyclerView.class);
    target.xrv_cp = Utils.findRequiredViewAsType(source, R.id.xrv_cp, "field 'xrv_cp'", XRecyclerView.class);
    target.xrv_cd = Utils.findRequiredViewAsType(source, R.id.xrv_cd, "field 'xrv_cd'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TPSHXQDetailActivity target = this.target;
    // Clearing target first makes any later unbind call throw here instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.sjsh_family = null;
    target.tv_sjsh_family = null;
    target.tv_sjsh_site = null;
    target.xrv_mt = null;
    target.xrv_hj = null;
    target.xrv_cp = null;
    target.xrv_cd = null;
  }
}
