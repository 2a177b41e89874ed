// Stand-in for ViewPagerIndicator (not served here): a ScrollBar that
// draws a drawable resource, by default as big as the tab.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class DrawableBar implements ScrollBar {
    protected final Drawable drawable;

    public DrawableBar(Context context, int drawableId, Gravity gravity) {
        drawable = ContextCompat.getDrawable(context, drawableId);
    }

    @Override
    public int getWidth(int tabWidth) {
        return tabWidth;
    }

    @Override
    public int getHeight(int tabHeight) {
        return tabHeight;
    }

    @Override
    public void draw(Canvas canvas, int left, int top, int right, int bottom) {
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
    }
}
