/*
 * Collects a written reason and submits it as an audit result for the record whose sysid came with
 * the launching intent. A counter under the text field tracks the typed length against 140. The
 * submit button goes through onClick to uploadData(1). That method checks that the reason is not
 * empty, builds a reusable callback, then posts the user id, sysid, audit code and reason. When
 * the reply is accepted, it shows a toast and closes the screen.
 */
package com.zj.neibu.home.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zj.neibu.R;
import com.zj.neibu.base.BaseActivity;
import com.zj.neibu.manager.UserManager;
import com.zj.neibu.utils.StringUtil;
import com.zj.neibu.utils.ToastUtil;
import com.zj.neibu.view.TitleBarView;

public class ZZReasonActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.et_reason_zz)
    EditText et_reason_zz;
    @BindView(R.id.tv_zz)
    TextView tv_zz;

    StringCallback uploadCallBack;
    String sysid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reason_zz);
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
        // Starts the counter at zero to match the empty field before any typing.
        tv_zz.setText("0/140");
        et_reason_zz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows s.length() after each edit, so 23 characters read "23/140".
                int length = s.length();
                tv_zz.setText(length+"/140");
            }
        });
    }

    @OnClick({ R.id.bt_submit_zz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit_zz:
                // 1 is the only audit code this screen sends.
                uploadData(1);
                break;
        }
    }

    private void uploadData(int audit) {
        // An empty reason stops here with a toast, before any callback or request is made.
        if (!checkData())return;
        if(uploadCallBack==null){
            uploadCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String str = response.body();
                    JSONObject obj = JSONObject.parseObject(str);
                    // If onResult returns true, the screen stays open and the user can submit
                    // again.
                    if (onResult(obj)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "提交成功");
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        // The extras are read again on every submit, and a missing sysid becomes an empty string.
        Bundle bundle = getIntent().getExtras();
        sysid = bundle.getString("sysid","");
        String userIdStr = UserManager.getInstance().getUserIdStr();
        String reason = et_reason_zz.getText().toString();
        HttpParams httpParams=new HttpParams();
        // emid is the current user's id string, bsid the record id, audit the code passed in, and
        // auditMessage the typed reason.
        httpParams.put("emid",userIdStr);
        httpParams.put("bsid",sysid);
        httpParams.put("audit",audit);
        httpParams.put("auditMessage",reason);
        PostRequest<String> post = OkGo.<String>post("http://203.0.113.1:8081/api/staff/aptiAudit").tag(this);
        post.params(httpParams);
        post.execute(uploadCallBack);
    }

    /**校验输入信息数据的合理性
     * @return  true 合理，false 不合理
     * */
    public boolean checkData(){
        String substring = et_reason_zz.getText().toString();
        // Only an empty reason is rejected here; its length is not checked.
        if (StringUtil.isEmpty(substring)){
            ToastUtil.shortshow(context,"请详细填写未通过的说明");
            return false;
        }
        return true;
    }
}
