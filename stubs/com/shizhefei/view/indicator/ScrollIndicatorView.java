// Stand-in for ViewPagerIndicator (not served here): a
// HorizontalScrollView with a row of tabs from the adapter; the selected tab has the ScrollBar
// drawn behind it and is scrolled into view; the OnTransitionListener styles every tab.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {
    private final LinearLayout tabs;
    private IndicatorAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private OnTransitionListener onTransitionListener;
    private ScrollBar scrollBar;
    private int currentItem;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                // The bar is drawn only at the selected tab and jumps when the selection changes.
                // The ViewPagerIndicator library slides it between tabs as the pages scroll.
                View tab = getChildAt(currentItem);
                if (tab != null && scrollBar != null) {
                    int w = scrollBar.getWidth(tab.getWidth());
                    int h = scrollBar.getHeight(tab.getHeight());
                    int left = tab.getLeft() + (tab.getWidth() - w) / 2;
                    int top = tab.getTop() + (tab.getHeight() - h) / 2;
                    scrollBar.draw(canvas, left, top, left + w, top + h);
                }
                super.dispatchDraw(canvas);
            }
        };
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        tabs.invalidate();
    }

    public void setOnTransitionListener(OnTransitionListener listener) {
        this.onTransitionListener = listener;
        update();
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View tab = adapter.getViewForTab(i, null, tabs);
            int position = i;
            tab.setOnClickListener(v -> {
                int pre = currentItem;
                setCurrentItem(position);
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(v, position, pre);
                }
            });
            tabs.addView(tab);
        }
        currentItem = Math.max(0, Math.min(currentItem, count - 1));
        update();
    }

    @Override
    public void setCurrentItem(int item) {
        if (item >= 0 && item < tabs.getChildCount()) {
            currentItem = item;
            update();
        }
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** Styles the tabs, redraws the bar and, after layout, centres the selected tab. */
    private void update() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == currentItem);
            if (onTransitionListener != null) {
                onTransitionListener.onTransition(tabs.getChildAt(i), i, i == currentItem);
            }
        }
        tabs.invalidate();
        post(() -> {
            View tab = tabs.getChildAt(currentItem);
            if (tab != null) {
                smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
            }
        });
    }
}
