/*
 * Shows a paged list loaded from the server for the current user, with the total count above it.
 * onCreateView builds the list and requests page 1. Pull-to-refresh resets pageNo to 1, load-more
 * advances it, and both go through getData. One shared callback handles every response: it clears
 * the adapter for page 1, appends for later pages and steps pageNo back when a page fails. Tapping
 * a row opens a detail screen for that row's user id.
 */
package com.zj.neibu.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zj.neibu.R;
import com.zj.neibu.base.BaseFragment;
import com.zj.neibu.base.BaseRecyclerViewAdapter;
import com.zj.neibu.home.activity.YHXFJLDetailActivity;
import com.zj.neibu.home.adapter.YHXFJLFragmentAdapter;
import com.zj.neibu.home.beans.YHXFJLFragmentInfo;
import com.zj.neibu.manager.UserManager;
import com.zj.neibu.utils.ListUtil;
import com.zj.neibu.utils.ProjectUtil;
import com.zj.neibu.utils.ToastUtil;

import java.util.List;

@SuppressLint("ValidFragment")
public class YHXFJLFragment extends BaseFragment{
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_count)
    TextView tv_count;


    private int pageNo = 1;
    private int pageSize = 15;

    YHXFJLFragmentAdapter adapter;

    StringCallback callBack;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root view is inflated and bound only once and later calls reuse it. The setup below
        // still runs every time, giving the list a fresh adapter and listener and restarting at
        // page 1.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_yhxfjl, container, false);
            ButterKnife.bind(this, rootView);
        }
        initXRecyclerView(xrv);
        init();
        pageNo = 1;
        getData();
        return rootView;
    }

    private void init(){
        adapter = new YHXFJLFragmentAdapter(context);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position is one ahead of the adapter index, so a tap reported as
                // position 3 reads item 2.
                String userid = adapter.getItem(position-1).getUserid();
                Intent intent = new Intent(context, YHXFJLDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("userId",userid);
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

    private void getData(){
        // The callback is built once and reused by every request. It reads pageNo when the
        // response arrives, not the page the request was sent with.
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The list is told the current page before the body is parsed, so this runs
                    // even when the response is rejected below.
                    xrv.autoComplete(pageNo);
                    String resStr = response.body();
                    JSONObject json = JSON.parseObject(resStr);
                    if (onResult(json)) {
                        // Stepping back keeps the next load-more on the failed page: pageNo 3
                        // becomes 2, and the next onLoadMore asks for 3 again. Page 1 is never
                        // lowered.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        return;
                    }

                    String count = json.getString("count");
                    tv_count.setText(ProjectUtil.ifNUll(count));

                    List<YHXFJLFragmentInfo> list = JSON.parseArray(json.getJSONArray("useBuyhistoryList").toJSONString(),YHXFJLFragmentInfo.class);
                    //如果是第一页，先清除原有数据
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    // An empty later page only shows a no-more-data toast, while an empty first
                    // page leaves the cleared list empty without a toast.
                    if (ListUtil.isEmpty(list)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(getContext(), R.string.net_fail);
                    xrv.autoComplete(pageNo);
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            };
        }

        String userId = UserManager.getInstance().getUserIdStr();
        // Only the page number and user id go in the query, and the request is tagged with this
        // fragment so it can be found by that tag.
        PostRequest request  = OkGo.<String>post("http://203.0.113.10:8081/api/staff/useBuyhistorys?currentPage="+pageNo + "&emId=" + userId).tag(this);
        request.execute(callBack);
    }


}
