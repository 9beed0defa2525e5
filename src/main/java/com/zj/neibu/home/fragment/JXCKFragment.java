/*
 * Shows one staff member's performance figures for a chosen period. date holds the period key sent
 * to the performance API. onCreateView builds the period popup and loads the data, and each popup
 * choice updates the labels and date before calling getData again. The response's data object is
 * parsed into DateTimePickerInfo, and its eight values are written into eight TextViews. Two other
 * views open detail screens and pass the period label currently shown in tv_date.
 */
package com.zj.neibu.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.neibu.R;
import com.zj.neibu.base.BaseFragment;
import com.zj.neibu.home.activity.XZSJActivity;
import com.zj.neibu.home.activity.XZYHActivity;
import com.zj.neibu.home.beans.DateTimePickerInfo;
import com.zj.neibu.manager.UserManager;
import com.zj.neibu.utils.ToastUtil;

@SuppressLint("ValidFragment")
public class JXCKFragment extends BaseFragment {

    /**
     * Period key sent as the date query parameter. It starts as month and is replaced only by the
     * popup; choosing index 4, for example, makes it lastmonth.
     */
    String date = "month";

    @BindView(R.id.ll_date)
    LinearLayout ll_date;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_xzzc)
    TextView tv_xzzc;
    @BindView(R.id.tv_yhzc)
    TextView tv_yhzc;
    @BindView(R.id.tv_sjcjl)
    TextView tv_sjcjl;
    @BindView(R.id.tv_kfcjl)
    TextView tv_kfcjl;
    @BindView(R.id.tv_tcjx_1)
    TextView tv_tcjx_1;
    @BindView(R.id.tv_wcjx_1)
    TextView tv_wcjx_1;
    @BindView(R.id.tv_ddzl)
    TextView tv_ddzl;
    @BindView(R.id.tv_ddsl)
    TextView tv_ddsl;
    @BindView(R.id.tv_sj_presentation)
    LinearLayout tv_sj_presentation;
    @BindView(R.id.tv_yh_presentation)
    LinearLayout tv_yh_presentation;

    /**
     * Created in initPopup, which onCreateView calls before any click can show it.
     */
    AttachListPopupView popup;
    /**
     * Created on the first getData call and reused for every later period change.
     */
    StringCallback callBack ;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation and binding happen only once for a kept rootView. initPopup and getData still
        // run on every onCreateView, so each call builds a new popup and fetches the figures
        // again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_jxck, container, false);
            ButterKnife.bind(this, rootView);
        }
        initPopup();
        getData();
        return rootView;
    }

    @OnClick({R.id.ll_date, R.id.tv_sj_presentation, R.id.tv_yh_presentation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_date:
                popup.show();
                break;
            case R.id.tv_sj_presentation:
                Intent intent0 = new Intent(context, XZSJActivity.class);
                Bundle bundle1 = new Bundle();
                // Passes the visible label from tv_date, not the date key, under dateType.
                bundle1.putString("dateType", tv_date.getText().toString());
                intent0.putExtras(bundle1);
                startActivity(intent0);
                break;
            case R.id.tv_yh_presentation:
                Intent intent1 = new Intent(context, XZYHActivity.class);
                Bundle bundle = new Bundle();
                // Same extra as in the other branch, so both detail screens receive the same
                // label.
                bundle.putString("dateType", tv_date.getText().toString());
                intent1.putExtras(bundle);
                startActivity(intent1);
                break;
        }
    }

    private void getData() {
        if (callBack == null)
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject parseObject = JSON.parseObject(response.body());
                    // When onResult returns true, the base class has dealt with the response and
                    // no figure changes.
                    if (onResult(parseObject)) return;
                    String data = parseObject.getString("data");
                    // fastjson fills the fields by name from the data object, and any key it lacks
                    // leaves that field at 0.
                    DateTimePickerInfo dateTimePickerInfos = JSON.parseObject(data, DateTimePickerInfo.class);

                    // Appending an empty string turns each number into text; the double figures
                    // below keep a decimal part, so 3 shows as 3.0.
                    tv_xzzc.setText(dateTimePickerInfos.getBscount() + "");
                    tv_yhzc.setText(dateTimePickerInfos.getUscount() + "");
                    tv_sjcjl.setText(dateTimePickerInfos.getBsmakecount() + "");
                    tv_kfcjl.setText(dateTimePickerInfos.getUsmakecount() + "");
                    tv_tcjx_1.setText(dateTimePickerInfos.getAchievement() + "");
                    tv_wcjx_1.setText(dateTimePickerInfos.getCompleteach() + "");
                    tv_ddzl.setText(dateTimePickerInfos.getOrdersum() + "");
                    tv_ddsl.setText(dateTimePickerInfos.getBsordersum() + "");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Shows the network failure string, and the figures keep their previous
                    // values.
                    ToastUtil.shortshow(getContext(), R.string.net_fail);
                }
            };
        String id = UserManager.getInstance().getUserIdStr();
        // The period key and the employee id from UserManager are sent as query parameters of a
        // POST.
        String url = "http://203.0.113.1:8081/api/staff/performance?date=" + date + "&emId=" + id;
        OkGo.<String>post(url)
                .tag(this)
                .execute(callBack);
    }

    public void initPopup() {
        // The list is anchored to ll_date with a shadowed background. The item order must match
        // the switch below, where positions 0 to 4 map to week, month, quarter, year and
        // lastmonth.
        popup = new XPopup.Builder(context)
                .hasShadowBg(true)
                .atView(ll_date)
                .asAttachList(new String[]{"本周", "本月", "本季度", "今年", "上月"}, null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // The chosen item's text goes into tv_date, which the detail
                                // screens later receive. tv_month reads 上月 only for the last-month
                                // choice and 本月 for the other four.
                                tv_date.setText(text);
                                switch (position) {
                                    case 0:
                                        date = "week";
                                        tv_month.setText("本月");
                                        break;
                                    case 1:
                                        date = "month";
                                        tv_month.setText("本月");
                                        break;
                                    case 2:
                                        date = "quarter";
                                        tv_month.setText("本月");
                                        break;
                                    case 3:
                                        date = "year";
                                        tv_month.setText("本月");
                                        break;
                                    case 4:
                                        date = "lastmonth";
                                        tv_month.setText("上月");
                                        break;

                                }
                                // Refetches with the new date, and the shared callback writes the
                                // result into the same views.
                                getData();
                            }
                        });

        // Applied after the builder returns, so it sets the text color of the list on the built
        // popup.
        popup.setTextColor(getResources().getColor(R.color.blue_5));
    }
}
