/*
 * Shows a radio button whose entire label is the rs_upper_title string from the RushStyle
 * attributes, drawn in one of two text appearances. The constructors that take attributes read
 * that string before styling, and every constructor ends by applying the selected appearance.
 * setSelectedText and resetDefaultText then switch between the two appearances on the same string.
 */
package com.norsatra.rebate.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.norsatra.rebate.R;

public class RushRadioButton extends AppCompatRadioButton {

    /**
     * Label for both appearances. It stays empty with the one-argument constructor, which gives a
     * zero-length span.
     */
    private String upper_title = "";

    public RushRadioButton(Context context) {
        super(context);
        setSelectedText();
    }

    public RushRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeArray(context, attrs);
        setSelectedText();
    }

    public RushRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypeArray(context, attrs);
        setSelectedText();
    }

    private void initTypeArray(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RushStyle);
        String title = typedArray.getString(R.styleable.RushStyle_rs_upper_title);
        // Keep the empty default when the attribute is not set
        if (title != null) {
            upper_title = title;
        }
        typedArray.recycle();
    }

    public void setSelectedText() {
        Spannable upSpan = new SpannableString(upper_title);
        // The span runs from 0 to the full length, so the whole label takes the selected
        // appearance; the text is rebuilt rather than restyled in place.
        upSpan.setSpan(new TextAppearanceSpan(getContext(), R.style.RushStyle_Up_Selected), 0, upper_title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(upSpan);
        setGravity(Gravity.CENTER);
    }

    public void resetDefaultText() {
        Spannable upSpan = new SpannableString(upper_title);
        // Same span range as setSelectedText, but with the unselected appearance.
        upSpan.setSpan(new TextAppearanceSpan(getContext(), R.style.RushStyle_Up), 0, upper_title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(upSpan);
        setGravity(Gravity.CENTER);
    }
}
