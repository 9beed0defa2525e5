/*
 * Lists businesses waiting for image review page by page, and opens a review detail screen for a
 * tapped one. Page 1 is requested on every onResume, so returning from the detail or reason
 * screens reloads the list from the start. Refresh resets pageNo and load-more advances it, then
 * getData posts it. The one shared callback replaces the rows on page 1 and appends later pages.
 * It steps pageNo back after a failed reply or one that onResult handles.
 */
package com.zj.neibu.home.fragment;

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
import com.zj.neibu.home.activity.TPSHXQDetailActivity;
import com.zj.neibu.home.adapter.StaffAdapter;
import com.zj.neibu.home.beans.StaffInfo;
import com.zj.neibu.utils.ListUtil;
import com.zj.neibu.utils.ToastUtil;

import java.util.List;

/**
 * 图片审核
 */
public class TPSHFragment extends BaseFragment {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_home1)
    TextView tv_home1;

    private int pageNo = 1;

    StaffAdapter adapter;

    StringCallback callBack;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation, binding and setup run only the first time; loading data is left to onResume.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tpsh, container, false);
            ButterKnife.bind(this, rootView);
            initXRecyclerView(xrv);
            init();
        }
        return rootView;
    }

    /**
     * 审核详情和不通过理由页面提交后会关闭,回到这里时重新加载第一页
     */
    @Override
    public void onResume() {
        super.onResume();
        pageNo = 1;
        getData();
    }

    private void init() {
        adapter = new StaffAdapter(context);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position minus one indexes the adapter. The chosen business's sysid,
                // name and address go to the detail screen as extras under those same keys.
                StaffInfo info = adapter.getItem(position - 1);
                Intent intent = new Intent(context, TPSHXQDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sysid", info.getSysid());
                bundle.putString("businessname", info.getBusinessname());
                bundle.putString("businessadd", info.getBusinessadd());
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
        // The callback is made once and reused, so every reply lands in the same handler, which
        // reads the current pageNo.
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Called first, with the current page, before the body is examined.
                    xrv.autoComplete(pageNo);
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) {
                        // Example: at pageNo 3, a reply that onResult handles sends pageNo back to
                        // 2, so the next load-more requests page 3 again. On page 1 there is
                        // nothing to step back to.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        return;
                    }

                    List<StaffInfo> list = JSON.parseArray(json.getJSONArray("data").toJSONString(), StaffInfo.class);
                    //如果是第一页，先清除原有数据
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    // On page 1 an empty page redraws the cleared list as empty. On later pages
                    // the existing rows stay and a nothing-more toast appears.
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
                    // The same rollback as for a handled reply, applied after the network-failure
                    // toast.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            };
        }

        // Posts only currentPage, with no user id.
        PostRequest request = OkGo.<String>post("http://203.0.113.10:8081/api/staff/bsAuditWait?currentPage=" + pageNo).tag(this);
        request.execute(callBack);
    }
}
