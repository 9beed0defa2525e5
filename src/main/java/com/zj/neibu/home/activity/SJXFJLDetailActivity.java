/*
 * Shows a paged list of records for the id passed in the launching intent's "bsid" extra, loaded
 * from a server as JSON into an XRecyclerView. Pull-to-refresh resets pageNo to 1 and load-more
 * raises it, and both then call getData, which posts the current page and bsid and hands the reply
 * to one lazily created callback. That callback reads pageNo when the reply arrives, so the
 * counter is state shared between request and result. Page 1 replaces the adapter contents, later
 * pages append, and a failed later page lowers the counter again so the next load-more asks for
 * the same page.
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
import com.zj.neibu.home.adapter.SJXFJLDetailActivityAdapter;
import com.zj.neibu.home.beans.SJXFJLDatailInfo;
import com.zj.neibu.utils.ListUtil;
import com.zj.neibu.utils.ToastUtil;
import com.zj.neibu.view.TitleBarView;

import java.util.List;

public class SJXFJLDetailActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    SJXFJLDetailActivityAdapter adapter;
    /**
     * Set by the loading listener before each request. For pages above 1, the callback steps it
     * back by one when the page fails.
     */
    private int pageNo = 1;
    private int pageSize = 15;
    /**
     * Built on the first getData call and reused by every later request, so all requests share one
     * callback that reads the current pageNo.
     */
    StringCallback callBack;
    String bsid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjxfjl_detail);
        ButterKnife.bind(this);
        initSystemBar(R.color.yellow_9,false);
        // init must run before getData because it reads bsid, which getData puts in the query, and
        // because it attaches the adapter and loading listener.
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
        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so this screen expects to be
        // started with a Bundle holding "bsid".
        bsid = extras.getString("bsid");
        adapter = new SJXFJLDetailActivityAdapter(context);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the callback clear the adapter before adding rows, so
                // a refresh does not keep old rows.
                pageNo = 1;
                getData();

            }

            @Override
            public void onLoadMore() {
                // Raised before the request is sent. If that page fails, the callback lowers it
                // again, for example from 3 back to 2.
                pageNo += 1;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    private void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Called before onResult, so it also runs when the reply is rejected and the
                    // method returns early.
                    xrv.autoComplete(pageNo);
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true the data is not read. A page above 1 is stepped
                    // back so the next load-more requests it again; page 1 stays at 1.
                    if (onResult(jsonObject)) {
                        if (pageNo > 1) {
                            pageNo -= 1;
                        }
                        return;
                    }
                    // Expects a top-level "data" array, where each element maps to one
                    // SJXFJLDatailInfo.
                    String jsonData = jsonObject.getJSONArray("data").toJSONString();
                    List<SJXFJLDatailInfo> cinfos = JSON.parseArray(jsonData, SJXFJLDatailInfo.class);
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    // An empty page after the first shows the "nothing more" toast. An empty first
                    // page only leaves the cleared list, with no toast.
                    if (ListUtil.isEmpty(cinfos)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.addDataList(cinfos);
                        adapter.notifyDataSetChanged();
                        xrv.autoComplete(pageNo);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                    xrv.autoComplete(pageNo);
                    // Same rollback as on a rejected reply, keeping pageNo on the last page that
                    // loaded.
                    if (pageNo > 1) {
                        pageNo -= 1;
                    }
                }


            };
        }
        // Page and bsid travel in the query string. The tag groups the request under this activity
        // so OkGo can cancel it by tag.
        OkGo.<String>post("http://203.0.113.1:8081/api/staff/useusehistorys?currentPage=" + pageNo +"&bsid=" + bsid)
                .tag(this)
                .execute(callBack);
    }

}
