/*
 * Lets the signed-in user change the password. A tap on bt_confirm runs checkData, and only when
 * every check passes does getData post the old and new passwords with the user id. A successful
 * reply shows a toast and closes the screen. The callback is built on the first valid submission
 * and reused across taps.
 */
package com.zj.neibu.me.activity;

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
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zj.neibu.R;
import com.zj.neibu.base.BaseActivity;
import com.zj.neibu.manager.UserManager;
import com.zj.neibu.utils.StringUtil;
import com.zj.neibu.utils.ToastUtil;
import com.zj.neibu.view.TitleBarView;

public class PasswordActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.et_old_password)
    TextView et_old_password;
    @BindView(R.id.et_new_password)
    TextView et_new_password;
    /**
     * Confirmation field; its text is only compared locally and is never sent.
     */
    @BindView(R.id.et_confirm_passward)
    TextView et_confirm_passward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        ButterKnife.bind(this);
        initSystemBar(R.color.yellow_9,false);
        init();
    }

    private void init() {
        titleBarView.initLeftTitleBar(R.mipmap.iv_jt_left_white, "修改密码", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarView.setBackgroundColor(getResources().getColor(R.color.yellow_9));
    }

    /**
     * Only bt_confirm is handled; other ids do nothing.
     */
    @OnClick({R.id.bt_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                getData();
                break;
        }
    }

    /**
     * Null until the first submission that passes validation, then reused.
     */
    StringCallback callBack;

    private void getData() {
        // Returns before any request is sent when a field fails; checkData has already shown its
        // toast.
        if (!checkData()) {
            return;
        }
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String rs = response.body();
                    JSONObject object = JSON.parseObject(rs);
                    // When BaseActivity's onResult returns true, processing stops and the screen
                    // stays open.
                    if (onResult(object)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "修改成功");
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // After a network failure the screen stays open with the typed values intact.
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // Passwords go in the form body, not the URL, so they stay out of the query and its logs
        HttpParams params = new HttpParams();
        // Values are read at send time, the same text checkData has just accepted.
        params.put("oldPassword", et_old_password.getText().toString());
        params.put("newPassword", et_new_password.getText().toString());
        OkGo.<String>post("http://203.0.113.10:8081/api/staff/changePassword" + "?emid=" + UserManager.getInstance().getUserIdStr())
                .tag(this)
                .params(params)
                .execute(callBack);
    }

    /**
     * Checks run in order, and the first failure shows its toast and returns false: empty old,
     * empty new, empty confirmation, confirmation mismatch, then new equal to old. E.g. old "a1",
     * new "b2", confirm "b3" fails at the mismatch check; old "a1", new "a1", confirm "a1" passes
     * the mismatch check and fails at the last one.
     */
    public boolean checkData() {
        String oldPwd = et_old_password.getText().toString();
        String newPwd = et_new_password.getText().toString();
        String pwd = et_confirm_passward.getText().toString();
        if (StringUtil.isEmpty(oldPwd)) {
            ToastUtil.shortshow(context, "旧密码不能为空");
            return false;
        }
        if (StringUtil.isEmpty(newPwd)) {
            ToastUtil.shortshow(context, "新密码不能为空");
            return false;
        }
        if (StringUtil.isEmpty(pwd)) {
            ToastUtil.shortshow(context, "确认密码不能为空");
            return false;
        }

        if (!newPwd.equals(pwd)) {
            ToastUtil.shortshow(context, "两次输入的新密码不一致");
            return false;
        }
        if (oldPwd.equals(newPwd)) {
            ToastUtil.shortshow(context, "新旧密码不能一致");
            return false;
        }

        return true;
    }
}
