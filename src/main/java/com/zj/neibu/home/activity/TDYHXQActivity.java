/*
 * Shows one office's team members for a time period, paged, with a performance total. init first
 * fixes the office and period: user type "1" takes officeId and a period label from the intent
 * extras and converts the label with getDateType, while other users get their own office and the
 * default month. After that, refresh, load-more and the period popup drive getData as pageNo and
 * date change. The shared callback fills or appends rows and rolls pageNo back on failure. Tapping
 * a member opens UserActivity with that member's emid and the shown period label.
 */
package com.zj.neibu.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.zj.neibu.base.BaseRecyclerViewAdapter;
import com.zj.neibu.home.adapter.TDXQAdapter;
import com.zj.neibu.home.beans.TDXQInfo;
import com.zj.neibu.manager.UserManager;
import com.zj.neibu.utils.ListUtil;
import com.zj.neibu.utils.LogUtil;
import com.zj.neibu.utils.StringUtil;
import com.zj.neibu.utils.ToastUtil;
import com.zj.neibu.view.TitleBarView;

import java.util.List;

public class TDYHXQActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @BindView(R.id.xrv)
    XRecyclerView xrv;

    @BindView(R.id.tv_number)
    TextView tv_number;

    TDXQAdapter adapter;


    private int pageNo = 1;
    private int pageSize = 15;
    StringCallback callBack;
    //时间
    String date = "month";
    /**
     * The office whose members are listed. It is set once in init and sent with every request.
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
        // The same user-type test that TDYHActivity applies before launching this screen with
        // extras.
        if (!StringUtil.isEmpty(userType) && userType.equals("1")) {
            Bundle extras = getIntent().getExtras();
            // Extras are read only on this branch, so for type "1" getExtras must return a bundle
            // carrying officeId and dateType.
            officeId = extras.getString("officeId");
            String dateType = extras.getString("dateType");
            // The label is shown as it is and converted to the query code, so "本季度" gives
            // "quarter".
            titleBarView.setRightText(dateType);
            date = getDateType(dateType);
        } else {
            // For other users the title keeps its layout text and date stays month.
            officeId = UserManager.getInstance().getOfficeId();
        }


        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.show();
            }
        });

        adapter = new TDXQAdapter(this);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // List positions run one ahead of adapter indices, so position 1 reads item 0.
                TDXQInfo info = adapter.getItem(position - 1);
                Intent intent = new Intent(context, UserActivity.class);
                String emid = info.getEmid();
                Bundle bundle = new Bundle();
                bundle.putString("emid", emid);
                // Forwards the displayed label, not the code in date.
                bundle.putString("dateType", titleBarView.getRightText());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        xrv.setAdapter(adapter);

        XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {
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
        xrv.setLoadingListener(listener);
    }

    private void getData() {

        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Runs with the current page on every reply, before parsing. The empty and
                    // appending paths below call it again.
                    xrv.autoComplete(pageNo);
                    String body = response.body();
                    // Logs the raw body under the base class tag.
                    LogUtil.e(tag, body);

                    JSONObject jsonObject = JSON.parseObject(body);
                    // A true from onResult counts as failure. A page above 1 is decremented, so
                    // the next load-more repeats it.
                    if (onResult(jsonObject)) {
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        return;
                    }
                    JSONObject data = jsonObject.getJSONObject("data");
                    double number = data.getDoubleValue("performance");
                    // Zero prints as "0". Other values use Java's double text, so 7.25 prints
                    // "7.25" and 4 prints "4.0".
                    if (number == 0) {
                        tv_number.setText("0");
                    } else {
                        tv_number.setText(number + "");
                    }

                    JSONArray jsonArray = data.getJSONArray("list");
                    String str = jsonArray.toJSONString();
                    List<TDXQInfo> objects = JSON.parseArray(str, TDXQInfo.class);
                    // The first page is cleared before filling, so refresh and a period change
                    // replace the list.
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    // An empty result shows a toast only when paging past the first page.
                    if (ListUtil.isEmpty(objects)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }

                    adapter.addDataList(objects);
                    adapter.notifyDataSetChanged();
                    xrv.autoComplete(pageNo);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                    xrv.autoComplete(pageNo);
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            };
        }
        // officeId follows pageNo and date in the query. If it is null, string concatenation sends
        // the text "null".
        OkGo.<String>post("http://203.0.113.10:8081/api/staff/team/teamInfoUser?currentPage=" + pageNo + "&date=" + date + "&officeId=" + officeId).tag(this)
                .execute(callBack);
    }


    AttachListPopupView popup;

    public void initPopup() {
        popup = new XPopup.Builder(context)
                .hasShadowBg(true)
                .atView(titleBarView)
                .asAttachList(new String[]{"本周", "本月", "本季度", "今年", "上月"},
                        null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // This label is what member taps forward as dateType.
                                titleBarView.setRightText(text);

                                // Maps position to code: 0 week, 1 month, 2 quarter, 3 year, 4
                                // lastmonth. These match what getDateType returns for the same
                                // labels.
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
     * Converts a period label to the query code. Empty input, the placeholder "请选择" and any label
     * not listed all return month. For example, "上月" gives "lastmonth".
     */
    public String getDateType(String type) {
        String dateType = "month";
        if (StringUtil.isEmpty(type)) {
            return dateType;
        }

        switch (type) {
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
