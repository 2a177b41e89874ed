package com.norsatra.rebate.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.norsatra.rebate.utils.AppUtils;

/**
 * 带清除按钮的输入框: while the field has focus and text, a clear icon shows at its end, and
 * tapping the icon empties the field.
 */
public class EdtClear extends AppCompatEditText {

    private static final int CLEAR_SIZE_DP = 20;

    private Drawable clearDrawable;

    public EdtClear(Context context) {
        super(context);
        init();
    }

    public EdtClear(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EdtClear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        if (clearDrawable != null) {
            int size = AppUtils.dip2px(getContext(), CLEAR_SIZE_DP);
            clearDrawable.setBounds(0, 0, size, size);
        }
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isClearShown() && isOnClearIcon(event.getX())) {
            setText("");
        }
        // The edit text still gets every event, so its press and long-press handling stay paired.
        return super.onTouchEvent(event);
    }

    private boolean isClearShown() {
        return clearDrawable != null && getCompoundDrawablesRelative()[2] == clearDrawable;
    }

    // The end side is the right in left-to-right layouts and the left in right-to-left ones.
    private boolean isOnClearIcon(float x) {
        int width = clearDrawable.getBounds().width() + getCompoundDrawablePadding();
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            return x <= getPaddingLeft() + width;
        }
        return x >= getWidth() - getPaddingRight() - width;
    }

    /**
     * Shows the icon only with focus and text. onTextChanged already runs inside the super
     * constructor, before the icon exists, so a missing icon is skipped.
     */
    private void updateClearIcon() {
        if (clearDrawable == null) {
            return;
        }
        boolean visible = isFocused() && length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }
}
