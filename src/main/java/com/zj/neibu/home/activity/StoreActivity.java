/*
 * Shows one store: a header with the store's logo and details passed in through the launching
 * intent, above a paged list of StoreInfo records fetched for the store's sysid. onCreate binds
 * the views, reads the extras and wires paging in init, builds the header, then requests the first
 * page. All requests go through getData and one reused callback. That callback and the refresh
 * listener share pageNo, which names the page last requested or last loaded.
 */
package com.zj.neibu.home.activity;

import android.os.Bundle;
import android.view.View;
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
import com.zj.neibu.home.adapter.StoreAdapter;
import com.zj.neibu.home.beans.StoreInfo;
import com.zj.neibu.picasso.PicassoUtil;
import com.zj.neibu.utils.ListUtil;
import com.zj.neibu.utils.ToastUtil;
import com.zj.neibu.view.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 店铺界面
 */
public class StoreActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;

    /**
     * One-based page sent as currentPage; refresh resets it, load-more advances it before the
     * request, and failures step it back.
     */
    private int pageNo = 1;
    private int pageSize = 15;

    private View headView;
    CircleImageView iv_head;//商家头像
    TextView tv_dp;//店铺名称
    TextView tv_name;//联系人
    TextView tv_phone;//电话号码
    TextView tv_tel;//营业时间
    TextView tv_time;//店铺地址

    StoreAdapter adapter;

    /**
     * Copied from the intent extras in init; sysid keys the list request and the rest only fill
     * the header. Bundle.getString leaves a field null when its key is absent.
     */
    String sysid;
    String logo;
    String businessname;
    String realname;
    String phone;
    String createdate;
    String businessadd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        // Binding comes first because init reads titleBarView and xrv.
        ButterKnife.bind(this);
        initSystemBar(R.color.yellow_11, false);
        init();
        initXRecyclerView(xrv);
        // The header must exist before getData, whose success callback writes into its views.
        initHeadView();
        getData();
    }

    private void init() {
        Bundle bundle = getIntent().getExtras();
        sysid = bundle.getString("sysid");
        logo = bundle.getString("logo");
        businessname = bundle.getString("businessname");
        realname = bundle.getString("realname");
        phone = bundle.getString("phone");
        createdate = bundle.getString("createdate");
        businessadd = bundle.getString("businessadd");


        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        adapter = new StoreAdapter(context);
        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1; the success handler then clears the adapter before adding
                // rows.
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Advance first so the request asks for the next page; if page 3 fails, the
                // callbacks return pageNo to 2 and the next load-more asks for 3 again.
                pageNo = pageNo + 1;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);

    }

    /**
     * 商家头像和店铺简介
     */
    private void initHeadView() {
        // Inflated with no parent, so the root's layout_ attributes are dropped; the params below
        // give it full width and content height.
        headView = getLayoutInflater().inflate(R.layout.activity_store_head, null);
        iv_head = headView.findViewById(R.id.iv_head);
        tv_dp = headView.findViewById(R.id.tv_dp);
        tv_name = headView.findViewById(R.id.tv_name);
        tv_phone = headView.findViewById(R.id.tv_phone);
        tv_tel = headView.findViewById(R.id.tv_tel);
        tv_time = headView.findViewById(R.id.tv_time);
        headView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        xrv.addHeaderView(headView);

    }

    /**
     * Built on the first getData call and reused afterwards; its handlers read pageNo when they
     * run, not when the callback was made.
     */
    StringCallback callBack;

    private void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    xrv.autoComplete(pageNo);
                    JSONObject json = JSON.parseObject(response.body());
                    // A response flagged by onResult shows nothing and undoes a load-more advance
                    // so that page can be retried; page 1 stays 1.
                    if (onResult(json)) {
                        if (pageNo > 1) {
                            pageNo = pageNo - 1;
                        }
                        return;
                    }
                    // The header is filled from the intent values, not from the response, and only
                    // after a response passes onResult; the logo name is appended to the image
                    // path.
                    Picasso.get().load("http://203.0.113.10:8080/FTP/business/" + logo).placeholder(PicassoUtil.placeholder).
                            error(PicassoUtil.error).into(iv_head);
                    tv_dp.setText(businessname);
                    tv_name.setText(realname);
                    tv_phone.setText(phone);
                    tv_tel.setText(createdate);
                    tv_time.setText(businessadd);


                    List<StoreInfo> list = JSON.parseArray(json.getJSONArray("data").toJSONString(),
                            StoreInfo.class);
                    // Page 1 replaces the list, so a refresh drops old rows before adding; later
                    // pages append.
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    // An empty first page leaves the list cleared without a message; an empty
                    // later page shows the nothing-more tip.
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
                    if (pageNo > 1) {
                        pageNo = pageNo - 1;
                    }
                }
            };
        }
        // Only the page and sysid go in the query; the request is tagged with this activity.
        String url = "http://203.0.113.10:8081/api/staff/useusehistorys"
                + "?currentPage=" + pageNo
                + "&bsid=" + sysid;
        OkGo.<String>post(url).tag(this).execute(callBack);
    }
}
