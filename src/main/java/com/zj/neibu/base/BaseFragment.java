/*
 * Gives fragments the same context, tag and "config" preferences that BaseActivity gives
 * activities, along with the same layout-manager helpers. Its reply check forwards to
 * BaseActivity.onResult using the attached context. Subclasses keep their inflated view in
 * rootView, and onCreateView returns that view.
 */
package com.zj.neibu.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BaseFragment extends Fragment {

    protected View rootView;
    protected Context context;
    /**
     * Set when the object is built, unlike BaseActivity's tag, so it can be read even before the
     * fragment is attached.
     */
    protected String tag = getClass().getSimpleName();
    protected SharedPreferences sp;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // context and sp stay null until onAttach, so the helpers below only work once the
        // fragment is attached.
        this.context = context;
        sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * 子类复用 rootView,再次返回前先从原来的父布局移除
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If a view that still has a parent were returned, the container would throw when it tried
        // to add it again.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    public void initXRecyclerView(XRecyclerView xrv) {
        xrv.setLayoutManager(new LinearLayoutManager(context));
    }

    public void initXRecyclerViewWithGrid(XRecyclerView xrv, int spanCount) {
        xrv.setLayoutManager(new GridLayoutManager(context, spanCount));
    }

    /**
     * Failure messages are always shown, because this class offers no showMsg overload.
     */
    public boolean onResult(JSONObject json) {
        return BaseActivity.onResult(context, json, true);
    }
}
