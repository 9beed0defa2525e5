/*
 * Builds a home screen: a grid of menu entries chosen by the user type from UserManager, plus a
 * header showing an image and a number fetched from the staff API. onCreateView inflates the
 * layout once, then creates the adapter and fills it from menuData. onResume calls getData each
 * time, so the header is refreshed whenever the fragment returns. Clicks open team screens for
 * user types 1 and 2 at indices 8 to 10 and block type-2 entries for other users. Any other click
 * opens TypeActivity with the chosen index.
 */
package com.zj.neibu.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;
import com.zj.neibu.R;
import com.zj.neibu.base.BaseFragment;
import com.zj.neibu.base.BaseRecyclerViewAdapter;
import com.zj.neibu.home.activity.TDSJActivity;
import com.zj.neibu.home.activity.TDSJXQActivity;
import com.zj.neibu.home.activity.TDYHActivity;
import com.zj.neibu.home.activity.TDYHXQActivity;
import com.zj.neibu.home.activity.TeamActivity;
import com.zj.neibu.home.activity.TypeActivity;
import com.zj.neibu.home.activity.YJActivity;
import com.zj.neibu.home.adapter.HomeFragmentAdapter;
import com.zj.neibu.home.beans.HomeFragmentInfo;
import com.zj.neibu.manager.UserManager;
import com.zj.neibu.picasso.PicassoUtil;
import com.zj.neibu.utils.LogUtil;
import com.zj.neibu.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.img_first)
    CircleImageView img_first;
    @BindView(R.id.tv_workers)
    TextView tv_workers;
    @BindView(R.id.xrv)
    XRecyclerView xrv;

    /**
     * Passed to autoComplete after the menu is added; nothing in this class changes it from 1.
     */
    private int pageNo = 1;
    /**
     * Recreated by init on each onCreateView call, and initMenu fills the new instance.
     */
    HomeFragmentAdapter adapter;
    /**
     * Built on the first getData call and reused for every later request.
     */
    StringCallback callBack;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept in the base class between calls, so inflation and view binding happen
        // only the first time. init and initMenu still run on every call and act on the reused
        // views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
            ButterKnife.bind(this, rootView);
        }

        initXRecyclerViewWithGrid(xrv, 3);

        // init must come before initMenu, because initMenu adds entries to the adapter that init
        // creates.
        init();
        initMenu();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void init() {

        adapter = new HomeFragmentAdapter(context);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener()

        {
            @Override
            public void onItemClick(View view, int position) {
                // The same shifted value indexes getItem and is sent as selectPosition. With the
                // full eleven-entry menu, 8, 9 and 10 are then the team users, team merchants and
                // team performance entries.
                position -= 1;
                HomeFragmentInfo info = adapter.getItem(position);
                String userType = UserManager.getInstance().getUserType();
                // Types 1 and 2 open different screens for the same three team entries, and any
                // other index falls through to the checks below.
                if (userType.equals("1")) {
                    if (position == 8) {
                        startActivity(new Intent(context, TDYHActivity.class));
                        return;
                    } else if (position == 9) {
                        startActivity(new Intent(context, TDSJActivity.class));
                        return;
                    } else if (position == 10) {
                        startActivity(new Intent(context, YJActivity.class));
                        return;
                    }
                } else if (userType.equals("2")) {
                    if (position == 8) {
                        startActivity(new Intent(context, TDYHXQActivity.class));
                        return;
                    } else if (position == 9) {
                        startActivity(new Intent(context, TDSJXQActivity.class));
                        return;
                    } else if (position == 10) {
                        startActivity(new Intent(context, TeamActivity.class));
                        return;
                    }
                }

                // Only users that are neither type 1 nor 2 reach this check. Type 3 gets only
                // type-1 entries from menuData, so the insufficient-permission toast appears for
                // other types tapping one of the six type-2 entries, for example index 5.
                if (!userType.equals("1") && !userType.equals("2")) {
                    if (info.getType() == 2) {
                        ToastUtil.shortshow(context, "权限不足");
                        return;
                    }
                }
                // Types 1 and 2 reach here for indices 0 to 7. For example, index 5 opens
                // TypeActivity with selectPosition 5 and the whole menu list as titleList.
                Intent intent = new Intent(context, TypeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("selectPosition", position);
                bundle.putSerializable("titleList", (Serializable) adapter.getList());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        xrv.setAdapter(adapter);
        // Paging and pull refresh are off because the list is the fixed menu built locally; only
        // the header comes from the network.
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
    }

    private void initMenu() {
        ArrayList<HomeFragmentInfo> menu = menuData();
        adapter.addDataList(menu);
        adapter.notifyDataSetChanged();
        xrv.autoComplete(pageNo);
    }

    public ArrayList<HomeFragmentInfo> menuData() {
        ArrayList<HomeFragmentInfo> list = new ArrayList<>();
        String userType = UserManager.getInstance().getUserType();
        // Type 3 gets the five type-1 entries. Every other value, including 1 and 2, gets those
        // five followed by six type-2 entries at indices 5 to 10, the order that the click
        // handler's index checks rely on.
        if (userType.equals("3")) {
            list.add(new HomeFragmentInfo(R.mipmap.icon_yqsj, "邀请商家", 1));
            list.add(new HomeFragmentInfo(R.mipmap.icon_yqyh, "邀请用户", 1));
            list.add(new HomeFragmentInfo(R.mipmap.icon_yhxh, "用户消费记录", 1));
            list.add(new HomeFragmentInfo(R.mipmap.icon_sjxh, "商家消费记录", 1));
            list.add(new HomeFragmentInfo(R.mipmap.icon_jxck, "绩效查看", 1));
        } else {
            list.add(new HomeFragmentInfo(R.mipmap.icon_yqsj, "邀请商家", 1));
            list.add(new HomeFragmentInfo(R.mipmap.icon_yqyh, "邀请用户", 1));
            list.add(new HomeFragmentInfo(R.mipmap.icon_yhxh, "用户消费记录", 1));
            list.add(new HomeFragmentInfo(R.mipmap.icon_sjxh, "商家消费记录", 1));
            list.add(new HomeFragmentInfo(R.mipmap.icon_jxck, "绩效查看", 1));

            list.add(new HomeFragmentInfo(R.mipmap.icon_tpsh, "图片审核", 2));
            list.add(new HomeFragmentInfo(R.mipmap.icon_spsh, "商铺审核", 2));
            list.add(new HomeFragmentInfo(R.mipmap.icon_zzsh, "资质审核", 2));
            list.add(new HomeFragmentInfo(R.mipmap.icon_tdyh, "团队用户", 2));
            list.add(new HomeFragmentInfo(R.mipmap.icon_tdsj, "团队商家", 2));
            list.add(new HomeFragmentInfo(R.mipmap.icon_tdyj, "团队业绩", 2));
        }
        return list;
    }

    private void getData() {
        if (callBack == null)
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, body);
                    JSONObject parseObject = JSON.parseObject(body);
                    // When the base class's onResult returns true, the response is handled there
                    // and no view is updated.
                    if (onResult(parseObject)) return;
                    JSONObject data = parseObject.getJSONObject("data");
                    // The photo field is a file name appended to a fixed image server path.
                    // Picasso shows the placeholder while loading and the error drawable if the
                    // load fails.
                    String url = "http://203.0.113.1:8080/FTP/employee/" + data.getString("photo");
                    Picasso.get()
                            .load(url)
                            .placeholder(PicassoUtil.placeholder)
                            .error(PicassoUtil.error)
                            .into(img_first);

                    String no = data.getString("no");
                    tv_workers.setText(no);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Logs the response and its message, then shows the network failure string;
                    // the header keeps whatever it showed before.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        // The employee id from UserManager is sent as the emid query parameter.
        String url = "http://203.0.113.1:8081/api/staff/getSysUser?emid="
                + UserManager.getInstance().getUserIdStr();


        // Tagging the request with the fragment lets OkGo cancel requests by this tag.
        OkGo.<String>post(url)
                .tag(this)
                .execute(callBack);

    }
}
