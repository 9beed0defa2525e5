/*
 * Shows team performance for a chosen period: a total figure and a paged list of TDInfo rows, both
 * taken from one response. The title bar's right button opens a five-entry period menu; a choice
 * sets the date key, resets to page 1 and refetches. getData, the refresh listener and the menu
 * share pageNo and date, and every request reuses one callback. For user type "1", tapping a row
 * opens TDSJXQActivity with that row's officeId and the current period label.
 */
package com.zj.neibu.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.zj.neibu.base.BaseRecyclerViewAdapter;
import com.zj.neibu.home.adapter.TDAdapter;
import com.zj.neibu.home.beans.TDInfo;
import com.zj.neibu.manager.UserManager;
import com.zj.neibu.utils.ListUtil;
import com.zj.neibu.utils.StringUtil;
import com.zj.neibu.utils.ToastUtil;
import com.zj.neibu.view.TitleBarView;

import java.util.List;

/**
 * 团队绩效（公司）
 */
public class TDSJActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_number)
    TextView tv_number;//总业绩

    private int pageNo = 1;
    private int pageSize = 15;

    TDAdapter adapter;

    /**
     * Period key sent as the date parameter; it stays "month" until the menu picks another.
     */
    String date = "month";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_td);
        ButterKnife.bind(this);
        initSystemBar(R.color.white, true);
        init();
        initXRecyclerView(xrv);
        initPopup();
        getData();
    }

    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The popup is built in initPopup, which onCreate runs after init, so it exists by the
        // time the button can be tapped.
        titleBarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.show();
            }
        });

        adapter = new TDAdapter(this);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows open the detail screen only for user type "1"; any other or empty type
                // ignores the tap.
                String userType = UserManager.getInstance().getUserType();
                if (!StringUtil.isEmpty(userType)) {
                    if (userType.equals("1")) {
                        // The position is shifted down by one before indexing the adapter data, so
                        // position 1 maps to the first row.
                        TDInfo info = adapter.getItem(position - 1);
                        Intent intent = new Intent(context, TDSJXQActivity.class);
                        String officeId = info.getOfficeId();
                        Bundle bundle = new Bundle();
                        bundle.putString("officeId", officeId);
                        // Passes the visible label rather than the date key; the detail screen
                        // turns it back into a key with getDateType.
                        bundle.putString("dateType", titleBarView.getRightText());
                        intent.putExtras(bundle);//将字符串加入到intent中
                        startActivity(intent);
                    }
                }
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
                // Advance before requesting; a failed or flagged page steps pageNo back so the
                // same page is asked for again.
                pageNo = pageNo + 1;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);

    }

    StringCallback callBack;

    private void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    xrv.autoComplete(pageNo);
                    JSONObject json = JSON.parseObject(response.body());
                    // A response flagged by onResult shows nothing and undoes a load-more advance.
                    if (onResult(json)) {
                        if (pageNo > 1) {
                            pageNo = pageNo - 1;
                        }
                        return;
                    }
                    JSONObject data = json.getJSONObject("data");
                    // getDoubleValue yields 0 when the field is absent or null, so the total then
                    // reads "0".
                    double performance = data.getDoubleValue("performance");
                    // Zero gets its own text because concatenating a double prints a decimal: 0
                    // would show "0.0", while 1250 shows "1250.0" and 1250.5 shows "1250.5".
                    if (performance == 0) {
                        tv_number.setText("0");
                    } else {
                        tv_number.setText(performance + "");
                    }
                    List<TDInfo> list = JSON.parseArray(data.getJSONArray("list").toJSONString(),
                            TDInfo.class);
                    // On page 1 the old rows are dropped first, so refreshes and period changes
                    // replace the list; later pages append.
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    // An empty first page leaves the list empty silently; an empty later page
                    // shows the nothing-more tip.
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
        // Only the page and the period go in the query; the request carries this activity as its
        // tag.
        String url = "http://203.0.113.10:8081/api/staff/team/teamList"
                + "?currentPage=" + pageNo
                + "&date=" + date;
        OkGo.<String>post(url).tag(this).execute(callBack);
    }

    AttachListPopupView popup;

    public void initPopup() {
        // Menu positions 0 to 4 map in order to week, month, quarter, year and lastmonth in the
        // switch below.
        String[] list = new String[]{"本周", "本月", "本季度", "今年", "上月"};
        popup = new XPopup.Builder(context).hasShadowBg(true)
                .atView(titleBarView)
                .asAttachList(list, null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // The chosen label is shown on the title bar and is later
                                // forwarded to the detail screen on row taps.
                                titleBarView.setRightText(text);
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
                                // a new period starts again from the first page
                                pageNo = 1;
                                getData();
                            }
                        });
        popup.setTextColor(getResources().getColor(R.color.blue_5));
    }

}
