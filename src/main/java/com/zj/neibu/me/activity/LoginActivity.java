/*
 * Handles staff login. At creation it sends an already logged-in user straight to MainActivity and
 * builds the agreement line with two in-app links. On every onStart it checks five runtime
 * permissions through LoginActivityPermissionsDispatcher, which calls back into the annotated
 * permission methods. The login button validates the fields and posts the name and password. On
 * success it stores the returned id, user type and office id, together with the typed name and
 * password, in UserManager, then opens MainActivity. isUpData blocks a second request while one is
 * in flight and is reset in both callback paths.
 */
package com.zj.neibu.me.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zj.neibu.R;
import com.zj.neibu.base.BaseActivity;
import com.zj.neibu.home.activity.MainActivity;
import com.zj.neibu.manager.UserManager;
import com.zj.neibu.utils.LogUtil;
import com.zj.neibu.utils.StringUtil;
import com.zj.neibu.utils.ToastUtil;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_name)
    public EditText et_name;

    @BindView(R.id.et_password)
    public EditText et_password;

    @BindView(R.id.cb)
    CheckBox cb;

    @BindView(R.id.tv_html)
    TextView tv_html;

    /**
     * Created on the first login tap and reused. It reads et_name and et_password when the
     * response arrives, not when the request was sent.
     */
    StringCallback callBack;

    /**
     * True from the moment a login request is queued until onSuccess or onError runs; while true,
     * further taps only show a toast.
     */
    boolean isUpData = false;

    @OnClick({R.id.bt_login})
    public void onClick(View view) {
        // bt_login is the only id bound to this handler, so this is the only branch.
        if (view.getId() == R.id.bt_login) {
            loginData();

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // init may already have started MainActivity and finished this activity; the rest of
        // onCreate still runs on the finishing instance.
        init();
        setHtml();

        initSystemBar(R.color.white, true);

        test2();
    }




    private void init() {
        sp = context.getSharedPreferences("UserAllInfo", Context.MODE_PRIVATE);
        // A stored login skips this screen entirely.
        if (UserManager.getInstance().isLogin()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

    }

    public void setHtml() {

        tv_html.setText(Html.fromHtml("同意<a href=\"http://1\">U惠家顾问端协议、</a> <a href=\"http://2\">隐私协议、</font></a> 并授权使用您的U惠家顾问端账号信息"));

        //设置TextView  可点击  .
        tv_html.setMovementMethod(LinkMovementMethod.getInstance());

        //获取字符串
        CharSequence charSequence = tv_html.getText();

        // The link spans are swapped only when the displayed text is a Spannable; otherwise the
        // default URL spans stay in place.
        if (charSequence instanceof Spannable) {
            int end = charSequence.length();
            Spannable spannableText = (Spannable) tv_html.getText();

            //获取所有URLSpan
            URLSpan[] urls = spannableText.getSpans(0, end, URLSpan.class);

            // The builder copies the text, then clearSpans drops every span, URLSpans included.
            // Each link therefore ends up with exactly one MyClickSpan, at the start and end read
            // from spannableText.
            SpannableStringBuilder spannableString = new SpannableStringBuilder(charSequence);
            //清除所有的Span
            spannableString.clearSpans();
            // With the two links in the HTML above, urls holds two entries and two MyClickSpans
            // are added.
            for (URLSpan url : urls) {
                MyClickSpan noUnderLineSpan = new MyClickSpan(url.getURL());
                spannableString.setSpan(noUnderLineSpan, spannableText.getSpanStart(url), spannableText.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            //Added to TextView
            tv_html.setText(spannableString);
        }


    }


    /**
     * Stands in for a URLSpan. It draws the link in #f8c339 on a white background without
     * underline, and on click opens an in-app screen chosen by the marker URL.
     */
    private class MyClickSpan extends ClickableSpan {
        String url;

        public MyClickSpan(String url) {

            this.url = url;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);

            ds.setColor(Color.parseColor("#f8c339"));
            ds.setUnderlineText(false); //去掉超链接的下划线
            ds.bgColor = Color.WHITE; //背景色设为白色

        }

        @Override
        public void onClick(@NonNull View widget) {
            // Matching is exact, so any other URL in the text does nothing when clicked.
            if (url.equals("http://1")){
                startActivity(new Intent(context, AgreementActivity.class));
            }

            if (url.equals("http://2")){
                startActivity(new Intent(context, PrivacyActivity.class));
            }


        }

    }

    /**
     * Checks run in this order: a non-empty name, no space in the name, a non-empty password, a
     * ticked agreement box. The first failing check shows its toast and returns false, so each tap
     * shows at most one message.
     */
    public boolean checkData() {

        String name = et_name.getText().toString();
        if (StringUtil.isEmpty(name)) {
            ToastUtil.shortshow(context, "员工工号不能为空");
            return false;
        }
        // Only the plain space character is rejected; tabs and other whitespace pass.
        if (name.contains(" ")) {
            ToastUtil.shortshow(context, "手机号中不能有空格");
            return false;
        }

        if (StringUtil.isEmpty(et_password.getText().toString())) {
            ToastUtil.shortshow(context, "密码不能为空");
            return false;
        }


        if (!cb.isChecked()) {
            ToastUtil.shortshow(context, "请同意协议");
            return false;
        }
        return true;
    }




    private void loginData() {

        if (isUpData) {
            ToastUtil.shortshow(context, "登录中...");
            return;

        }

        // The callback is created before validation, so it exists even when validation fails.
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Cleared first, so a new attempt is possible however the response turns out.
                    isUpData = false;
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult(json, true) returns true, the user stays on this screen and
                    // nothing is stored.
                    if (onResult(json, true)) {
                        return;
                    } else {
                        // The server's id, userType and officeId are stored together with the name
                        // and password as the fields hold them now.
                        JSONObject data = json.getJSONObject("data");
                        String userId = data.getString("id");
                        UserManager userInfo = UserManager.getInstance();
                        userInfo.setLogin(true);
                        userInfo.setUserIdStr(userId);
                        userInfo.setLoginName(et_name.getText().toString());
                        userInfo.setPassword(et_password.getText().toString());
                        userInfo.setUserType(data.getString("userType"));
                        userInfo.setOfficeId(data.getString("officeId"));
                        ToastUtil.shortshow(context, "登录成功");


                        Intent intent = new Intent(context, MainActivity.class);
                        startActivity(intent);
                        finish();

                    }

                }

                @Override
                public void onError(Response<String> response) {
                    isUpData = false;
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // Validation comes after the isUpData check and before the flag is set, so a failed check
        // never blocks later attempts.
        if (!checkData()) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("userName", et_name.getText().toString());
        params.put("passWord", et_password.getText().toString());
        OkGo.<String>post("http://203.0.113.1:8081/api/staff/loginAction").tag(this).params(params).execute(callBack);

        // Set only once the request is queued; it stays true until onSuccess or onError resets it.
        isUpData = true;

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The permission check runs each time the activity becomes visible, so coming back from
        // another screen checks again.
        LoginActivityPermissionsDispatcher.onRequestPermissionsWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded to the dispatcher, which acts only on its own request code.
        LoginActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called when all five permissions are held, either already at check time or after the system
     * prompt; it only logs.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onRequestPermissions() {
        LogUtil.e(tag, "授权成功");
    }

    /**
     * Reached when a system prompt is refused while a rationale can still be shown, or when the
     * rationale dialog is declined through request.cancel.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void OnPermissionDenied() {
        new MaterialDialog.Builder(context)
                .title(R.string.permission_denied_title)
                .content(R.string.permission_denied_content)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Reached when a refusal comes back and the system no longer offers a rationale.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void OnNeverAskAgain() {
        new MaterialDialog.Builder(context)
                .title(R.string.permission_denied_never_ask_title)
                .content(R.string.permission_never_ask_content)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForPermission(final PermissionRequest request) {
        showRationaleDialog(request);
    }

    /**
     * Back presses and outside taps cannot close this dialog, and buttons do not close it on their
     * own. onAny dismisses it, then either proceeds to the system prompt or cancels, which leads
     * to OnPermissionDenied.
     */
    public void showRationaleDialog(final PermissionRequest request) {
        new MaterialDialog.Builder(context)
                .title(R.string.permission_request_title)
                .content(R.string.permission_request_content)
                .autoDismiss(false)
                .cancelable(false)
                .positiveText("同意")
                .negativeText("拒绝")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (DialogAction.POSITIVE == which) {
                            dialog.dismiss();
                            request.proceed();
                        } else {
                            dialog.dismiss();
                            request.cancel();
                        }

                    }
                }).show();
    }





    /**
     * Sets the fixed user id "ls" and opens MainActivity without any server login.
     */
    public void test() {
        UserManager userManager = UserManager.getInstance();
        userManager.setUserIdStr("ls");


        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    public void test2() {


    }


}
