package com.zj.neibu.me.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuickMarkActivityPagerAdapter extends FragmentPagerAdapter {
	private List<Fragment> lists = new ArrayList<Fragment>();
	private List<String> titles = new ArrayList<String>();

	public QuickMarkActivityPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public List<Fragment> getList() {
		return this.lists;
	}

	/**
	 * 添加 fragment
	 * 
	 * @param fragment
	 */
	public void addFragment(Fragment fragment) {
		addFragment(fragment, null);
	}

	/**
	 * 添加 fragment 和 title
	 * 
	 * @param fragment
	 * @param title
	 */
	public void addFragment(Fragment fragment, String title) {
		if (fragment != null) {
			lists.add(fragment);
			if (title != null) {
				titles.add(title);
			} else {
				titles.add("未命名");
			}
		}
	}

	/**
	 * In case the <code>ViewPager</code> is displaying titles, provides
	 * a title for this page.
	 * 
	 * @param position
	 */
	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}

	/**
	 * Return the <code>Fragment</code> associated with a specified position.
	 * 
	 * @param position
	 */
	@Override
	public Fragment getItem(int position) {
		return lists.get(position);
	}

	/**
	 * Return the number of views available.
	 */
	@Override
	public int getCount() {
		return lists.size();
	}
}
