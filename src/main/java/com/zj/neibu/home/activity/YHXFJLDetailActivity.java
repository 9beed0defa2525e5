/*
 * Lists one user's records, picked by the "userId" extra, page by page from the "pageUtil" array
 * of each response. Pull-to-refresh resets the shared pageNo to 1 and load-more increments it.
 * Both then call getData. Its single callback replaces the list on page 1, appends later pages,
 * and steps pageNo back when a later page fails or is rejected by onResult.
 */
package com.zj.neibu.home.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.neibu.R;
import com.zj.neibu.base.BaseActivity;
import com.zj.neibu.base.BaseRecyclerViewAdapter;
import com.zj.neibu.home.adapter.YHXFJLDetailActivityAdapter;
import com.zj.neibu.home.beans.YHXFJLDatailInfo;
import com.zj.neibu.utils.ListUtil;
import com.zj.neibu.utils.ToastUtil;
import com.zj.neibu.view.TitleBarView;

import java.util.List;

public class YHXFJLDetailActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    YHXFJLDetailActivityAdapter adapter;
    StringCallback callBack;
    String userId;
    /**
     * Page sent with the next request. It only goes back below its current value when a later page
     * fails.
     */
    private int pageNo = 1;
    private int pageSize = 15;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhxfjl_detail);
        ButterKnife.bind(this);
        initSystemBar(R.color.yellow_9, false);
        init();
        initXRecyclerView(xrv);
        getData();
    }

    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBarView.setBackgroundColor(getResources().getColor(R.color.yellow_9));
        // Read once here. Every page request, including refreshes, reuses this id.
        userId = getIntent().getExtras().getString("userId");
        adapter = new YHXFJLDetailActivityAdapter(context);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    private void getData() {
        // The callback is created on the first call and reused. It reads pageNo at response time,
        // so it always acts on the most recent value.
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    xrv.autoComplete(pageNo);
                    JSONObject result = JSON.parseObject(response.body());
                    // A response that onResult handles brings no rows. For a later page the
                    // increment is undone, e.g. pageNo 4 goes back to 3.
                    if (onResult(result)) {
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        return;
                    }
                    // Rows come from the "pageUtil" array, which JSON.parseArray turns into
                    // YHXFJLDatailInfo items.
                    String dataJsonArray = result.getJSONArray("pageUtil").toJSONString();
                    List<YHXFJLDatailInfo> list = JSON.parseArray(dataJsonArray, YHXFJLDatailInfo.class);
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    // An empty first page leaves the list cleared and quiet. An empty later page
                    // shows the nothing-more tip and keeps the rows already loaded.
                    if (ListUtil.isEmpty(list)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                    xrv.autoComplete(pageNo);
                    // After a network error, a later page is stepped back so load-more retries it.
                    // Page 1 stays at 1.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            };
        }

        // The query carries only pageNo and userId. The request is tagged with this activity.
        OkGo.<String>post("http://203.0.113.1:8081/api/staff/useBuyhistoryOne"
                + "?currentPage=" + pageNo + "&userId=" + userId)
                .tag(this)
                .execute(callBack);
    }
}
