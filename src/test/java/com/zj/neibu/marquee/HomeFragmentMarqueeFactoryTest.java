/*
 * Checks that the marquee factory builds one item view for two users, each line showing a nickname
 * and a sentence made from the pay time and the amount. The user() helper fills each user bean
 * through its setters, and the four text views are read back from the generated item.
 */
package com.zj.neibu.marquee;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.zj.neibu.AppTestCase;
import com.zj.neibu.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeFragmentMarqueeFactoryTest extends AppTestCase {

    private static HomeFragmentMarqueeUserInfo user(String nickName, String payTime, String amount) {
        HomeFragmentMarqueeUserInfo user = new HomeFragmentMarqueeUserInfo();
        user.setNickName(nickName);
        user.setPayTime(payTime);
        user.setAmount(amount);
        return user;
    }

    @Test
    public void eachLineShowsItsOwnUsersTimeAndSaving() {
        HomeFragmentMarqueeInfo info = new HomeFragmentMarqueeInfo();
        info.setUserInfo1(user("小明", "2026-12-01 08:05:00", "12"));
        info.setUserInfo2(user("小红", "2026-12-01 19:40:30", "7.5"));

        LinearLayout item = new HomeFragmentMarqueeFactory(RuntimeEnvironment.getApplication()).generateMarqueeItemView(info);

        assertEquals("小明", ((TextView) item.findViewById(R.id.tv_user1_name)).getText().toString());
        // Only hours and minutes of the pay time appear, so a time ending 08:05:00 shows as 08:05.
        // The amount is inserted as given, so 7.5 stays 7.5.
        assertEquals("08:05完成了团餐节省了12元钱", ((TextView) item.findViewById(R.id.tv_user1_content)).getText().toString());
        assertEquals("小红", ((TextView) item.findViewById(R.id.tv_user2_name)).getText().toString());
        assertEquals("19:40完成了团餐节省了7.5元钱", ((TextView) item.findViewById(R.id.tv_user2_content)).getText().toString());
    }
}
