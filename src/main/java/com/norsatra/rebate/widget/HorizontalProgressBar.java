/*
 * Draws a flat progress bar inside the view's padding. setProgress clamps and stores the value and
 * asks for a redraw, and onDraw reads it back, so the two share only the progress field.
 */
package com.norsatra.rebate.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 水平进度条: a track across the whole view, filled from the start up to the progress (0-100).
 */
public class HorizontalProgressBar extends View {

    private static final int MAX = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public HorizontalProgressBar(Context context) {
        super(context);
        init();
    }

    public HorizontalProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorizontalProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Drawn over the video: a translucent white track and a white fill.
        trackPaint.setColor(0x4DFFFFFF);
        progressPaint.setColor(0xFFFFFFFF);
    }

    /**
     * Values outside 0-100 are clamped.
     */
    public void setProgress(int progress) {
        // Clamps into 0 to MAX, so 150 becomes 100 and -5 becomes 0.
        int value = Math.max(0, Math.min(MAX, progress));
        // Redraws only when the clamped value changes, so repeated updates with the same value
        // cost no frame.
        if (value != this.progress) {
            this.progress = value;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left, top, right, bottom, trackPaint);
        // The float division keeps partial pixels: with a track 200 px wide and progress 37, end
        // is left + 74.0.
        float end = left + (right - left) * progress / (float) MAX;
        canvas.drawRect(left, top, end, bottom, progressPaint);
    }
}
