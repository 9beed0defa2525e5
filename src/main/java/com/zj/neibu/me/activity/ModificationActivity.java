/*
 * Shows the signed-in employee's profile. onCreate binds the views, styles the title bar, then
 * posts a request keyed by the user id, and the reply's data object fills the avatar, name, phone,
 * login name and creation date. A tap on change_password opens PasswordActivity. The
 * StringCallback is built on the first getData call and reused after that.
 */
package com.zj.neibu.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;
import com.zj.neibu.R;
import com.zj.neibu.base.BaseActivity;
import com.zj.neibu.manager.UserManager;
import com.zj.neibu.picasso.PicassoUtil;
import com.zj.neibu.utils.LogUtil;
import com.zj.neibu.utils.ToastUtil;
import com.zj.neibu.view.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ModificationActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @OnClick({R.id.change_password})
    public void onClick(View v) {
        // Only change_password is wired here, so any other id does nothing.
        switch (v.getId()){
            case R.id.change_password:
                startActivity(new Intent(ModificationActivity.this,PasswordActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modification);
        // Binding must come before init and getData, which use titleBarView and the text views.
        ButterKnife.bind(this);
        initSystemBar(R.color.yellow_9,false);
        init();
        getData();
    }

    private void init() {
        titleBarView.initLeftTitleBar(R.mipmap.iv_jt_left_white, "个人信息", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarView.setBackgroundColor(getResources().getColor(R.color.yellow_9));
    }

    /**
     * Null until the first getData call, then reused for later requests.
     */
    StringCallback callBack;
    private void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String rs = response.body();
                    LogUtil.e(tag, rs);
                    JSONObject object = JSON.parseObject(rs);
                    // When BaseActivity's onResult returns true, processing stops here and no
                    // views change.
                    if (onResult(object)) {
                        return;
                    }
                    JSONObject data = object.getJSONObject("data");
                    // The photo value is appended to a fixed base path, e.g. photo "a.jpg" gives a
                    // URL ending in "/employee/a.jpg"; a missing photo appends the text "null".
                    String head = "http://203.0.113.10:8080/FTP/employee/" + data.getString("photo");
                    Picasso.get().load(head).placeholder(PicassoUtil.placeholder).error(PicassoUtil.error).into(iv_head);
                    String name = data.getString("name");
                    tv_name.setText(name);
                    String phone = data.getString("phone");
                    tv_phone.setText(phone);
                    String loginName = data.getString("loginName");
                    // The loginName value is what tv_tel shows.
                    tv_tel.setText(loginName);
                    String createDate = data.getString("createDate");
                    tv_time.setText(createDate);
                }

                @Override
                public void onError(Response<String> response) {
                    // On failure the error is logged and the net_fail toast is shown; the views
                    // keep their layout contents.
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The user id goes in the emid query parameter; tag(this) marks the request with this
        // activity.
        OkGo.<String>post("http://203.0.113.10:8081/api/staff/getSysUser" + "?emid=" + UserManager.getInstance().getUserIdStr())
                .tag(this)
                .execute(callBack);
    }
}
