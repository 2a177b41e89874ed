/*
 * Decides per gesture whether this ScrollView may intercept touches, by comparing summed absolute
 * horizontal and vertical pointer travel. The sums start at ACTION_DOWN and are compared on each
 * ACTION_MOVE.
 */
package com.norsatra.rebate.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollViewObservable extends ScrollView {
    /**
     * Travel summed since the last ACTION_DOWN, plus the previous pointer position.
     */
    private float xDistance, yDistance, xLast, yLast;


    public ScrollViewObservable(Context context) {
        super(context);
    }

    public ScrollViewObservable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollViewObservable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Mostly horizontal drags are left to the children instead of being intercepted
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reset on every new gesture so that travel from an earlier gesture never carries
                // over.
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                // Example: moves of (5,2) then (4,3) give 9 against 5, so interception is refused.
                // A tie falls through to ScrollView.
                if (xDistance > yDistance) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
