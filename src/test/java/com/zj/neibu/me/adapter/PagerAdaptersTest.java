/*
 * Checks that two pager adapters show the fragments added to them as titled pages of a real
 * ViewPager under Robolectric. Each test adds a titled fragment and an untitled one to an adapter
 * and then calls assertPages. assertPages attaches the adapter to the host's pager and checks the
 * page count and both titles. It then moves to the second page and checks that both fragments are
 * added.
 */
package com.zj.neibu.me.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zj.neibu.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PagerAdaptersTest extends AppTestCase {

    /**
     * This activity holds nothing but the pager. The pager needs a view id because
     * FragmentPagerAdapter adds its fragments into the container by that id.
     */
    public static class Host extends FragmentActivity {
        ViewPager pager;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            pager = new ViewPager(this);
            pager.setId(android.R.id.list);
            setContentView(pager);
        }
    }

    private static void assertPages(ViewPager pager, FragmentPagerAdapter adapter, Fragment first, Fragment second, String untitled) {
        pager.setAdapter(adapter);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("邀请商家", adapter.getPageTitle(0));
        assertEquals(untitled, adapter.getPageTitle(1));
        pager.setCurrentItem(1);
        assertTrue(second.isAdded());
        // The first page stays added after the move because the ViewPager's default offscreen
        // limit of one keeps the neighbour of the current page alive.
        assertTrue(first.isAdded());
    }

    @Test
    public void quickMarkAdapterShowsEachFragmentAsATitledPage() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        QuickMarkActivityPagerAdapter adapter = new QuickMarkActivityPagerAdapter(host.getSupportFragmentManager());
        Fragment first = new Fragment();
        Fragment second = new Fragment();
        adapter.addFragment(first, "邀请商家");
        adapter.addFragment(second);
        // The adapter must skip a null fragment along with its title: there are three addFragment
        // calls, but assertPages expects a count of 2.
        adapter.addFragment(null, "不添加");
        // The second fragment was added without a title, so this adapter must fall back to its own
        // default title, which differs from MyFragmentAdapter's.
        assertPages(host.pager, adapter, first, second, "未命名");
    }

    @Test
    public void myFragmentAdapterShowsEachFragmentAsATitledPage() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        MyFragmentAdapter adapter = new MyFragmentAdapter(host.getSupportFragmentManager());
        Fragment first = new Fragment();
        Fragment second = new Fragment();
        adapter.addFragment(first, "邀请商家");
        adapter.addFragment(second);
        assertPages(host.pager, adapter, first, second, "标题未命名");
    }
}
