/*
 * Requests the current user's QR code image URL from the server whenever the view is created and
 * shows the image without caching. A tap on the image opens a preview screen holding just that
 * URL, or shows a toast when no URL is known yet. The response handler writes imgUrl and the click
 * handler reads it.
 */
package com.zj.neibu.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.zj.neibu.R;
import com.zj.neibu.base.BaseFragment;
import com.zj.neibu.imagepreview.ImagePreviewActivity;
import com.zj.neibu.manager.UserManager;
import com.zj.neibu.utils.ToastUtil;

import java.util.ArrayList;

/**
 *
 * 邀请用户
 */
@SuppressLint("ValidFragment")
public class YQYHFragment extends BaseFragment {
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;

    StringCallback callBack;

    String imgUrl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A reused root view skips inflation and binding, but getData still runs, so the code is
        // requested again each time the view is created.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_yqyh, container, false);
            ButterKnife.bind(this, rootView);
        }
        getData();
        return rootView;
    }

    @OnClick({R.id.iv_qrcode})
    public void OnClick(View v) {
        if (v.getId() == R.id.iv_qrcode) {

            // An empty imgUrl means no successful response has arrived yet, so no preview is
            // opened.
            if (StringUtils.isEmpty(imgUrl)) {
                ToastUtil.shortshow(context, "请先生成二维码");
                return;
            }

            ArrayList<String> imgUrlList = new ArrayList<>();
            imgUrlList.add(imgUrl);

            Bundle bundle = new Bundle();
            //list 是你所有图片的集合
            bundle.putStringArrayList("list", imgUrlList);
            //position 需要加载图片的位置
            bundle.putInt("position", 1);
            //isChache 是否缓存图片
            bundle.putBoolean("isChache", false);
            Intent intent = new Intent(context, ImagePreviewActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private void getData() {
        if (callBack == null) {
            // Built on the first call and reused for every later request from this fragment.
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String resStr = response.body();
                    JSONObject json = JSON.parseObject(resStr);
                    // If onResult returns true nothing below runs, which leaves both imgUrl and
                    // the image as they were.
                    if (onResult(json)) return;

                    imgUrl = json.getString("data");
                    // Skipping the memory and network caches makes Picasso download the image anew
                    // on each load.
                    Picasso.get()
                            .load(imgUrl)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .into(iv_qrcode);


                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        // Only the user id is sent, in the query string, and tagging with this fragment links the
        // request to it.
        PostRequest request = OkGo.<String>post("http://203.0.113.10:8081/api/staff/reUserPath?sysUserId="+  UserManager.getInstance().getUserIdStr()).tag(this);
        request.execute(callBack);

    }

}
