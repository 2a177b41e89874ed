/*
 * A ViewPager whose height follows the child at index current and whose paging by touch can be
 * switched off. onMeasure measures that child with unbounded height and forces the pager to
 * exactly that height. resetHeight takes a new index and also writes the height into the layout
 * params. It reuses the width spec stored by onMeasure, which is 0 before the first measure pass.
 */
package com.norsatra.rebate.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 可以获取正在显示的childview高度自适应高度
 */
public class MyViewPager extends ViewPager {
    private int height = 0;
    private int current;
    private int widthMeasureSpec;
    private boolean scrollable = true;

    public MyViewPager(@NonNull Context context) {
        super(context);
    }

    public MyViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If the index is past the child count, the previous height is kept; while it is still 0,
        // the pager gets no height.
        if (getChildCount() > current) {
            View view = getChildAt(current);
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = view.getMeasuredHeight();
        }
        this.widthMeasureSpec = widthMeasureSpec;
        // EXACTLY pins the pager to the child's height, so a child that measures 480 makes the
        // pager 480 tall whatever the parent offers.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * Measures only while height is still 0, and otherwise reuses the last height. The layout
     * params must be LinearLayout.LayoutParams or the cast throws.
     */
    public void resetHeight(int current) {
        this.current = current;
        if (getChildCount() > current) {
            if (height == 0) {
                View view = getChildAt(current);
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = view.getMeasuredHeight();
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
            if (params == null) {
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            } else {
                params.height = height;
            }
            setLayoutParams(params);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With scrolling off, the event is consumed without paging; returning true keeps the rest
        // of the gesture coming here.
        if (!scrollable) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public void setScrollable(boolean isScrollable) {
        scrollable = isScrollable;
    }
}
