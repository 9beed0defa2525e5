/*
 * Shows a paged list loaded from the server and refreshes it to page 1 each time the fragment
 * resumes. The list and its listeners are set up once, when the root view is first inflated.
 * Refresh and load-more set pageNo and call getData, whose single shared callback fills the
 * adapter. Page 1 replaces the contents, later pages append, and a failed later page steps pageNo
 * back. Tapping a row opens a detail screen keyed by that row's sysid.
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zj.neibu.R;
import com.zj.neibu.base.BaseFragment;
import com.zj.neibu.base.BaseRecyclerViewAdapter;
import com.zj.neibu.home.activity.ZZSHXQDetailActivity;
import com.zj.neibu.home.adapter.ZZSHFragmentAdapter;
import com.zj.neibu.home.beans.ZZSHInfo;
import com.zj.neibu.utils.ListUtil;
import com.zj.neibu.utils.ToastUtil;

import java.util.List;

public class ZZSHFragment extends BaseFragment {
    @BindView(R.id.xrv_zz)
    XRecyclerView xrv_zz;

    private int pageNo = 1;
    private int pageSize = 15;

    ZZSHFragmentAdapter adapter;

    StringCallback callBack;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Setup sits inside this check, so a reused root view keeps its adapter and loading
        // listener.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_zzsh, container, false);
            ButterKnife.bind(this, rootView);
            initXRecyclerView(xrv_zz);
            init();
        }
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreateView also reloads page 1 whenever the fragment
        // resumes, such as on returning from the detail screen.
        pageNo = 1;
        getData();
    }

    private void init() {
        adapter = new ZZSHFragmentAdapter(context);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicked positions are offset by one from adapter indexes, so position 1 reads
                // item 0.
                String sysid = adapter.getItem(position - 1).getSysid();
                Intent intent = new Intent(context, ZZSHXQDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sysid", sysid);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        xrv_zz.setAdapter(adapter);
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
        xrv_zz.setLoadingListener(listener);
    }

    private void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The list gets the current page number before parsing, so this happens even
                    // for rejected responses.
                    xrv_zz.autoComplete(pageNo);
                    String resStr = response.body();
                    JSONObject json = JSON.parseObject(resStr);
                    if (onResult(json)) {
                        // Rolling back lets load-more retry: when pageNo 2 fails it returns to 1,
                        // and the next onLoadMore requests 2 again.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        return;
                    }

                    String dataStr = json.getJSONArray("data").toJSONString();
                    // The data array is turned back into text and parsed with Gson into ZZSHInfo
                    // items, using a TypeToken that keeps the list's element type.
                    List<ZZSHInfo> list = new Gson().fromJson(dataStr, new TypeToken<List<ZZSHInfo>>() {
                    }.getType());

                    //如果是第一页，先清除原有数据
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    // For an empty result the list is told the page again, and only a page after
                    // the first shows the no-more-data toast.
                    if (ListUtil.isEmpty(list)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        xrv_zz.autoComplete(pageNo);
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
                    xrv_zz.autoComplete(pageNo);
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            };
        }

        // Only the page number is sent, and the request is tagged with this fragment.
        PostRequest request = OkGo.<String>post("http://203.0.113.10:8081/api/staff/aptiWait?currentPage=" + pageNo).tag(this);
        request.execute(callBack);
    }
}
