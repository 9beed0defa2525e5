/*
 * Shows the current user's promotion QR code and lets the user regenerate it. onCreate binds the
 * views, makes the title bar's back button finish the activity, and at once POSTs a request for
 * the existing code. A tap on the label POSTs a regeneration request instead. Both success paths
 * store the returned address in imgUrl and load it into the image with Picasso. Tapping the image
 * opens ImagePreviewActivity on that address, and is refused while imgUrl is still empty.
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

public class YHScanLifeActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleBarView titleView;
    @BindView(R.id.iv_sjscan_yh)
    ImageView iv_sjscan_yh;
    @BindView(R.id.tv_sjscan_yh)
    TextView tv_sjscan_yh;
    /**
     * Null until a request succeeds; the image tap checks it with StringUtils.isEmpty before
     * opening the preview.
     */
    String imgUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhscan_life);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        initSystemBar(R.color.yellow_9,false);
        init();
        getDataCode();
    }

    private void init() {
        titleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.iv_sjscan_yh,R.id.tv_sjscan_yh})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_sjscan_yh:
                // Catches both a first fetch that has failed or not yet returned, where imgUrl is
                // null, and an empty data value.
                if(StringUtils.isEmpty(imgUrl)){
                    ToastUtil.shortshow(this,"请先生成二维码");
                    return;
                }
                ArrayList<String> imgList = new ArrayList<>();
                imgList.add(imgUrl);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", imgList);
                bundle.putInt("position", 1);
                bundle.putBoolean("isChache",false);
                Intent intent = new Intent(this, ImagePreviewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_sjscan_yh:
                getData();
                break;
        }
    }

    /**
     * Created on first use and reused by every later fetch, so repeated calls don't build new
     * callbacks.
     */
    StringCallback callBackCode;

    /**
     * 获取二维码地址
     */
    private void getDataCode(){
        if (callBackCode == null) {
            callBackCode = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When the inherited onResult check returns true for this body, the callback
                    // stops without touching the views.
                    if (onResult(jsonObject)) return;
                    Integer code = jsonObject.getInteger("code");
                    // A missing or non-200 code means no code exists yet: the label switches to
                    // the generate wording and a toast prompts the user to create one.
                    if(code!=null && code==200){
                        imgUrl=jsonObject.getString("data");
                        Picasso.get()
                                .load(imgUrl)
                                .into(iv_sjscan_yh);
                        tv_sjscan_yh.setText("重新生成二维码");
                    }else{
                        tv_sjscan_yh.setText("生成二维码");
                        ToastUtil.shortshow(context,"无二维码,请点击生成推广二维码");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response="+response+"=Exception="+response.message());
                    ToastUtil.shortshow(context,R.string.net_fail);
                }
            };
        }
        // The user id from UserManager goes in as a query parameter. tag(this) marks the request
        // with this activity so OkGo can cancel it by tag.
        OkGo.<String>post("http://203.0.113.1:8081/api/staff/reUserPath?sysUserId="+ UserManager.getInstance().getUserIdStr())
                .tag(this)
                .execute(callBackCode);
    }

    StringCallback callBack;
    /**
     * 刷新二维码
     */
    private void getData(){

        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) return;
                    // Unlike the first fetch, no code field is checked here; data is taken as the
                    // new address whenever onResult lets processing continue.
                    imgUrl=jsonObject.getString("data");
                    Picasso.get()
                            .load(imgUrl)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .into(iv_sjscan_yh);
                    tv_sjscan_yh.setText("重新生成二维码");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context,R.string.net_fail);
                }
            };
        }
        OkGo.<String>post("http://203.0.113.1:8081/api/staff/generateUserQrcode?sysUserId="+ UserManager.getInstance().getUserIdStr())
                .tag(this)
                .execute(callBack);


    }

}
