/*
 * Shows performance for one office over a period: a total and a paged list of TDXQInfo rows from
 * one response. It uses the same period menu, paging and callback reuse as the team screen. init
 * picks the office and starting period from the user type, and getData sends office, period and
 * page. Tapping a row opens StaffActivity with its emid and the current period label. The menu,
 * refresh listener and callback share pageNo and date.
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
import com.zj.neibu.home.adapter.TDXQAdapter;
import com.zj.neibu.home.beans.TDXQInfo;
import com.zj.neibu.manager.UserManager;
import com.zj.neibu.utils.ListUtil;
import com.zj.neibu.utils.StringUtil;
import com.zj.neibu.utils.ToastUtil;
import com.zj.neibu.view.TitleBarView;

import java.util.List;

/**
 * 团队绩效详情（部门）
 */
public class TDSJXQActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_number)
    TextView tv_number;//总业绩

    private int pageNo = 1;
    private int pageSize = 15;

    TDXQAdapter adapter;

    /**
     * Period key; it defaults to "month" and, for user type "1", init replaces it with the key of
     * the label passed in.
     */
    String date = "month";
    /**
     * Office whose results are fetched; it comes from the extras for user type "1" and from
     * UserManager otherwise.
     */
    String officeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdxq);
        ButterKnife.bind(this);
        initSystemBar(R.color.white, true);
        init();
        initXRecyclerView(xrv);
        initPopup();
        getData();
    }

    private void init() {
        String userType = UserManager.getInstance().getUserType();
        // Type "1" reads the office and period label from the intent extras, shows the label and
        // converts it to a key. Any other type uses UserManager's office and keeps the month
        // default.
        if (!StringUtil.isEmpty(userType) && userType.equals("1")) {
            Bundle bundle = getIntent().getExtras();
            officeId = bundle.getString("officeId");
            String dateType=bundle.getString("dateType");
            titleBarView.setRightText(dateType);
            // For example, the quarter label gives "quarter", and a null label gives "month".
            date=getDateType(dateType);
        } else {
            officeId = UserManager.getInstance().getOfficeId();
        }


        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.show();
            }
        });

        adapter = new TDXQAdapter(this);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Shifted down by one, so position 1 indexes the first row.
                TDXQInfo info = adapter.getItem(position - 1);
                Intent intent = new Intent(context, StaffActivity.class);
                String emid = info.getEmid();
                Bundle bundle = new Bundle();
                bundle.putString("emid", emid);
                // The label, not the date key, is passed on.
                bundle.putString("dateType", titleBarView.getRightText());
                intent.putExtras(bundle);//将字符串加入到intent中
                startActivity(intent);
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
                // Advance before the request; failures and flagged responses step it back so the
                // page is retried.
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
                    // getDoubleValue yields 0 for an absent or null field, which then displays as
                    // "0".
                    double performance = data.getDoubleValue("performance");
                    // Zero shows as "0"; other values print in double form, so 980 shows as
                    // "980.0".
                    if (performance == 0) {
                        tv_number.setText("0");
                    } else {
                        tv_number.setText(performance + "");
                    }
                    List<TDXQInfo> list = JSON.parseArray(data.getJSONArray("list").toJSONString(),
                            TDXQInfo.class);
                    // Page 1 replaces the list, including after a period change; later pages
                    // append.
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    // An empty first page stays empty silently; an empty later page shows the
                    // nothing-more tip.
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
        // Page, period and office all go in the query string of a POST tagged with this activity.
        String url = "http://203.0.113.10:8081/api/staff/team/teamInfoBus"
                + "?currentPage=" + pageNo
                + "&date=" + date
                + "&officeId=" + officeId;
        OkGo.<String>post(url).tag(this).execute(callBack);
    }


    AttachListPopupView popup;

    public void initPopup() {
        // Menu positions 0 to 4 map in order to week, month, quarter, year and lastmonth.
        String[] list = new String[]{"本周", "本月", "本季度", "今年", "上月"};
        popup = new XPopup.Builder(context).hasShadowBg(true)
                .atView(titleBarView)
                .asAttachList(list, null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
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

    /**
     * Turns a period label back into the key used as date. An empty label, the extra label grouped
     * with the month label and any unmatched text all give "month". For example, the last-month
     * label gives "lastmonth".
     */
    public String getDateType(String dateType) {
        if (StringUtil.isEmpty(dateType)) {
            return "month";
        }
        String type = "month";
        switch (dateType) {
            case "请选择":
            case "本月":
                type = "month";
                break;
            case "本周":
                type = "week";
                break;
            case "本季度":
                type = "quarter";
                break;
            case "今年":
                type = "year";
                break;
            case "上月":
                type = "lastmonth";
                break;
        }
        return type;
    }
}
