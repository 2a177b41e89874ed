// Stand-in for ViewPagerIndicator (not served here): colours and text
// sizes (sp) for selected and other TextView tabs.
package com.shizhefei.view.indicator.transition;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.shizhefei.view.indicator.Indicator;

public class OnTransitionTextListener implements Indicator.OnTransitionListener {
    private int selectColor;
    private int unSelectColor;
    private float selectSize;
    private float unSelectSize;

    public OnTransitionTextListener setColorId(Context context, int selectColorId, int unSelectColorId) {
        selectColor = ContextCompat.getColor(context, selectColorId);
        unSelectColor = ContextCompat.getColor(context, unSelectColorId);
        return this;
    }

    public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        return this;
    }

    @Override
    public void onTransition(View tabView, int position, boolean selected) {
        // Colour and size switch at once between the two set values. The library blends them by
        // how far the page has scrolled.
        if (tabView instanceof TextView) {
            ((TextView) tabView).setTextColor(selected ? selectColor : unSelectColor);
            float size = selected ? selectSize : unSelectSize;
            if (size > 0) {
                ((TextView) tabView).setTextSize(size);
            }
        }
    }
}
