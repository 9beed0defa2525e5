/*
 * Shows one staff member's performance for a chosen period: a header with profile and totals, then
 * a paged list of user records that open a detail screen when tapped. The member id and the
 * starting period label come from the intent extras, and the label is mapped to a period code in
 * date, which the popup can change later. getData posts currentPage, date and emid, and one shared
 * callback fills the header and either replaces or appends list rows. onCreate must set up the
 * list, header and popup before the first getData, because the callback writes into those views.
 */
package com.zj.neibu.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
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
import com.squareup.picasso.Picasso;
import com.zj.neibu.R;
import com.zj.neibu.base.BaseActivity;
import com.zj.neibu.base.BaseRecyclerViewAdapter;
import com.zj.neibu.home.adapter.UserAdapter;
import com.zj.neibu.home.beans.UserAllInfo;
import com.zj.neibu.picasso.PicassoUtil;
import com.zj.neibu.utils.ListUtil;
import com.zj.neibu.utils.StringUtil;
import com.zj.neibu.utils.ToastUtil;
import com.zj.neibu.view.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 用户绩效查看
 */
public class UserActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;

    UserAdapter adapter;
    private View headView;

    CircleImageView iv_head;
    TextView tv_xm;
    TextView tv_zw;
    TextView tv_name;
    TextView tv_number;
    TextView tv_dsj;
    TextView tv_quantity;

    String emid;  //用户id

    /**
     * 1-based page being requested. Load-more increments it before the request, and the callback
     * steps it back when that page fails, so a retry asks for the same page again.
     */
    private int pageNo = 1;
    private int pageSize = 15;
    /**
     * Created on the first getData call and reused for every later request. It reads pageNo when
     * the response arrives, not when the request was sent.
     */
    StringCallback callBack;
    AttachListPopupView popup;
    /**
     * Period code sent as the "date" query parameter; init and the popup set it to week, month,
     * quarter, year or lastmonth.
     */
    String date = "month";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        ButterKnife.bind(this);
        initSystemBar(R.color.yellow_11, false);
        initXRecyclerView(xrv);
        init();
        initHeadView();
        initPopup();
        // The first load uses page 1 and the period that init derived from the "dateType" extra.
        getData();
    }

    /**
     * 初始化UI
     */
    private void init() {
        Bundle data = getIntent().getExtras();
        emid = data.getString("emid");

        String dateType = data.getString("dateType");
        titleBarView.setRightText(dateType);
        // The right-hand title text keeps the label, while date gets its code, e.g. "本季度" gives
        // "quarter" and a missing label gives "month".
        date = getDateType(dateType);
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popup is built by initPopup, which onCreate calls right after init, so it exists
                // by the time a click can happen.
                popup.show();
            }
        });

        adapter = new UserAdapter(context);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 减去刷新头和 headView
                position = position - 2;
                UserAllInfo item = adapter.getItem(position);

                Intent intent = new Intent(context, YHXQActivity.class);

                String sysid = item.getSysid();
                String photo = item.getPhoto();
                String name = item.getName();
                String createdate = item.getCreatedate();
                String phone = item.getPhone();
                String nickname = item.getNickname();
                String address = item.getAddress();

                Bundle dataBundle = new Bundle();
                dataBundle.putString("sysid", sysid);
                dataBundle.putString("photo", photo);
                dataBundle.putString("name", name);
                dataBundle.putString("nickname", nickname);
                dataBundle.putString("phone", phone);
                dataBundle.putString("createdate", createdate);
                dataBundle.putString("address", address);
                intent.putExtras(dataBundle);

                startActivity(intent);
            }
        });

        xrv.setAdapter(adapter);

        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes onSuccess clear the old rows before adding the new
                // ones.
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                pageNo = pageNo + 1;
                getData();
            }
        };

        xrv.setLoadingListener(loadingListener);
    }

    /**
     * 初始化HeadView
     */
    private void initHeadView() {
        // Inflated without a parent, so the layout params are set explicitly below before the view
        // is added as a list header.
        headView = this.getLayoutInflater().inflate(R.layout.activity_user_head, null);
        iv_head = headView.findViewById(R.id.iv_head);
        tv_xm = headView.findViewById(R.id.tv_xm);
        tv_zw = headView.findViewById(R.id.tv_zw);
        tv_name = headView.findViewById(R.id.tv_name);
        tv_number = headView.findViewById(R.id.tv_number);
        tv_dsj = headView.findViewById(R.id.tv_dsj);
        tv_quantity = headView.findViewById(R.id.tv_quantity);

        headView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        xrv.addHeaderView(headView);
    }

    /**
     * 获取数据
     */
    private void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Stops the refresh or load-more indicator for the current page before any
                    // parsing, so the indicator ends even when the body is rejected below.
                    xrv.autoComplete(pageNo);

                    JSONObject rootResult = JSON.parseObject(response.body());
                    // When onResult returns true, the rest of the handler is skipped and a
                    // load-more page is stepped back. For example, a rejected page 3 leaves pageNo
                    // at 2, so the next load-more requests 3 again.
                    if (onResult(rootResult)) {
                        if (pageNo > 1) {
                            pageNo = pageNo - 1;
                        }
                        return;
                    }

                    JSONObject data = rootResult.getJSONObject("data");

                    String photo = data.getString("photo");   //头像
                    // The returned file name is appended to a fixed image path. Picasso shows the
                    // placeholder while loading and the error image if the load fails.
                    Picasso.get().load("http://203.0.113.10:8080/FTP/employee/" + photo).placeholder(PicassoUtil.placeholder).error(PicassoUtil.error).into(iv_head);

                    String name = data.getString("name");   //用户真实名称
                    tv_xm.setText(name);

                    String position = data.getString("position");   // 职位
                    String no = data.getString("no");   //编号
                    // Position and number are joined with no separator between them.
                    tv_zw.setText(position + "" + no);

                    String phone = data.getString("phone");   //手机号
                    tv_name.setText(phone);

                    String dateValue = data.getString("date");   //周期
                    tv_number.setText(dateValue);

                    // fastjson's getIntValue yields 0 when the key is missing, so the count then
                    // shows "0".
                    int busCount = data.getIntValue("busCount");
                    tv_dsj.setText(busCount+"");

                    double performance = data.getDoubleValue("performance");
                    // Zero is shown as "0" rather than "0.0"; other values use Double's default
                    // text, e.g. 12.5 gives "12.5" and 3.0 gives "3.0".
                    if (performance == 0d) {
                        tv_quantity.setText("0");
                    } else {
                        tv_quantity.setText(performance+"");
                    }

                    JSONArray listArray = data.getJSONArray("list");
                    List<UserAllInfo> dataList = JSON.parseArray(listArray.toJSONString(), UserAllInfo.class);
                    // Header fields are rewritten on every page, but rows are discarded only for
                    // page 1. Later pages append.
                    if (pageNo == 1) {
                        adapter.clear();
                    }

                    // An empty first page leaves an empty list; an empty later page also shows the
                    // "nothing more" tip.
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

        // The query carries page, period code and member id. tag(this) groups the request under
        // this activity so OkGo can cancel it by tag.
        OkGo.<String>post("http://203.0.113.10:8081/api/staff/team/emUserPerformance?currentPage=" + pageNo + "&date=" + date+"&emid="+emid).tag(this).execute(callBack);
    }

    /**
     * 日期选择
     */
    public void initPopup() {
        // Label order matches the switch in onSelect: indices 0 to 4 map to week, month, quarter,
        // year and lastmonth.
        String[] list = {"本周", "本月", "本季度", "今年", "上月"};
        popup = new XPopup.Builder(context)
                .hasShadowBg(true)
                .atView(titleBarView)
                .asAttachList(list, null,
                        new OnSelectListener() {
                            public void onSelect(int position, String text) {
                                // The chosen label replaces the title bar text, and the list
                                // reloads from page 1 for the new period.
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
        // Uses the same label-to-code mapping as the popup, and also accepts "请选择". An empty or
        // unrecognised label falls back to "month", e.g. "上月" gives "lastmonth" and an unknown
        // "下月" gives "month".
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
