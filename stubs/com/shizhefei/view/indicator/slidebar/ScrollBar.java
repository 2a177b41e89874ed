// Stand-in for ViewPagerIndicator (not served here): the bar drawn at
// the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.graphics.Canvas;

public interface ScrollBar {
    /** CENTENT_BACKGROUND (the library's spelling): centred behind the tab. */
    enum Gravity {
        CENTENT_BACKGROUND
    }

    int getWidth(int tabWidth);

    int getHeight(int tabHeight);

    void draw(Canvas canvas, int left, int top, int right, int bottom);
}
