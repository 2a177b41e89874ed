// Stand-in for ViewPagerIndicator (not served here): a row of tabs
// with one selected, as IndicatorViewPager drives it.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

public interface Indicator {
    /** Sets the tab source and builds the tabs; notifyDataSetChanged builds them again. */
    void setAdapter(IndicatorAdapter adapter);

    void notifyDataSetChanged();

    void setCurrentItem(int item);

    /** Told when the user taps a tab. */
    void setOnItemSelectListener(OnItemSelectedListener listener);

    interface IndicatorAdapter {
        int getCount();

        View getViewForTab(int position, View convertView, ViewGroup container);
    }

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    /** Styles a tab as selected or not. */
    interface OnTransitionListener {
        void onTransition(View tabView, int position, boolean selected);
    }
}
