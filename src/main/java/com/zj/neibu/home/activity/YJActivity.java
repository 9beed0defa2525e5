/*
 * Shows a paged list of team performance rows and a total figure for a date range chosen from a
 * popup on the title bar. onCreate binds the views, sets up the listeners and the adapter, builds
 * the popup, then loads page 1. Refresh, load-more and a new popup choice each set pageNo and call
 * getData, which posts the page number and the date key and passes the reply to one shared
 * callback. That callback shows the total, replaces or appends rows, and moves pageNo back when a
 * later page fails, so the next load-more asks for the same page again.
 */
package com.zj.neibu.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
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

public class YJActivity extends BaseActivity {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tv_number)
    TextView tv_number;

    /**
     * pageNo is the 1-based page that getData requests; the loading listener and the popup change
     * it before each call.
     */
    private int pageNo = 1, pageSize = 15;

    TDAdapter adapter;
    StringCallback callBack;
    AttachListPopupView popup;

    /**
     * Date range key sent as the date query parameter. It starts as "month", and the popup
     * listener replaces it with the key for the chosen entry.
     */
    String date="month";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yj);
        ButterKnife.bind(this);
        initSystemBar(R.color.white, true);
        init();
        initXRecyclerView(xrv);
        //初始化右边下拉框
        initPopup();
        getData();
    }

    private void init() {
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
        adapter = new TDAdapter(this);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only users whose type is "1" open a row's team detail; for any other user the
                // click does nothing.
                String userType = UserManager.getInstance().getUserType();
                if (!StringUtil.isEmpty(userType)&&userType.equals("1")){
                    // The click position is one ahead of the adapter's data index, so position 1
                    // maps to item 0.
                    TDInfo item = adapter.getItem(position - 1);
                    Intent intent = new Intent(context, TeamActivity.class);
                    String officeId = item.getOfficeId();
                    Bundle bundle=new Bundle();
                    bundle.putString("officeId",officeId);
                    // Passes the label shown on the title bar, not the key held in date.
                    bundle.putString("dateType",titleBarView.getRightText());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the reply handler clear the old rows before it adds
                // new ones.
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Advances before fetching; both reply paths undo this step if the page fails.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    private void getData() {
        // The callback is built once and reused for every request, so it reads pageNo when the
        // reply arrives, not the value it had when the request was sent.
        if(callBack==null){
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    xrv.autoComplete(pageNo);
                    String str = response.body();
                    JSONObject obj = JSONObject.parseObject(str);
                    // When onResult returns true, nothing is shown and a later page is stepped
                    // back so it can be fetched again; page 1 stays at 1.
                    if (onResult(obj)) {
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        return;
                    }
                    JSONObject data = obj.getJSONObject("data");
                    double performance = data.getDoubleValue("performance");
                    // A zero total shows "0" rather than the "0.0" that joining a double to a
                    // string gives; a total of 1234.5 shows "1234.5".
                    if (performance==0){
                        tv_number.setText("0");
                    }else {
                        tv_number.setText(performance+"");
                    }

                    JSONArray list = data.getJSONArray("list");
                    String json = list.toJSONString();
                    List<TDInfo> dataList = JSONObject.parseArray(json, TDInfo.class);
                    // Page 1 replaces the rows and later pages add to them.
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    // On an empty page 1 the cleared list stays empty with no toast; on a later
                    // page a toast says there is nothing more to load.
                    if (ListUtil.isEmpty(dataList)) {
                        //无数据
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
                    // As on the success path, a failed later page moves pageNo back so it is
                    // retried, and page 1 never drops to 0.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            };
        }
        // Only currentPage and date are sent. For example, page 2 of the week range adds
        // "?currentPage=2&date=week". Tagging the request with this activity lets OkGo group it
        // with the activity's other requests.
        PostRequest<String> post = OkGo.<String>post("http://203.0.113.1:8081/api/staff/team/performanceSum" + "?currentPage=" + pageNo+"&date="+date).tag(this);
        post.execute(callBack);
    }

    /**
     * 初始化弹窗列表
     */
    public void initPopup() {
        // The list attaches to the title bar, and its entries map by index to date keys: 0 week, 1
        // month, 2 quarter, 3 year, 4 lastmonth.
        popup = new XPopup.Builder(context)
                .hasShadowBg(true)
                .atView(titleBarView)
                .asAttachList(new String[]{"本周", "本月", "本季度", "今年", "上月"},
                        null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // The chosen label goes on the title bar, and a row click later
                                // passes it to TeamActivity as dateType.
                                titleBarView.setRightText(text);
                                switch (position){
                                    case 0:
                                        date="week";
                                        break;
                                    case 1:
                                        date="month";
                                        break;
                                    case 2:
                                        date="quarter";
                                        break;
                                    case 3:
                                        date="year";
                                        break;
                                    case 4:
                                        date="lastmonth";
                                        break;
                                }
                                // a new date range starts again from the first page
                                pageNo = 1;
                                // Because pageNo is 1, the reply clears the rows from the previous
                                // range.
                                getData();
                            }
                        });
        popup.setTextColor(getResources().getColor(R.color.blue_5));
    }


}
