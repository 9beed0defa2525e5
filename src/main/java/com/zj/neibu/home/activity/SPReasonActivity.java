/*
 * Lets the user write a reason for a review result and sends it for the record whose int "id" came
 * with the launching intent. A counter beside the text box shows the typed length against 140 as
 * the user types. The submit button runs checkData and posts the user id, record id, result value
 * and reason only when the reason is not empty. A successful reply shows a toast and closes the
 * screen. A network failure logs the response, shows a toast and leaves the screen open for
 * another try.
 */
package com.zj.neibu.home.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.zj.neibu.utils.LogUtil;
import com.zj.neibu.utils.StringUtil;
import com.zj.neibu.utils.ToastUtil;
import com.zj.neibu.view.TitleBarView;

public class SPReasonActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.et_reason_1)
    EditText et_reason_1;
    @BindView(R.id.tv_btg)
    TextView tv_btg;
    @BindView(R.id.bt_sp_submit)
    Button bt_sp_submit;

    StringCallback uploadCallBack;

    /**
     * Read from the intent's "id" extra in init and sent as "bsid" with the result.
     */
    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reason_sp);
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

        // Sets the counter before any typing, since afterTextChanged only fires after the text
        // changes.
        tv_btg.setText("0/140");
        et_reason_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the characters of the whole current text, so typing "abc" shows "3/140".
                int length = s.length();
                tv_btg.setText(length + "/140");
            }
        });

        Bundle extras = getIntent().getExtras();
        // getInt gives 0 when the "id" key is absent, while getExtras itself is null when the
        // intent has no extras.
        id = extras.getInt("id");
    }

    @OnClick({R.id.bt_sp_submit})
    public void onClick(View v) {
        if (v.getId() == R.id.bt_sp_submit) {
            // The button always submits result value 1, and no other path in this screen calls
            // uploadData.
            uploadData(1);
        }
    }

    /**
     * 检查合理性
     */
    public boolean checkData() {
        // An empty reason stops the upload and shows a toast asking for a detailed explanation of
        // why the item did not pass.
        if (StringUtil.isEmpty(et_reason_1.getText().toString())) {
            ToastUtil.shortshow(context, "请详细填写未通过的说明");
            return false;
        }
        return true;
    }

    /**
     * 提交审核结果
     */
    private void uploadData(int audit) {
        if (!checkData()) {
            return;
        }
        // Created on the first valid submit and reused by later submits.
        if (uploadCallBack == null) {
            uploadCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, the screen stays open and no success toast
                    // appears.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    ToastUtil.shortshow(context,  "提交成功");
                    // Closing after success keeps this screen from sending the same result again.
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The user id and reason are read at submit time, so the current login and the latest text
        // are sent. The values go as form fields of the post rather than in the URL.
        String userId = UserManager.getInstance().getUserIdStr();
        String reason = et_reason_1.getText().toString();
        HttpParams params = new HttpParams();
        params.put("emid", userId);//用户ID
        params.put("bsid", id);//名片ID
        params.put("audit", audit);
        params.put("auditMessage", reason);//理由

        OkGo.<String>post("http://203.0.113.1:8081/api/staff/perAudit")
                .tag(this)
                .params(params)
                .execute(uploadCallBack);
    }
}
