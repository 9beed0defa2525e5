/*
 * Opens TypeActivity at the tab named by the selectPosition extra and checks that pager, tab strip
 * and title bar stay in step; the tab count follows the signed-in user type, five for "3" and
 * eight for "1".
 */
package com.zj.neibu.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zj.neibu.AppTestCase;
import com.zj.neibu.home.fragment.JXCKFragment;
import com.zj.neibu.home.fragment.ZZSHFragment;

import org.junit.Test;

public class TypeActivityTest extends AppTestCase {

    private static TypeActivity open(int tab) throws Exception {
        // The tab index goes in the selectPosition extra, which sets both the pager page and the
        // selected tab.
        return open(TypeActivity.class, new Intent().putExtra("selectPosition", tab));
    }

    private static String title(TypeActivity type) {
        return type.titleBarView.getTv_title().getText().toString();
    }

    @Test
    public void staffSeeFiveTabsFromTheChosenOne() throws Exception {
        signIn("e3", "3", "o1");
        TypeActivity type = open(4);
        assertEquals(5, type.vp.getAdapter().getCount());
        assertEquals(5, type.ctl.getTabCount());
        assertEquals(4, type.vp.getCurrentItem());
        assertEquals(4, type.ctl.getCurrentTab());
        assertEquals("绩效查看", title(type));
        assertTrue(type.adapter.getItem(4) instanceof JXCKFragment);
        // Moving the pager alone updates both the title and the tab strip, so the three stay in
        // step in that direction too.
        type.vp.setCurrentItem(1);
        assertEquals("邀请用户", title(type));
        assertEquals(1, type.ctl.getCurrentTab());
    }

    @Test
    public void managersSeeTheReviewTabsToo() throws Exception {
        signIn("e1", "1", "o1");
        TypeActivity type = open(0);
        assertEquals(8, type.ctl.getTabCount());
        assertEquals("邀请商家", title(type));
        assertEquals("资质审核", type.adapter.getPageTitle(7));
        // Selecting the last tab adds its review fragment, which is then attached.
        type.vp.setCurrentItem(7);
        assertEquals("资质审核", title(type));
        assertTrue(type.adapter.getItem(7) instanceof ZZSHFragment);
        assertTrue(type.adapter.getItem(7).isAdded());
    }
}
