/*
 * Provides the shared base for this app's screens. onCreate fills context, tag and a private
 * "config" SharedPreferences for subclasses. Helper methods tint the status bar, swap fragments
 * inside one container, give an XRecyclerView a list or grid layout, and check server replies. The
 * static onResult(Context, JSONObject, boolean) is the single place replies are checked; the
 * instance overloads here and BaseFragment.onResult pass their own context to it. Subclasses must
 * call super.onCreate before touching context or sp, because both stay null until it runs.
 */
package com.zj.neibu.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.neibu.R;
import com.zj.neibu.utils.ToastUtil;

public class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected SharedPreferences sp;
    protected String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        tag = getClass().getSimpleName();
        // BaseFragment opens the same "config" name, so activities and fragments read and write
        // one shared preference store.
        sp = getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * 状态栏颜色,darkFont 为 true 时状态栏用深色字体
     */
    public void initSystemBar(int colorRes, boolean darkFont) {
        ImmersionBar.with(this).statusBarColor(colorRes).statusBarDarkFont(darkFont).init();
    }

    /**
     * 显示 fragment,第一次显示时以类名为 tag 添加,其余已添加的 fragment 隐藏
     */
    public void switchFragment(int containerId, Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding every other attached fragment leaves only the requested one visible while keeping
        // the others' state; switching from A to B hides A and shows B.
        for (Fragment added : fm.getFragments()) {
            if (added != fragment) {
                transaction.hide(added);
            }
        }
        // A fragment is added only when it is not yet added, because adding the same instance a
        // second time makes FragmentManager throw.
        if (!fragment.isAdded()) {
            transaction.add(containerId, fragment, fragment.getClass().getSimpleName());
        }
        // commit() schedules the change instead of running it at once, and it throws if called
        // after the activity has saved its state.
        transaction.show(fragment).commit();
    }

    public void initXRecyclerView(XRecyclerView xrv) {
        xrv.setLayoutManager(new LinearLayoutManager(this));
    }

    public void initXRecyclerViewWithGrid(XRecyclerView xrv, int spanCount) {
        xrv.setLayoutManager(new GridLayoutManager(this, spanCount));
    }

    /**
     * This overload always shows the server message on failure.
     */
    public boolean onResult(JSONObject json) {
        return onResult(context, json, true);
    }

    public boolean onResult(JSONObject json, boolean showMsg) {
        return onResult(context, json, showMsg);
    }

    /**
     * 处理接口返回:没有返回或返回失败(code 400 及以上)时提示用户并返回 true,调用方不再处理
     */
    static boolean onResult(Context context, JSONObject json, boolean showMsg) {
        // A missing reply counts as a network failure, and its toast is shown even when showMsg is
        // false.
        if (json == null) {
            ToastUtil.shortshow(context, R.string.net_fail);
            return true;
        }
        // getIntValue gives 0 when "code" is absent, so such a reply passes as success; code 401
        // shows msg and returns true, code 200 returns false.
        if (json.getIntValue("code") >= 400) {
            if (showMsg) {
                ToastUtil.shortshow(context, json.getString("msg"));
            }
            return true;
        }
        return false;
    }
}
