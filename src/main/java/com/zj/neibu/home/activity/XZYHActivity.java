/*
 * Shows a paged list of the current user's records for a chosen period, with a count in
 * volume_number. The period code starts from the "dateType" extra through getDateType. It can be
 * changed from an attach-list popup anchored on ll_date. pageNo and date are shared state that
 * getData reads when it builds each request. Refresh, load-more and a new period all change that
 * state and then call getData. onCreate must bind views before init, initPopup and getData, since
 * all three use the bound fields.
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
import com.zj.neibu.home.adapter.XZYHActivityAdapter;
import com.zj.neibu.home.beans.ClientTriefInfo;
import com.zj.neibu.manager.UserManager;
import com.zj.neibu.utils.ListUtil;
import com.zj.neibu.utils.StringUtil;
import com.zj.neibu.utils.ToastUtil;
import com.zj.neibu.view.TitleBarView;

import java.util.List;

public class XZYHActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    XZYHActivityAdapter adapter;
    StringCallback callBack;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.ll_date)
    LinearLayout ll_date;
    @BindView(R.id.tv_logon)
    TextView tv_logon;
    @BindView(R.id.volume_number)
    TextView volume_number;
    @BindView(R.id.tv_zcname)
    TextView tv_zcname;
    /**
     * Page sent on the next request. It starts at 1 and is stepped back when a later page fails,
     * so the next load-more asks for the same page again.
     */
    private int pageNo = 1;
    private int pageSize = 15;
    AttachListPopupView popup;
    /**
     * Period code sent as the date parameter. It is "month" until init replaces it from the extra.
     */
    String date="month";

    @OnClick({R.id.ll_date})
    public void onClick(View v) {
        // ll_date is the only id registered for this handler. The popup it shows is built in
        // initPopup, which onCreate runs beforehand.
        if (v.getId() == R.id.ll_date) {
            popup.show();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kfjb_detail);
        // Binding has to come before initXRecyclerView, init and initPopup, which all use the
        // @BindView fields.
        ButterKnife.bind(this);
        initSystemBar(R.color.yellow_9, false);
        initXRecyclerView(xrv);
        init();
        initPopup();
        getData();
    }

    private void init() {
        // The extra's label is shown as it is, and its code form goes to date; e.g. "本季度" shows
        // that label and sends "quarter".
        String dateType = getIntent().getExtras().getString("dateType");
        tv_date.setText(dateType);
        date = getDateType(dateType);
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter = new XZYHActivityAdapter(this);
        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, which makes the callback clear the list before
                // adding.
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Load-more asks for the following page, and the callback appends it.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    private void getData() {
        // One callback is built and reused for every request. It reads pageNo when the response
        // arrives, not when the request was sent.
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    xrv.autoComplete(pageNo);
                    JSONObject result = JSON.parseObject(response.body());
                    // When onResult reports the response as handled, none of its data is used. A
                    // failed later page also gives back its increment, e.g. a load-more from 2 to
                    // 3 returns pageNo to 2.
                    if (onResult(result)) {
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        return;
                    }
                    String usCount = result.getString("usCount");
                    // The usCount value from each successful response replaces the count shown.
                    volume_number.setText(usCount);
                    String dataJsonArray = result.getJSONArray("data").toJSONString();
                    List<ClientTriefInfo> list = JSON.parseArray(dataJsonArray, ClientTriefInfo.class);
                    // Page 1 (a refresh or a new period) replaces the list, and later pages are
                    // added after the existing rows.
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    // An empty page 1 leaves the list cleared without a toast. An empty later page
                    // shows the nothing-more tip and keeps the earlier rows.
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
                    // A network error keeps the list as it is and, as on a failed result, steps
                    // pageNo back from a later page.
                    ToastUtil.shortshow(context, R.string.net_fail);
                    xrv.autoComplete(pageNo);
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            };
        }
        // The query carries pageNo, the period code and the user id from UserManager; the request
        // is tagged with this activity.
        String id = UserManager.getInstance().getUserIdStr();
        OkGo.<String>post("http://203.0.113.1:8081/api/staff/performanceDetails"
                + "?currentPage=" + pageNo + "&date=" + date + "&emid=" + id)
                .tag(this)
                .execute(callBack);
    }

    /**
     * Built once and only shown by onClick. The labels are in the same order as the position codes
     * handled in onSelect.
     */
    public void initPopup(){
        // 使用AttachListPopupView
        popup = new XPopup.Builder(context)
                .hasShadowBg(true)
                .atView(ll_date) // 依附于所点击的View
                .asAttachList(new String[]{"本周", "本月",  "本季度", "今年", "上月"},
                         null,
                        new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        tv_date.setText(text);
                        // Positions follow the label order: 0 week, 1 month, 2 quarter, 3 year, 4
                        // lastmonth.
                        switch (position){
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
                        // a new period starts again at the first page
                        pageNo = 1;
                        getData();
                    }
                });
        popup.setTextColor(getResources().getColor(R.color.blue_5));
    }
    /**
     * Maps a label to its period code. Empty input, "请选择" and any text not listed all give
     * "month", e.g. "上月" gives "lastmonth".
     */
    public String getDateType(String type){
        String dateType = "month";
        if (StringUtil.isEmpty(type)) {
            return dateType;
        }
        switch (type){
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
