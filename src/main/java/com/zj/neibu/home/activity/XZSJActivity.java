/*
 * Shows a paged list of detail records for the signed-in staff member within a chosen period, with
 * a total from the response's "usCount" above it. The starting period label comes from the
 * "dateType" extra, and a popup anchored on ll_date1 changes it and reloads from page 1. getData
 * sends the current page, the period code and the user id from UserManager. One shared callback
 * sets the total, clears rows for page 1 and appends each page's records.
 */
package com.zj.neibu.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.neibu.R;
import com.zj.neibu.base.BaseActivity;
import com.zj.neibu.home.adapter.XZSJActivityAdapter;
import com.zj.neibu.home.beans.TriefInfo;
import com.zj.neibu.manager.UserManager;
import com.zj.neibu.utils.ListUtil;
import com.zj.neibu.utils.StringUtil;
import com.zj.neibu.utils.ToastUtil;
import com.zj.neibu.view.TitleBarView;

import java.util.List;

/**
 * 详细数据
 */
public class XZSJActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @BindView(R.id.ll_date1)   //日期选择控件
    LinearLayout ll_date1;
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    AttachListPopupView popup;
    @BindView(R.id.volume_number1)
    TextView volume_number1;

    @BindView(R.id.xrv)
    XRecyclerView xrv;

    XZSJActivityAdapter adapter;

    private int pageNo = 1;
    private int pageSize = 15;
    StringCallback callBack;

    String date = "month";

    /**
     * ButterKnife attaches this handler to ll_date1 during bind; clicking the date row opens the
     * period popup.
     */
    @OnClick({R.id.ll_date1})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_date1) {
            popup.show();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xzsj_detail);
        ButterKnife.bind(this);
        initSystemBar(R.color.yellow_9,false);
        initXRecyclerView(xrv);
        init();
        initPopup();
        getData();
    }

    /**
     * 初始化UI
     */
    private void init() {

        String dateType = getIntent().getExtras().getString("dateType");
        tv_date1.setText(dateType);
        // The label stays in tv_date1 and its code goes into date, e.g. "今年" becomes "year" and a
        // missing label becomes "month".
        date = getDateType(dateType);

        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new XZSJActivityAdapter(this);

        xrv.setAdapter(adapter);

        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts over at page 1, which makes the callback clear existing
                // rows.
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; the callback steps it back if this page fails.
                pageNo = pageNo + 1;
                getData();
            }
        };

        xrv.setLoadingListener(loadingListener);
    }

    /**
     * 获取数据
     */
    private void getData() {
        if (callBack == null) {
            // Created once and reused for every request. It uses pageNo as it stands when the
            // response arrives.
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    xrv.autoComplete(pageNo);

                    JSONObject rootResult = JSON.parseObject(response.body());
                    // When onResult returns true, processing stops and a load-more page number is
                    // stepped back, e.g. 4 returns to 3, so the next load-more asks for page 4
                    // again.
                    if (onResult(rootResult)) {
                        if (pageNo > 1) {
                            pageNo = pageNo - 1;
                        }
                        return;
                    }

                    // Read as a string and shown unchanged. It is rewritten on every page,
                    // including load-more pages.
                    String usCount= rootResult.getString("usCount");
                    volume_number1.setText(usCount);

                    // The records are the top-level "data" array, parsed into TriefInfo items.
                    JSONArray dataArray = rootResult.getJSONArray("data");
                    List<TriefInfo> dataList = JSON.parseArray(dataArray.toJSONString(), TriefInfo.class);
                    if (pageNo == 1) {
                        adapter.clear();
                    }

                    // An empty later page shows the "nothing more" tip; an empty first page just
                    // leaves the list empty.
                    if (ListUtil.isEmpty(dataList)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }

                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    adapter.addDataList(dataList);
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

        // Read on each request, so the query always uses the user id UserManager currently holds.
        String userId=UserManager.getInstance().getUserIdStr();

        // tag(this) groups the request under this activity so OkGo can cancel it by tag.
        OkGo.<String>post("http://203.0.113.10:8081/api/staff/bsPerformanceDetails?currentPage="+pageNo+"&date="+date+"&emid="+userId).tag(this).execute(callBack);
    }

    /**
     * 日期选择
     */
    public void initPopup() {
        // Positions 0 to 4 of these labels match the cases in onSelect below.
        String[] list = {"本周", "本月", "本季度", "今年", "上月"};
        popup = new XPopup.Builder(context)
                .hasShadowBg(true)
                .atView(ll_date1)
                .asAttachList(list, null,
                        new OnSelectListener() {
                            public void onSelect(int position, String text) {
                                tv_date1.setText(text);
                                switch (position) {
                                    case 0:
                                        date = "week";
                                        break;
                                    case 1:
                                        date = "month";
                                        break;
                                    case 2:
                                        date = "quarter";
                                        break;
                                    case 3:
                                        date = "year";
                                        break;
                                    case 4:
                                        date = "lastmonth";
                                        break;
                                }
                                pageNo = 1;
                                getData();
                            }
                        });

        popup.setTextColor(getResources().getColor(R.color.blue_5));
    }

    /**
     * 获取日期
     */
    public String getDateType(String value) {
        // An empty or unmatched label yields "month"; "请选择" is matched explicitly and also yields
        // "month".
        String dateType = "month";
        if (StringUtil.isEmpty(value)) {
            return "month";
        }
        switch (value) {
            case "请选择":
                dateType = "month";
                break;
            case "本周":
                dateType = "week";
                break;
            case "本月":
                dateType = "month";
                break;
            case "本季度":
                dateType = "quarter";
                break;
            case "今年":
                dateType = "year";
                break;
            case "上月":
                dateType = "lastmonth";
                break;
        }
        return dateType;
    }
}
