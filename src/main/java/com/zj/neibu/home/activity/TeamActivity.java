/*
 * Shows three team performance figures for an office over a chosen period: a total, a business
 * figure and a user figure. init works out the office id and starting period: for user type "1"
 * both come from the intent, otherwise the office comes from UserManager and the period defaults
 * to a month. Choosing a period in the title-bar menu updates date and repeats the same request,
 * so date and officeId are shared state between the menu, init and getData.
 */
package com.zj.neibu.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.neibu.R;
import com.zj.neibu.base.BaseActivity;
import com.zj.neibu.manager.UserManager;
import com.zj.neibu.utils.StringUtil;
import com.zj.neibu.view.TitleBarView;

// 团队业绩
public class TeamActivity extends BaseActivity {

    /**
     * date holds the period keyword sent to the server: week, month, quarter, year or lastmonth.
     */
    String date;
    String officeId;

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_quantity)
    TextView tv_quantity;
    @BindView(R.id.tv_user)
    TextView tv_user;

    AttachListPopupView popup;
    StringCallback callBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team);
        date = "month";
        ButterKnife.bind(this);
        initSystemBar(R.color.white, true);
        init();
        initPopup();
        getData();
    }

    private void init(){
        date = "month";//默认取月
        String type = UserManager.getInstance().getUserType();
        // For type "1" the office and the period label come from the extras, and the label is
        // turned into a keyword. For example, "本季度" becomes quarter.
        if (!StringUtil.isEmpty(type) && type.equals("1")) {
            // This branch requires the intent to carry extras, since getExtras returns null
            // otherwise.
            Bundle bundle = this.getIntent().getExtras();

            officeId = bundle.getString("officeId");
            String rightText = bundle.getString("dateType");
            titleBarView.setRightText(rightText);
            date = getDateType(rightText);
        } else {
            officeId = UserManager.getInstance().getOfficeId();
        }
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.show();
            }
        });
    }

    private void getData() {
        // One callback is created and then reused by every refetch the menu triggers.
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String json = response.body();

                    JSONObject obj = JSON.parseObject(json);
                    if (onResult(obj)) {
                        return;
                    }

                    //不需要判空
                    double sum = obj.getDoubleValue("sum");
                    // Zero is written as "0", while other values use Double's string form. So 12.5
                    // shows "12.5" and 3 shows "3.0".
                    if (sum == 0){
                        tv_number.setText("0");
                    }else {
                        tv_number.setText(sum+"");
                    }

                    double busPerformance = obj.getDoubleValue("busPerformance");
                    if (busPerformance == 0){
                        tv_quantity.setText("0");
                    }else {
                        tv_quantity.setText(busPerformance+"");
                    }

                    double userPerformance = obj.getDoubleValue("userPerformance");
                    if (userPerformance == 0){
                        tv_user.setText("0");
                    }else {
                        tv_user.setText(userPerformance+"");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // Errors only reach the base handler, so the figures from the last successful
                    // load stay on screen.
                    super.onError(response);
                }
            };
        }
        OkGo.<String>post("http://203.0.113.10:8081/api/staff/team/subPerformance?officeId=" + officeId + "&date=" + date)
                .tag(this)
                .execute(callBack);

    }

    //日期类型点击事件
    public void initPopup(){
        popup = new XPopup.Builder(context)
                .hasShadowBg(true)
                .atView(titleBarView)
                .asAttachList(new String[]{"本周", "本月", "本季度", "今年", "上月"},
                        null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // The chosen label replaces the right text, keeping the title bar
                                // in step with date.
                                titleBarView.setRightText(text);
                                // 类型 0周 1月
                                switch (position) {
                                    case 0:
                                        date = "week";
                                        break;
                                    case 1:
                                        date = "month";
                                        break;
                                    case 2:
                                        date = "quarter";
                                        break;
                                    case 3:
                                        date = "year";
                                        break;
                                    case 4:
                                        date = "lastmonth";
                                        break;
                                }
                                // Every selection triggers a new request, even when the period
                                // chosen is the same as before.
                                getData();
                            }
                        }
                );
        popup.setTextColor(getResources().getColor(R.color.blue_5));
    }

    //日期转换方法
    public String getDateType(String name){
        String data = "month";//默认获取月

        if (StringUtil.isEmpty(name)){
            return data;
        }

        switch (name){
            case "请选择":
                data = "month";//默认获取月
                break;
            case "本周":
                data = "week";
                break;
            case "本月":
                data = "month";
                break;
            case "本季度":
                data = "quarter";
                break;
            case "今年":
                data = "year";
                break;
            case "上月":
                data = "lastmonth";
                break;
        }
        return data;
    }
}
