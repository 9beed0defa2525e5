/*
 * Shows one staff member's summary and a paged list of their items for a chosen period. The
 * launching intent supplies "emid" and a period label, and getDateType turns that label into the
 * query value. A popup attached to the title bar picks another period, which resets to page 1 and
 * reloads. Each reply first fills a header view above the list and then the rows: page 1 replaces
 * them and later pages append. Tapping a row opens StoreActivity with that row's fields.
 */
package com.zj.neibu.home.activity;

import android.content.Intent;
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
import com.zj.neibu.home.adapter.StaffAdapter;
import com.zj.neibu.home.beans.StaffInfo;
import com.zj.neibu.picasso.PicassoUtil;
import com.zj.neibu.utils.ListUtil;
import com.zj.neibu.utils.StringUtil;
import com.zj.neibu.utils.ToastUtil;
import com.zj.neibu.view.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StaffActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;

    /**
     * Built in initPopup and used only when the title's right text is tapped.
     */
    AttachListPopupView popup;
    /**
     * These header views are found in initHeadView, not bound by ButterKnife, because they live in
     * a separately inflated layout.
     */
    CircleImageView iv_head;
    TextView tv_xm;
    TextView tv_zw;
    TextView tv_name;
    TextView tv_number;
    TextView tv_dsj;


    TextView tv_quantity;
    private View headView;

    StaffAdapter adapter;

    /**
     * Set by the loading listener or the popup before each request. For pages above 1, the
     * callback steps it back by one when the page fails.
     */
    private int pageNo = 1;
    private int pageSize = 15;

    StringCallback callBack;

    String emid;
    /**
     * Period query value. Defaults to "month", is replaced in init from the intent's label, and is
     * replaced again by popup picks.
     */
    String date = "month";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff);
        ButterKnife.bind(this);
        initSystemBar(R.color.yellow_11, false);

        // init comes first because getData needs emid, date and the adapter. initHeadView runs
        // before getData so the header views exist when the first reply fills them.
        init();
        initXRecyclerView(xrv);
        initPopup();
        initHeadView();
        getData();
    }

    private void init() {
        Bundle extras = getIntent().getExtras();
        // A missing "dateType" extra reaches getDateType as null, which falls back to "month".
        emid = extras.getString("emid");
        String dateType = extras.getString("dateType");
        titleBarView.setRightText(dateType);
        date = getDateType(dateType);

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
        adapter = new StaffAdapter(this);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Uses the adapter item at position minus 2, so a reported position of 2 opens the
                // first item.
                StaffInfo item = adapter.getItem(position - 2);
                Intent intent = new Intent(context, StoreActivity.class);
                String sysid = item.getSysid();
                String logo = item.getLogo();
                String businessname = item.getBusinessname();
                String realname = item.getRealname();
                String phone = item.getPhone();
                String createdate = item.getCreatedate();
                String businessadd = item.getBusinessadd();
                // Each value goes as a string extra under the same name as the StaffInfo getter it
                // came from.
                Bundle bundle = new Bundle();
                bundle.putString("sysid", sysid);
                bundle.putString("logo", logo);
                bundle.putString("businessname", businessname);
                bundle.putString("realname", realname);
                bundle.putString("phone", phone);
                bundle.putString("createdate", createdate);
                bundle.putString("businessadd", businessadd);
                intent.putExtras(bundle);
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
                pageNo += 1;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    private void initHeadView() {
        // Inflated without a parent, so width MATCH_PARENT and height WRAP_CONTENT are set
        // explicitly before the view is added as a list header.
        headView = getLayoutInflater().inflate(R.layout.activity_staff_head, null);
        iv_head = headView.findViewById(R.id.iv_head);
        tv_xm = headView.findViewById(R.id.tv_xm);
        tv_zw = headView.findViewById(R.id.tv_zw);
        tv_name = headView.findViewById(R.id.tv_name);
        tv_number = headView.findViewById(R.id.tv_number);
        tv_dsj = headView.findViewById(R.id.tv_dsj);
        tv_quantity = headView.findViewById(R.id.tv_quantity);
        headView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        xrv.addHeaderView(headView);
    }

    private void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Called before onResult, so it also runs when the reply is rejected.
                    xrv.autoComplete(pageNo);
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        if (pageNo > 1) {
                            pageNo -= 1;
                        }
                        return;
                    }
                    // Here "data" is an object carrying the header fields plus a "list" array of
                    // rows. The header is filled again on every page, not only the first.
                    JSONObject data = jsonObject.getJSONObject("data");
                    String photo = data.getString("photo");
                    // The photo value is a file name appended to the image base path. Picasso
                    // shows the placeholder while loading and the error image if loading fails.
                    Picasso.get().load("http://203.0.113.1:8080/FTP/employee/" + photo)
                            .placeholder(PicassoUtil.placeholder)
                            .error(PicassoUtil.error)
                            .into(iv_head);
                    String name = data.getString("name");
                    tv_xm.setText(name);
                    String position = data.getString("position");
                    String no = data.getString("no");
                    // Position and number are joined with no separator, for example "Lead" and
                    // "07" give "Lead07".
                    tv_zw.setText(position + no);
                    String phone = data.getString("phone");
                    tv_name.setText(phone);
                    String date = data.getString("date");
                    tv_number.setText(date);
                    // getIntValue and getDoubleValue give 0 when the key is missing or null.
                    int busCount = data.getIntValue("busCount");
                    tv_dsj.setText(busCount + "");
                    double performance = data.getDoubleValue("performance");
                    // Zero shows "0" rather than the "0.0" that double concatenation would give.
                    // Other values print as Java formats a double, for example 12.5 shows "12.5".
                    if (performance == 0) {
                        tv_quantity.setText("0");
                    } else {
                        tv_quantity.setText(performance + "");
                    }
                    String list = data.getJSONArray("list").toJSONString();
                    List<StaffInfo> cinfos = JSON.parseArray(list, StaffInfo.class);
                    if (pageNo == 1) {
                        adapter.clear();
                    }

                    if (ListUtil.isEmpty(cinfos)) {
                        // The "nothing more" toast appears only for an empty page after the first.
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.addDataList(cinfos);
                        adapter.notifyDataSetChanged();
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
        // Page, period and emid all travel in the query string.
        OkGo.<String>post("http://203.0.113.1:8081/api/staff/team/emBusPerformance?currentPage=" + pageNo + "&date="
                + date + "&emid=" + emid)
                .tag(this)
                .execute(callBack);
    }

    //弹窗
    public void initPopup() {
        popup = new XPopup.Builder(context)
                .hasShadowBg(true)
                .atView(titleBarView)
                .asAttachList(new String[]{"本周", "本月", "本季度", "今年", "上月"},
                        null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // The picked label appears in the title at once, before the reload
                                // finishes.
                                titleBarView.setRightText(text);
                                // Index 0 to 4 map to "week", "month", "quarter", "year" and
                                // "lastmonth". Any other index leaves date unchanged.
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
                                // A new period restarts at page 1, so the callback clears the
                                // previous period's rows.
                                pageNo = 1;
                                getData();
                            }
                        });
        popup.setTextColor(getResources().getColor(R.color.blue_5));

    }

    /**
     * Maps one of the popup's five labels to its query value, for example the "this quarter" label
     * gives "quarter". Null or empty input, the "please select" label and any unlisted text all
     * give "month".
     */
    public String getDateType(String type) {
        String date = "month";
        if (StringUtil.isEmpty(type)) {
            return date;
        }
        switch (type) {
            case "请选择":
                date = "month";
                break;
            case "本周":
                date = "week";
                break;
            case "本月":
                date = "month";
                break;
            case "本季度":
                date = "quarter";
                break;
            case "今年":
                date = "year";
                break;
            case "上月":
                date = "lastmonth";
                break;
        }
        return date;
    }
}
