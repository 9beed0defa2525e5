/*
 * Collects a written reason and submits it as an audit result for the record named by the intent
 * extra sysid. A counter shows the typed length out of 140 after every edit. Submit calls
 * uploadData with audit 1, which refuses empty text. It then posts the current user's id, the
 * record id, the audit value and the reason. A reply that onResult does not claim shows a success
 * toast and closes the screen.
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
import com.zj.neibu.utils.StringUtil;
import com.zj.neibu.utils.ToastUtil;
import com.zj.neibu.view.TitleBarView;

public class TPReasonActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @BindView(R.id.et_reason)
    EditText et_reason;
    @BindView(R.id.tv_number)
    TextView tv_number;


    @BindView(R.id.bt_tp_submit)
    Button bt_tp_submit;

    StringCallback uploadCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reason_tp);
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

        // The counter before any typing. afterTextChanged keeps it current, so 25 characters show
        // "25/140".
        tv_number.setText("0/140");

        et_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length in Java chars, so spaces and line breaks count too. The counter only
                // displays this number.
                int length = s.length();
                tv_number.setText(length + "/140");

            }
        });


    }


    @OnClick({R.id.bt_tp_submit})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.bt_tp_submit:

                // The submit button always sends audit value 1.
                uploadData(1);

                break;
        }
    }


    /**
     * Returns false and shows a toast when the reason is empty. Only presence is checked here, not
     * length.
     */
    public boolean checkData() {
        String text = et_reason.getText().toString();
        if (StringUtil.isEmpty(text)) {
            ToastUtil.shortshow(context, "请详细填写未通过的说明");
            return false;
        }
        return true;
    }

    private void uploadData(int audit) {
        //拒绝的话，必须写原因
        if (!checkData()) return;

        // Created on the first valid submit and reused for later taps.
        if (uploadCallBack == null) {
            uploadCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    JSONObject jsonObject = JSON.parseObject(body);
                    // When onResult returns true, the screen stays open, so the user can submit
                    // again.
                    if (onResult(jsonObject)) return;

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

        // A missing sysid sends an empty bsid rather than failing. getExtras itself must not be
        // null here.
        String id = getIntent().getExtras().getString("sysid", "");


        String userIdStr = UserManager.getInstance().getUserIdStr();
        String reason = et_reason.getText().toString();

        HttpParams params = new HttpParams();
        // emid is the signed-in user's id string from UserManager.
        params.put("emid", userIdStr);
        params.put("bsid", id);
        params.put("audit", audit);
        params.put("auditMessage", reason);

        // The fields are attached with params instead of being built into the URL, as the list
        // screens do.
        OkGo.<String>post("http://203.0.113.10:8081/api/staff/audit").tag(this)
                .params(params)
                .execute(uploadCallBack);
    }


}
