/*
 * Checks the consumption record lists on tabs 2 and 3 of the type screen and the detail screens
 * their rows open, all as the same signed-in account. Lists load a first page, add rows on load
 * more, and show tip_nothing once no more rows are left; a pull to refresh goes back to the first
 * page. Tapping a row starts a detail screen with the row's id as an extra, and that Intent is
 * then used to open the screen.
 */
package com.zj.neibu.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.neibu.AppTestCase;
import com.zj.neibu.R;
import com.zj.neibu.home.activity.SJXFJLDetailActivity;
import com.zj.neibu.home.activity.YHXFJLDetailActivity;

import org.junit.Before;
import org.junit.Test;

public class ConsumptionRecordsTest extends AppTestCase {

    @Before
    public void signedIn() {
        signIn("e3", "3", "o1");
    }

    /**
     * The detail screens keep their list under the id xrv.
     */
    private static XRecyclerView list(android.app.Activity activity) {
        return activity.findViewById(R.id.xrv);
    }

    @Test
    public void myUsersRecordsPageByPage() throws Exception {
        // Seventeen records in all: the first page holds 15, and the next load adds the remaining
        // 2.
        YHXFJLFragment users = tab(2, YHXFJLFragment.class);
        assertEquals("17", users.tv_count.getText().toString());
        assertEquals(15, users.adapter.getItemCount());
        assertEquals("小01", users.adapter.getItem(0).getNickname());

        loadMore(users.xrv);
        assertTrue(loading(users.xrv));
        waitFor(() -> users.adapter.getItemCount() == 17);
        assertTrue(!loading(users.xrv));
        // A load with nothing left shows tip_nothing and leaves the count at 17.
        loadMore(users.xrv);
        waitFor(() -> !loading(users.xrv));
        assertEquals(users.getString(R.string.tip_nothing), toast());
        assertEquals(17, users.adapter.getItemCount());

        // Refreshing drops the loaded pages and goes back to 15 rows.
        pullToRefresh(users.xrv);
        assertTrue(loading(users.xrv));
        waitFor(() -> !loading(users.xrv));
        assertEquals(15, users.adapter.getItemCount());

        // the pager drops the tab's view two tabs away; coming back builds its list from page 1
        loadMore(users.xrv);
        waitFor(() -> users.adapter.getItemCount() == 17);
        ViewPager pager = users.getActivity().findViewById(R.id.vp);
        // Pages change without animation so the switch happens at once, before settle().
        pager.setCurrentItem(4, false);
        pager.setCurrentItem(2, false);
        settle();
        assertEquals(15, users.adapter.getItemCount());
        assertEquals("小01", users.adapter.getItem(0).getNickname());
        loadMoreAfterFailures(users.xrv);
    }

    @Test
    public void aUsersRecords() throws Exception {
        YHXFJLFragment users = tab(2, YHXFJLFragment.class);
        // Finds u1's adapter position; list rows are one ahead of adapter positions, hence u1 + 1
        // in the tap.
        int u1 = 0;
        while (!users.adapter.getItem(u1).getUserid().equals("u1")) {
            u1++;
        }
        clickRow(users.xrv, u1 + 1);
        Intent detail = started(users.getActivity(), YHXFJLDetailActivity.class);
        assertEquals("u1", detail.getExtras().getString("userId"));

        YHXFJLDetailActivity records = open(YHXFJLDetailActivity.class, detail);
        assertEquals(3, rows(list(records), 0));
        TextView shop = row(list(records), 1).findViewById(R.id.tv_Business);
        assertEquals("好味餐厅", shop.getText().toString());
        loadMoreAfterFailures(list(records));
    }

    @Test
    public void myMerchantsRecords() throws Exception {
        SJXFJLFragment merchants = tab(3, SJXFJLFragment.class);
        assertEquals(2, merchants.adapter.getItemCount());
        assertEquals("好味餐厅", merchants.adapter.getItem(0).getBusinessname());
        loadMoreAfterFailures(merchants.xrv);
        clickRow(merchants.xrv, 1);
        Intent detail = started(merchants.getActivity(), SJXFJLDetailActivity.class);
        assertEquals("101", detail.getExtras().getString("bsid"));

        SJXFJLDetailActivity records = open(SJXFJLDetailActivity.class, detail);
        // The first page holds 15 rows, and one load more brings the count to 18.
        assertEquals(15, rows(list(records), 0));
        loadMore(list(records));
        waitFor(() -> rows(list(records), 0) == 18);
        TextView user = row(list(records), 1).findViewById(R.id.tv_Business1);
        assertTrue(user.getText().toString().startsWith("用户"));
        loadMoreAfterFailures(list(records));
    }

    @Test
    public void aMerchantsRecordsEndTheirLoadingWhenTheReplyIsAFailure() throws Exception {
        // Merchant 999 is unknown to the backend, so the refresh ends with its error text as a
        // toast.
        SJXFJLDetailActivity records = open(SJXFJLDetailActivity.class, new Intent().putExtra("bsid", "999"));
        pullToRefresh(list(records));
        assertTrue(loading(list(records)));
        waitFor(() -> !loading(list(records)));
        assertEquals("id 不存在: 999", toast());
    }
}
