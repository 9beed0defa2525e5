/*
 * Walks the team screens from a summary down to single records, opening each screen with the
 * Intent the previous screen started, so the extras passed at each level are checked along with
 * totals, row counts and row values. The signed-in user type decides the start: type "1" begins
 * with the company-wide office lists, while type "2" screens opened with an empty Intent show the
 * signed-in office. period() changes the date range, and the chosen label travels in the dateType
 * extra to the next screen. Every list also runs loadMoreAfterFailures, and the last test checks
 * that an unknown id or a network error still ends loading with a toast.
 */
package com.zj.neibu.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.neibu.AppTestCase;
import com.zj.neibu.R;

import org.junit.Test;

import java.io.IOException;

public class TeamTest extends AppTestCase {

    /**
     * Every team screen keeps its list under the id xrv.
     */
    private static XRecyclerView list(Activity activity) {
        return activity.findViewById(R.id.xrv);
    }

    /**
     * Opens the period chooser from the title bar's right-hand text, picks the label, then settles
     * so the reload for that period has finished before the caller asserts.
     */
    private static void period(Activity activity, String label) throws Exception {
        View titleBar = activity.findViewById(R.id.titleBarView);
        click(((com.zj.neibu.view.TitleBarView) titleBar).getTv_right());
        choose(label);
        settle();
    }

    @Test
    public void companyTeamUsersDownToOneUsersRecords() throws Exception {
        signIn("e1", "1", "o1");
        TDYHActivity offices = open(TDYHActivity.class, new Intent());
        assertEquals("215.0", text(offices, R.id.tv_number));
        assertEquals(2, rows(list(offices), 0));
        assertEquals("170.0", text(row(list(offices), 1), R.id.tv_quantity));
        loadMoreAfterFailures(list(offices));

        clickRow(list(offices), 1);
        // No period was chosen on this screen, and the Intent carries 请选择 as dateType together
        // with the tapped office's id.
        Intent office = started(offices, TDYHXQActivity.class);
        assertEquals("o1", office.getExtras().getString("officeId"));
        assertEquals("请选择", office.getExtras().getString("dateType"));
        TDYHXQActivity members = open(TDYHXQActivity.class, office);
        assertEquals("170.0", text(members, R.id.tv_number));
        assertEquals(3, rows(list(members), 0));
        loadMoreAfterFailures(list(members));

        clickRow(list(members), 3);
        Intent member = started(members, UserActivity.class);
        assertEquals("e3", member.getExtras().getString("emid"));
        UserActivity users = open(UserActivity.class, member);
        // In UserActivity, row 1 is the member's summary rather than a record, so the first record
        // is row 2 and rows() is told about one leading row.
        View head = row(list(users), 1);
        assertEquals("张三", text(head, R.id.tv_xm));
        assertEquals("顾问A003", text(head, R.id.tv_zw));
        assertEquals("17", text(head, R.id.tv_dsj));
        assertEquals("170.0", text(head, R.id.tv_quantity));
        assertEquals(15, rows(list(users), 1));
        loadMoreAfterFailures(list(users));

        clickRow(list(users), 2);
        Intent user = started(users, YHXQActivity.class);
        assertEquals("u1", user.getExtras().getString("sysid"));
        YHXQActivity records = open(YHXQActivity.class, user);
        assertEquals("用户01", text(row(list(records), 1), R.id.tv_store));
        assertEquals(3, rows(list(records), 1));
        loadMoreAfterFailures(list(records));
    }

    @Test
    public void anOfficeManagerStartsAtTheirOwnOffice() throws Exception {
        signIn("e4", "2", "o2");
        // Empty Intents make each screen use the signed-in office o2; the team total is users plus
        // merchants, 45.0 + 30.0 = 75.0.
        TDYHXQActivity users = open(TDYHXQActivity.class, new Intent());
        assertEquals("45.0", text(users, R.id.tv_number));
        TDSJXQActivity merchants = open(TDSJXQActivity.class, new Intent());
        assertEquals("30.0", text(merchants, R.id.tv_number));
        assertEquals(2, rows(list(merchants), 0));
        TeamActivity team = open(TeamActivity.class, new Intent());
        assertEquals("75.0", text(team, R.id.tv_number));
    }

    @Test
    public void companyTeamMerchantsForAChosenPeriodDownToOneShopsRecords() throws Exception {
        signIn("e1", "1", "o1");
        TDSJActivity offices = open(TDSJActivity.class, new Intent());
        assertEquals("215.0", text(offices, R.id.tv_number));
        // Switching to 上月 reloads the total from 215.0 to 65.5, and that label is passed on when a
        // row is tapped.
        period(offices, "上月");
        assertEquals("65.5", text(offices, R.id.tv_number));
        loadMoreAfterFailures(list(offices));

        clickRow(list(offices), 1);
        Intent office = started(offices, TDSJXQActivity.class);
        assertEquals("上月", office.getExtras().getString("dateType"));
        TDSJXQActivity members = open(TDSJXQActivity.class, office);
        assertEquals("25.5", text(members, R.id.tv_number));
        // The label chosen on this screen, 本月, replaces the one it received and is the one
        // forwarded to StaffActivity.
        period(members, "本月");
        assertEquals("185.0", text(members, R.id.tv_number));
        loadMoreAfterFailures(list(members));

        clickRow(list(members), 3);
        Intent member = started(members, StaffActivity.class);
        assertEquals("本月", member.getExtras().getString("dateType"));
        StaffActivity shops = open(StaffActivity.class, member);
        assertEquals("185.0", text(row(list(shops), 1), R.id.tv_quantity));
        assertEquals(2, rows(list(shops), 1));
        // The state text is hidden for this shop, while the e2 list opened directly below shows
        // 已审核, so its visibility follows each record.
        assertEquals(View.GONE, row(list(shops), 2).findViewById(R.id.tv_state).getVisibility());
        loadMoreAfterFailures(list(shops));

        clickRow(list(shops), 2);
        Intent shop = started(shops, StoreActivity.class);
        assertEquals("101", shop.getExtras().getString("sysid"));
        StoreActivity store = open(StoreActivity.class, shop);
        assertEquals("好味餐厅", text(row(list(store), 1), R.id.tv_dp));
        assertEquals(15, rows(list(store), 1));
        loadMoreAfterFailures(list(store));

        StaffActivity approved = open(StaffActivity.class, new Intent().putExtra("emid", "e2").putExtra("dateType", "本月"));
        assertEquals("已审核", text(row(list(approved), 2), R.id.tv_state));
    }

    @Test
    public void companyTeamPerformanceByOffice() throws Exception {
        signIn("e1", "1", "o1");
        YJActivity offices = open(YJActivity.class, new Intent());
        assertEquals("430.0", text(offices, R.id.tv_number));
        assertEquals("355.0", text(row(list(offices), 1), R.id.tv_quantity));
        loadMoreAfterFailures(list(offices));
        period(offices, "上月");
        clickRow(list(offices), 1);
        Intent office = started(offices, TeamActivity.class);
        assertEquals("上月", office.getExtras().getString("dateType"));
        TeamActivity team = open(TeamActivity.class, office);
        // The team total is the sum of the two parts: 25.5 + 25.5 = 51.0 for 上月, and 185.0 + 170.0
        // = 355.0 after switching to 本月.
        assertEquals("51.0", text(team, R.id.tv_number));
        assertEquals("25.5", text(team, R.id.tv_quantity));
        assertEquals("25.5", text(team, R.id.tv_user));
        period(team, "本月");
        assertEquals("355.0", text(team, R.id.tv_number));
        assertEquals("185.0", text(team, R.id.tv_quantity));
        assertEquals("170.0", text(team, R.id.tv_user));
    }

    @Test
    public void teamListsEndTheirLoadingOnFailures() throws Exception {
        signIn("e1", "1", "o1");
        // Office o9 is unknown to the backend, so the refresh ends with the backend's error text
        // as a toast.
        TDYHXQActivity unknown = open(TDYHXQActivity.class, new Intent().putExtra("officeId", "o9").putExtra("dateType", "本月"));
        pullToRefresh(list(unknown));
        assertTrue(loading(list(unknown)));
        waitFor(() -> !loading(list(unknown)));
        assertEquals("id 不存在: o9", toast());

        YHXQActivity records = open(YHXQActivity.class, new Intent().putExtra("sysid", "u1"));
        // Every request now fails with an IOException, so the refresh ends with the net_fail
        // string instead.
        intercept(chain -> {
            throw new IOException("offline");
        });
        pullToRefresh(list(records));
        assertTrue(loading(list(records)));
        waitFor(() -> !loading(list(records)));
        assertEquals(records.getString(R.string.net_fail), toast());
    }
}
