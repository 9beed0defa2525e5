/*
 * Connects StoreActivity's titleBarView and xrv fields to views found by id. When no source view
 * is given, the window's decor view is the search root. unbind detaches the fields again.
 */
package com.zj.neibu.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.neibu.R;
import com.zj.neibu.view.TitleBarView;

/**
 * 店铺
 */
public class StoreActivity_ViewBinding implements Unbinder {
	private StoreActivity target;

	@UiThread
	public StoreActivity_ViewBinding(StoreActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public StoreActivity_ViewBinding(StoreActivity target, View source) {
		this.target = target;

		target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
		target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		StoreActivity target = this.target;
		// A second unbind throws, since the first one clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleBarView = null;
		target.xrv = null;
	}
}
