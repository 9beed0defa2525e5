/*
 * Lets the logged-in user change their login name. The title bar's right button validates the text
 * box and posts the new name with the user id. On success the name is stored in UserManager, a
 * toast is shown and the screen closes. A network error only shows a toast. The callback is built
 * on the first save and kept in callBack, so later taps reuse it.
 */
package com.zj.neibu.me.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.neibu.R;
import com.zj.neibu.base.BaseActivity;
import com.zj.neibu.manager.UserManager;
import com.zj.neibu.utils.StringUtil;
import com.zj.neibu.utils.ToastUtil;
import com.zj.neibu.view.TitleBarView;

public class ChangenarneActivity extends BaseActivity {

    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    /**
     * Built lazily and reused. It reads et_nickname when the response arrives, so the stored name
     * is whatever the box holds then, not at send time.
     */
    StringCallback callBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changenarne);
        ButterKnife.bind(this);
        initSystemBar(R.color.yellow_9, false);
        init();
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
                getData();

            }
        });

    }

    private void getData() {
        // An empty name stops here before any request is sent; checkData has already shown the
        // toast.
        if (!checkData()) {
            return;
        }


        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    JSONObject json = JSON.parseObject(response.body());
                    // A true result from BaseActivity's onResult ends handling here, so the stored
                    // name stays unchanged and the screen stays open.
                    if (onResult(json)) {
                        return;
                    } else {
                        UserManager.getInstance().setLoginName(et_nickname.getText().toString());
                        ToastUtil.shortshow(context, "修改成功");
                        finish();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        // The name travels in the query string, so Uri.encode escapes spaces and reserved
        // characters; tag(this) labels the request with this activity.
        OkGo.<String>post("http://203.0.113.1:8081/api/staff/updateLoginName?emid="
                + UserManager.getInstance().getUserIdStr() + "&loginName=" + Uri.encode(et_nickname.getText().toString())).tag(this).execute(callBack);
    }

    /**
     * Returns false and shows a toast only when StringUtil.isEmpty reports the typed name empty;
     * that helper decides whether blank-only names pass.
     */
    public boolean checkData() {
        String nickName = et_nickname.getText().toString();
        if (StringUtil.isEmpty(nickName)) {
            ToastUtil.shortshow(context, "昵称不能为空");
            return false;
        }
        return true;

    }
}
