/*
 * Builds one scrolling-marquee row for each HomeFragmentMarqueeInfo. Each row shows two users'
 * nicknames, plus a sentence with the hour and minute of each user's payment and the amount saved.
 * The marquee base class asks for one item view per data item. A fresh layout is inflated every
 * time, so no views are shared between rows.
 */
package com.zj.neibu.marquee;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.zj.neibu.R;
import com.zj.neibu.utils.DateUtils;
import com.zj.neibu.utils.StringUtil;

import java.util.Date;

public class HomeFragmentMarqueeFactory extends MarqueeFactory<LinearLayout, HomeFragmentMarqueeInfo> {

    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;



    public HomeFragmentMarqueeFactory(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public LinearLayout generateMarqueeItemView(HomeFragmentMarqueeInfo data) {
        LinearLayout mView = (LinearLayout) inflater.inflate(R.layout.layout_home_fragment_maqueen, null);
         TextView tv_user1_name=mView.findViewById(R.id.tv_user1_name);
        TextView tv_user1_content=mView.findViewById(R.id.tv_user1_content);
         TextView tv_user2_name=mView.findViewById(R.id.tv_user2_name);
        TextView tv_user2_content=mView.findViewById(R.id.tv_user2_content);

        HomeFragmentMarqueeUserInfo userInfo1=data.getUserInfo1();
        HomeFragmentMarqueeUserInfo userInfo2=data.getUserInfo2();

        // If reading or parsing the first user's pay time throws, date stays null and is handed to
        // formatDate as is.
        Date date = null;
        try {
            // Pay times are read in "yyyy-MM-dd HH:mm:ss" form and reduced to "HH:mm"; a time part
            // of 12:34:56, for example, shows as "12:34".
            date = DateUtils.stringToDate(userInfo1.getPayTime(), "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {

        }
        String hour= DateUtils.formatDate(date,"HH:mm");

        // Each half of the row is filled only when its user record is present; otherwise the
        // layout's own text stays.
        if (userInfo1!=null){
            tv_user1_name.setText(StringUtil.ifNUll(userInfo1.getNickName()));
            tv_user1_content.setText(hour+"完成了团餐节省了"+userInfo1.getAmount()+"元钱");
        }
        if (userInfo2!=null){
            tv_user2_name.setText(StringUtil.ifNUll(userInfo2.getNickName()));
            // Unlike the first user, the second user's time is parsed and formatted in one
            // expression.
            tv_user2_content.setText(DateUtils.formatDate(DateUtils.stringToDate(userInfo2.getPayTime(), "yyyy-MM-dd HH:mm:ss"), "HH:mm")+"完成了团餐节省了"+userInfo2.getAmount()+"元钱");
        }

      return mView;
    }
}
