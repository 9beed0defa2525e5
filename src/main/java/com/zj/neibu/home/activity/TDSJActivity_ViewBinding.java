/*
 * Assigns TDSJActivity's titleBarView, xrv and tv_number from views found by id under the given
 * source, which defaults to the window's decor view. findRequiredViewAsType throws at bind time if
 * a view is missing or of the wrong type. unbind clears all three fields.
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

/**
 * 团队绩效（公司）
 */
public class TDSJActivity_ViewBinding implements Unbinder {
	private TDSJActivity target;

	@UiThread
	public TDSJActivity_ViewBinding(TDSJActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TDSJActivity_ViewBinding(TDSJActivity target, View source) {
		this.target = target;

		target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
		target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
		target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TDSJActivity target = this.target;
		// Guards against a second unbind: the first clears target, so a repeat throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleBarView = null;
		target.xrv = null;
		target.tv_number = null;
	}
}
