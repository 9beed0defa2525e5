/*
 * Shows one user's profile in a list header above that user's records, which are paged from the
 * "pageUtil" array of each response. init copies the profile values from the intent extras.
 * initHeadView inflates the header and attaches it to xrv. getData requests pages for sysid. On
 * every successful page, getData refills the header from the saved extras and then replaces or
 * appends rows. pageNo is shared between the refresh and load-more listeners and the callback,
 * which steps it back when a later page fails.
 */
package com.zj.neibu.home.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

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
import com.zj.neibu.base.BaseActivity;
import com.zj.neibu.home.adapter.YHXQAdapter;
import com.zj.neibu.home.beans.YHXQInfo;
import com.zj.neibu.picasso.PicassoUtil;
import com.zj.neibu.utils.ListUtil;
import com.zj.neibu.utils.ToastUtil;
import com.zj.neibu.view.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class YHXQActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    YHXQAdapter adapter;
    StringCallback callBack;
    private View headView;
    CircleImageView iv_head;
    TextView tv_store;
    TextView tv_sj;
    TextView tv_tel;
    TextView tv_phone;
    TextView tv_name;
    TextView tv_time;
    /**
     * Copied from the extras in init and not changed afterwards, so the header shows the same
     * values after every page.
     */
    String sysid, photo, name, nickname, phone, createdate, address;
    private int pageNo = 1;
    private int pageSize = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhxq);
        ButterKnife.bind(this);
        initSystemBar(R.color.white, true);
        init();
        initXRecyclerView(xrv);
        // Runs after ButterKnife.bind, because addHeaderView needs the bound xrv.
        initHeadView();
        getData();
    }

    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        sysid = bundle.getString("sysid");
        photo = bundle.getString("photo");
        name = bundle.getString("name");
        nickname = bundle.getString("nickname");
        phone = bundle.getString("phone");
        createdate = bundle.getString("createdate");
        address = bundle.getString("address");

        adapter = new YHXQAdapter(context);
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

    private void initHeadView() {
        headView = getLayoutInflater().inflate(R.layout.activity_yhxq_head, null);
        iv_head = headView.findViewById(R.id.iv_head);
        tv_store = headView.findViewById(R.id.tv_store);
        tv_sj = headView.findViewById(R.id.tv_sj);
        tv_tel = headView.findViewById(R.id.tv_tel);
        tv_name = headView.findViewById(R.id.tv_name);
        tv_phone = headView.findViewById(R.id.tv_phone);
        tv_time = headView.findViewById(R.id.tv_time);
        // Gives the header full width and its own content height.
        headView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        xrv.addHeaderView(headView);
    }

    private void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    xrv.autoComplete(pageNo);
                    JSONObject result = JSON.parseObject(response.body());
                    // When onResult handles the response, neither the header nor the rows are
                    // updated, and a later page gives back its increment.
                    if (onResult(result)) {
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        return;
                    }

                    //绑定头部数据
                    String headUrl = "http://203.0.113.1:8080/FTP/user/" + photo;
                    // The photo extra is appended to a fixed base path. Picasso shows its
                    // placeholder while loading and its error image if the load fails.
                    Picasso.get()
                            .load(headUrl)
                            .placeholder(PicassoUtil.placeholder)
                            .error(PicassoUtil.error)
                            .into(iv_head);
                    tv_store.setText(name);
                    tv_sj.setText(createdate);
                    // The phone extra fills both tv_phone and tv_tel, and tv_time receives the
                    // address extra.
                    tv_phone.setText(phone);
                    tv_tel.setText(phone);
                    tv_name.setText(nickname);
                    tv_time.setText(address);

                    String dataJsonArray = result.getJSONArray("pageUtil").toJSONString();
                    List<YHXQInfo> list = JSON.parseArray(dataJsonArray, YHXQInfo.class);
                    // Page 1 replaces the rows and later pages are appended, while the header is
                    // overwritten with the same values each time.
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    // An empty later page shows the nothing-more tip and keeps the rows already
                    // loaded. An empty first page leaves the list cleared.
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
                    // On a network error, a later page is stepped back so load-more retries it,
                    // e.g. 3 goes back to 2.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            };
        }

        // sysid is sent as the userId parameter, with pageNo as currentPage.
        OkGo.<String>post("http://203.0.113.1:8081/api/staff/useBuyhistoryOne"
                + "?currentPage=" + pageNo + "&userId=" + sysid)
                .tag(this)
                .execute(callBack);
    }
}
