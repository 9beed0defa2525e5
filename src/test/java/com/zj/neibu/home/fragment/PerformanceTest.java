/*
 * Exercises the performance tab opened as tab 4: its eight figures for this month and for last
 * month, and the merchant and user drill-down screens it opens. open() signs in and keeps the
 * fragment in a field, so the tests read its views directly. The period chosen on the tab is
 * handed to each drill-down screen as the dateType extra. From then on the drill-down has its own
 * period picker, which changes only its own count and list.
 */
package com.zj.neibu.home.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.neibu.AppTestCase;
import com.zj.neibu.R;
import com.zj.neibu.home.activity.XZSJActivity;
import com.zj.neibu.home.activity.XZYHActivity;

import org.junit.Before;
import org.junit.Test;

public class PerformanceTest extends AppTestCase {

    /**
     * Set fresh by open() before every test.
     */
    private JXCKFragment performance;

    @Before
    public void open() throws Exception {
        signIn("e3", "3", "o1");
        performance = tab(4, JXCKFragment.class);
    }

    /**
     * Compares against eight views in a fixed order, so the arguments must follow that order.
     * Fewer than eight figures fails with an index error, and extra ones are ignored.
     */
    private void assertFigures(String... figures) {
        TextView[] views = {performance.tv_xzzc, performance.tv_yhzc, performance.tv_sjcjl, performance.tv_kfcjl,
                performance.tv_tcjx_1, performance.tv_wcjx_1, performance.tv_ddzl, performance.tv_ddsl};
        for (int i = 0; i < views.length; i++) {
            assertEquals(figures[i], views[i].getText().toString());
        }
    }

    @Test
    public void myFiguresForThisMonthAndForAChosenPeriod() throws Exception {
        assertEquals("本月", performance.tv_date.getText().toString());
        assertFigures("1", "17", "18", "17", "355.0", "35.0", "170.0", "185.0");
        click(performance.ll_date);
        choose("上月");
        // settle() runs before the figures are read so the reload after choosing a period can
        // complete.
        settle();
        assertEquals("上月", performance.tv_date.getText().toString());
        assertEquals("上月", performance.tv_month.getText().toString());
        assertFigures("1", "0", "1", "1", "51.0", "2.0", "25.5", "25.5");
    }

    @Test
    public void myMerchantsForThePeriodWithTheirOwnPeriodChoice() throws Exception {
        // Last month is chosen before opening the merchant list, to show that the tab's period
        // travels with the intent rather than the drill-down falling back to this month.
        click(performance.ll_date);
        choose("上月");
        settle();
        click(performance.tv_sj_presentation);
        Intent intent = started(performance.getActivity(), XZSJActivity.class);
        assertEquals("上月", intent.getExtras().getString("dateType"));

        XZSJActivity merchants = open(XZSJActivity.class, intent);
        XRecyclerView list = merchants.findViewById(R.id.xrv);
        assertEquals("上月", text(merchants, R.id.tv_date1));
        assertEquals("1", text(merchants, R.id.volume_number1));
        // The first merchant row is read at position 1. Switching the drill-down to this month
        // changes which merchant appears there.
        assertEquals("川味小馆", text(row(list, 1), R.id.tv_sjmc));
        click(merchants.findViewById(R.id.ll_date1));
        choose("本月");
        settle();
        assertEquals("本月", text(merchants, R.id.tv_date1));
        assertEquals("好味餐厅", text(row(list, 1), R.id.tv_sjmc));
        loadMoreAfterFailures(list);
    }

    @Test
    public void myUsersForThePeriodWithTheirOwnPeriodChoice() throws Exception {
        click(performance.tv_yh_presentation);
        Intent intent = started(performance.getActivity(), XZYHActivity.class);
        assertEquals("本月", intent.getExtras().getString("dateType"));

        XZYHActivity users = open(XZYHActivity.class, intent);
        XRecyclerView list = users.findViewById(R.id.xrv);
        assertEquals("17", text(users, R.id.volume_number));
        // Fifteen rows arrive on the first load while the count above reads 17, so the list is
        // paged; loading more is checked on it next.
        assertEquals(15, rows(list, 0));
        loadMoreAfterFailures(list);
        click(users.findViewById(R.id.ll_date));
        choose("上月");
        settle();
        // Last month has no users, so both the count and the list drop to zero after the switch.
        assertEquals("0", text(users, R.id.volume_number));
        assertEquals(0, rows(list, 0));
    }
}
