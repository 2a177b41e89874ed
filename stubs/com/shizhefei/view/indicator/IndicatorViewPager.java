// Stand-in for ViewPagerIndicator (not served here): joins an
// Indicator and a ViewPager both ways, serves tabs and fragment pages from one adapter and
// reports page changes.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Keeps an Indicator and a ViewPager in step: a tab tap moves the pager without animation, and
 * each page selection records the old and new index, marks the tab and tells the listener. The
 * adapter's notifyDataSetChanged raises a generation held in the high 32 bits of every item id and
 * answers POSITION_NONE for all pages, so the rebuilt pages get new fragment ids.
 */
public class IndicatorViewPager {
    private final Indicator indicator;
    private final ViewPager viewPager;
    private OnIndicatorPageChangeListener listener;
    private int currentItem;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        indicator.setOnItemSelectListener((view, select, preSelect) -> viewPager.setCurrentItem(select, false));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int pre = currentItem;
                currentItem = position;
                indicator.setCurrentItem(position);
                if (listener != null) {
                    listener.onIndicatorPageChange(pre, position);
                }
            }
        });
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        adapter.host = this;
        viewPager.setAdapter(adapter.pagerAdapter);
        indicator.setAdapter(adapter);
        currentItem = viewPager.getCurrentItem();
        indicator.setCurrentItem(currentItem);
    }

    public void setOnIndicatorPageChangeListener(OnIndicatorPageChangeListener listener) {
        this.listener = listener;
    }

    public interface OnIndicatorPageChangeListener {
        void onIndicatorPageChange(int preItem, int currentItem);
    }

    /** Tabs and fragment pages from one data set; notifyDataSetChanged rebuilds all of them. */
    public static abstract class IndicatorFragmentPagerAdapter implements Indicator.IndicatorAdapter {
        private IndicatorViewPager host;
        private Fragment currentFragment;
        /** Part of every item id, raised on each change, so a new data set gets new fragments. */
        private long generation;
        private final FragmentPagerAdapter pagerAdapter;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            pagerAdapter = new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @NonNull
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }

                @Override
                public long getItemId(int position) {
                    return (generation << 32) | position;
                }

                @Override
                public int getItemPosition(@NonNull Object object) {
                    return POSITION_NONE;
                }

                @Override
                public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    super.setPrimaryItem(container, position, object);
                    currentFragment = (Fragment) object;
                }
            };
        }

        @Override
        public abstract int getCount();

        @Override
        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);

        /** The page shown now, or null. */
        public Fragment getCurrentFragment() {
            return currentFragment;
        }

        public void notifyDataSetChanged() {
            generation++;
            pagerAdapter.notifyDataSetChanged();
            if (host != null) {
                host.indicator.notifyDataSetChanged();
                host.currentItem = host.viewPager.getCurrentItem();
                host.indicator.setCurrentItem(host.currentItem);
            }
        }
    }
}
