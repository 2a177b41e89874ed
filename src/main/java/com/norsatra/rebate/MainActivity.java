/*
 * Main screen: a bottom TabLayout of five custom tabs kept in step with a NoScrollViewPager that
 * shows one fragment per tab. The three parallel arrays of titles, icons and fragments are matched
 * by index, so tab i always shows fragment i. initView builds the tabs first and then attaches the
 * adapter and the two-way listeners. Each tab selection is stored in
 * AppConstant.TAB_BOTTOM_POSITION and posted on the default EventBus, and a second back press
 * within two seconds closes the task.
 */
package com.norsatra.rebate;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.norsatra.rebate.base.BaseActivity;
import com.norsatra.rebate.bean.MessageEvent;
import com.norsatra.rebate.fragment.ClassifyFragment;
import com.norsatra.rebate.fragment.HomeFragment;
import com.norsatra.rebate.fragment.MineFragment;
import com.norsatra.rebate.fragment.TBKRushFragment;
import com.norsatra.rebate.fragment.VideoFragment;
import com.norsatra.rebate.jpush.JPushUtils;
import com.norsatra.rebate.utils.LogUtils;
import com.norsatra.rebate.utils.ToastUtils;
import com.norsatra.rebate.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    // 退出时的时间
    private long mExitTime = 0;
    // Fragment tab标题
    private final int[] TAB_TITLES = new int[]{R.string.home, R.string.classify,
            R.string.video, R.string.rush, R.string.mine};
    // Fragment tab布局
    private final int[] TAB_IMAGES = new int[]{R.drawable.selector_home, R.drawable.selector_classify,
            R.drawable.selector_video, R.drawable.selector_rush, R.drawable.selector_mine};
    // Fragment 数组
    private final Fragment[] TAB_FRAGMENTS = new Fragment[]{new HomeFragment(), new ClassifyFragment(),
            new VideoFragment(), new TBKRushFragment(), new MineFragment()};

    @Override
    public int initResId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 初始化标签栏
        setTabLayout();
        // 初始化内容中心
        setContentAdapter();
        // 打印极光设备ID
        LogUtils.i("JPushReceiver-->deviceId:" + JPushUtils.getDeviceId(mContext));
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 点击返回两次退出应用
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: mExitTime starts at 0, so the first press always warns and records its
            // time, say 10000; a second press at 11500 gives 1500, not over 2000, and exits, while
            // one at 12500 warns again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.toast(mContext, R.string.twice_exit);
                mExitTime = System.currentTimeMillis();
            } else {
                finishAffinity();
            }
            // Returning true consumes the back key, so the default handling never finishes the
            // activity on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 初始化标签栏
    private void setTabLayout() {
        for (int i = 0; i < TAB_TITLES.length; i++) {
            final TabLayout.Tab tab = tabLayout.newTab();
            // Each tab gets its own inflated view, filled from TAB_TITLES[i] and TAB_IMAGES[i].
            final View view = LayoutInflater.from(this).inflate(R.layout.layout_main_tab, null);
            tab.setCustomView(view);
            TextView tvTabTitle = view.findViewById(R.id.lmt_tv);
            tvTabTitle.setText(TAB_TITLES[i]);
            ImageView ivTabIcon = view.findViewById(R.id.lmt_iv);
            ivTabIcon.setImageResource(TAB_IMAGES[i]);
            tabLayout.addTab(tab);
        }
    }

    // 初始化内容中心
    private void setContentAdapter() {
        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(this.getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        // With five pages, a limit of four keeps every fragment alive, so switching tabs does not
        // rebuild them.
        viewpager.setOffscreenPageLimit(4);
        // The pager listener moves the tab indicator when the page changes, and the tab listener
        // on the next line moves the pager when a tab is tapped, keeping both in step.
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpager));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 记录位置
                AppConstant.TAB_BOTTOM_POSITION = tab.getPosition();
                // 发送当前Tab通知
                MessageEvent event = new MessageEvent("position", AppConstant.TAB_BOTTOM_POSITION);
                // Subscribers receive a MessageEvent keyed "position" with the new index, for
                // example 2 when the video tab is picked.
                EventBus.getDefault().post(event);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the shared instance from TAB_FRAGMENTS rather than a new one; position
            // ranges from 0 to 4.
            return TAB_FRAGMENTS[position];
        }

        @Override
        public int getCount() {
            return TAB_FRAGMENTS.length;
        }
    }
}
