/*
 * Shows the signed-in staff member's merchant consumption records page by page, and opens a detail
 * screen for a tapped record. Setup and the first request happen once, when the view is first
 * built. Refresh resets pageNo and load-more raises it, and both then call getData. getData posts
 * the page number and user id to one shared callback. That callback replaces the rows on page 1
 * and appends later pages; on failure, or when onResult handles the reply, it steps pageNo back.
 */
package com.zj.neibu.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.zj.neibu.home.activity.SJXFJLDetailActivity;
import com.zj.neibu.home.adapter.SJXFJLFragmentAdapter;
import com.zj.neibu.home.beans.SJXFJLFragmentInfo;
import com.zj.neibu.manager.UserManager;
import com.zj.neibu.utils.ListUtil;
import com.zj.neibu.utils.ToastUtil;

import java.util.List;

/**
 * 商家消费记录
 */
public class SJXFJLFragment extends BaseFragment {
    @BindView(R.id.xrv)
    XRecyclerView xrv;

    /**
     * The page being shown or requested, starting at 1; the loading listener changes it before
     * getData, and the callback may lower it again.
     */
    private int pageNo = 1;

    SJXFJLFragmentAdapter adapter;

    /**
     * Created on the first getData call and reused for every request after that.
     */
    StringCallback callBack;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView survives repeated onCreateView calls, so inflation, binding, setup and the
        // first request happen only once; later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sjxfjl, container, false);
            ButterKnife.bind(this, rootView);
            initXRecyclerView(xrv);
            init();
            getData();
        }
        return rootView;
    }

    private void init() {
        adapter = new SJXFJLFragmentAdapter(context);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Subtracts one from the click position before indexing the adapter, then passes
                // the record's sysid to the detail screen under the key bsid.
                String bsid = adapter.getItem(position - 1).getSysid();
                Intent intent = new Intent(context, SJXFJLDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("bsid", bsid);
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
                    // Called with the current page before the body is examined.
                    xrv.autoComplete(pageNo);
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) {
                        // Example: load-more raises pageNo from 2 to 3, and onResult handles the
                        // reply. pageNo then returns to 2, so the next load-more asks for page 3
                        // again.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        return;
                    }

                    List<SJXFJLFragmentInfo> list = JSON.parseArray(json.getJSONArray("data").toJSONString(), SJXFJLFragmentInfo.class);
                    //如果是第一页，先清除原有数据
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    // An empty later page keeps the existing rows and shows a nothing-more toast.
                    // An empty first page redraws the list, which has just been cleared.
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
        // The callback reads pageNo when the answer arrives, not the value sent in this request.
        PostRequest request = OkGo.<String>post("http://203.0.113.10:8081/api/staff/busBuyhistorys?currentPage=" + pageNo + "&emId=" + userId).tag(this);
        request.execute(callBack);
    }
}
