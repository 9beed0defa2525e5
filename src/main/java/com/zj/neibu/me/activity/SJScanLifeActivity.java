/*
 * Shows the user's business QR code. onCreate posts reBusinessPath with the user id, and a reply
 * whose code is 200 supplies an image URL that is stored in imgUrl, loaded into the image view and
 * relabels the text as regenerate. Tapping the text posts generateBusinessQrcode for a new code,
 * which is loaded with caches bypassed. Tapping the image opens ImagePreviewActivity on imgUrl.
 * Each request has its own callback, built on first use and reused.
 */
package com.zj.neibu.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.zj.neibu.R;
import com.zj.neibu.base.BaseActivity;
import com.zj.neibu.imagepreview.ImagePreviewActivity;
import com.zj.neibu.manager.UserManager;
import com.zj.neibu.utils.LogUtil;
import com.zj.neibu.utils.ToastUtil;
import com.zj.neibu.view.TitleBarView;

import java.util.ArrayList;

public class SJScanLifeActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleBarView titleView;
    @BindView(R.id.iv_sjscan_sj)
    ImageView iv_sjscan_sj;
    @BindView(R.id.tv_sjscan_sj)
    TextView tv_sjscan_sj;

    /**
     * Image URL from the latest successful reply; null until one arrives, which blocks the
     * preview.
     */
    String imgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjscan_life);
        ButterKnife.bind(this);
        initSystemBar(R.color.yellow_9, false);
        init();
        // Fetches any existing code at once, so the screen opens with it shown.
        getDataCode();
    }

    private void init() {
        titleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_sjscan_sj, R.id.iv_sjscan_sj})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_sjscan_sj:
                // With no URL, no preview opens and the user is asked to generate the code first.
                if (StringUtils.isEmpty(imgUrl)) {
                    ToastUtil.shortshow(this, "请先生成二维码");
                    return;
                }
                ArrayList<String> list = new ArrayList<>();
                list.add(imgUrl);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", list);
                bundle.putInt("position", 1);
                bundle.putBoolean("isChache", false);
                Intent intent = new Intent(this, ImagePreviewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_sjscan_sj:
                // Each tap asks for a fresh code, whether or not one is already shown.
                getData();
                break;
        }
    }

    StringCallback callBackCode;

    private void getDataCode() {
        if (callBackCode == null) {
            callBackCode = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String rs = response.body();
                    JSONObject results = JSON.parseObject(rs);
                    if (onResult(results)) {
                        return;
                    }
                    // code is read as an Integer, so a missing field gives null. E.g. code 200
                    // with data set shows the image; null or any other value, say 404, leaves the
                    // image empty and relabels the text as generate.
                    Integer code = results.getInteger("code");
                    if (code != null && code == 200) {
                        String url = results.getString("data");
                        imgUrl = url;
                        // Default Picasso caching applies here, unlike the regenerate path.
                        Picasso.get().load(url).into(iv_sjscan_sj);
                        tv_sjscan_sj.setText("重新生成二维码");
                    } else {
                        tv_sjscan_sj.setText("生成二维码");
                        ToastUtil.shortshow(context, "无二维码,请点击生成推广二维码");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The user id travels as the sysUserId query parameter; both requests are tagged with this
        // activity.
        OkGo.<String>post("http://203.0.113.10:8081/api/staff/reBusinessPath"
                + "?sysUserId=" + UserManager.getInstance().getUserIdStr())
                .tag(this)
                .execute(callBackCode);
    }

    StringCallback callBack;

    private void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String rs = response.body();
                    JSONObject results = JSON.parseObject(rs);
                    if (onResult(results)) {
                        return;
                    }
                    String url = results.getString("data");
                    imgUrl = url;
                    // NO_CACHE for both memory and network skips cached copies, so a newly
                    // generated image shows even if its URL matches an earlier one.
                    Picasso.get().load(url).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(iv_sjscan_sj);
                    tv_sjscan_sj.setText("重新生成二维码");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A failed regeneration leaves the previous image and imgUrl in place.
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        OkGo.<String>post("http://203.0.113.10:8081/api/staff/generateBusinessQrcode"
                + "?sysUserId=" + UserManager.getInstance().getUserIdStr())
                .tag(this)
                .execute(callBack);
    }


}
