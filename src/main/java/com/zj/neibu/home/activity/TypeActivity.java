/*
 * Shows a row of swipeable tabbed pages and keeps the tab strip and the title bar in step with the
 * current page. init adds five pages for every user and three review pages only for user types "1"
 * and "2". It then attaches the adapter to the ViewPager, links the SlidingTabLayout to it, and
 * jumps to the index passed in the "selectPosition" extra. ButterKnife.bind must run before init,
 * because init uses all three bound views.
 */
package com.zj.neibu.home.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.zj.neibu.R;
import com.zj.neibu.base.BaseActivity;
import com.zj.neibu.home.fragment.JXCKFragment;
import com.zj.neibu.home.fragment.SJXFJLFragment;
import com.zj.neibu.home.fragment.SPSHFragment;
import com.zj.neibu.home.fragment.TPSHFragment;
import com.zj.neibu.home.fragment.YHXFJLFragment;
import com.zj.neibu.home.fragment.YQSJFragment;
import com.zj.neibu.home.fragment.YQYHFragment;
import com.zj.neibu.home.fragment.ZZSHFragment;
import com.zj.neibu.manager.UserManager;
import com.zj.neibu.me.adapter.QuickMarkActivityPagerAdapter;
import com.zj.neibu.view.TitleBarView;

public class TypeActivity extends BaseActivity {


    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;

    QuickMarkActivityPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type);
        // Binding must come after setContentView, which creates the views it looks up, and before
        // init, which dereferences titleBarView, ctl and vp.
        ButterKnife.bind(this);
        initSystemBar(R.color.yellow_9,false);
        init();
    }

    /**
     * 初始化UI
     */
    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        FragmentManager fm = getSupportFragmentManager();
        // Page indices follow the order of addFragment calls, so "selectPosition" counts from
        // "邀请商家" at 0. The three review pages exist at indices 5 to 7 only for user types "1" and
        // "2".
        adapter = new QuickMarkActivityPagerAdapter(fm);

        adapter.addFragment(new YQSJFragment(), "邀请商家");
        adapter.addFragment(new YQYHFragment(), "邀请用户");
        adapter.addFragment(new YHXFJLFragment(), "用户消费记录");
        adapter.addFragment(new SJXFJLFragment(), "商家消费记录");
        adapter.addFragment(new JXCKFragment(), "绩效查看");
        String userType=UserManager.getInstance().getUserType();
        // 审核页只对用户类型 "1" 和 "2" 显示
        if(userType.equals("1")||userType.equals("2")){
            adapter.addFragment(new TPSHFragment(), "图片审核");
            adapter.addFragment(new SPSHFragment(), "商铺审核");
            adapter.addFragment(new ZZSHFragment(), "资质审核");
        }

        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and for setCurrentItem alike. It moves the tab highlight and
                // copies the adapter's page title into the title bar.
                ctl.setCurrentTab(position);

                titleBarView.getTv_title().setText(adapter.getPageTitle(position));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ctl.setViewPager(vp);

        // With no "selectPosition" key the first page is shown. ViewPager clamps an index past the
        // end to the last page, so 6 lands on page 4 when the review pages are absent.
        int selectPosition = getIntent().getExtras().getInt("selectPosition", 0);
        vp.setCurrentItem(selectPosition);
    }

}
