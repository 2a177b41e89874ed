/*
 * A category button built from a text label and an optional arrow icon. Each constructor reads
 * cs_text, cs_selected and cs_image_type from XML into fields, then inflates layout_classify_btn
 * into itself and applies those fields through setTextImage, so the attributes must be read before
 * inflation. After that, callers change the selected color, the text and the icon through the two
 * setTextImage overloads.
 */
package com.norsatra.rebate.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.norsatra.rebate.R;

/**
 * 可设置图标的分类按钮
 */
public class ClassifyButton extends LinearLayout {

    /**
     * Used to read the styled attributes, inflate the layout and resolve colors.
     */
    private Context mContext;

    private TextView tvText;
    private ImageView ivImage;

    private int imageValue;
    private boolean isSelect;
    private String textName;

    /**
     * With no AttributeSet the defaults apply: no icon, unselected, and null text.
     */
    public ClassifyButton(Context context) {
        super(context);
        mContext = context;
        initTypeArray(null, 0);
        init();
    }

    public ClassifyButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initTypeArray(attrs, 0);
        init();
    }

    public ClassifyButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initTypeArray(attrs, defStyleAttr);
        init();
    }


    private void initTypeArray(AttributeSet attrs, int defStyleAttr) {
        // defStyleRes is 0, so values come only from the XML attributes and the theme style named
        // by defStyleAttr; recycle below runs once the three fields are copied.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.ClassifyStyle, defStyleAttr, 0);
        imageValue = typedArray.getInteger(R.styleable.ClassifyStyle_cs_image_type, 0);
        isSelect = typedArray.getBoolean(R.styleable.ClassifyStyle_cs_selected, false);
        textName = typedArray.getString(R.styleable.ClassifyStyle_cs_text);
        typedArray.recycle();
    }

    private void init() {
        // attachToRoot is true, so the children are added to this button and the lookups below
        // search them.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_classify_btn, this, true);
        tvText = view.findViewById(R.id.lcb_text);
        ivImage = view.findViewById(R.id.lcb_image);
        setTextImage(isSelect, textName, imageValue);
    }

    /**
     * @param isSelect  是否选中
     * @param imageType 箭头图标 1.黑 2.红 3.双向 4.↓ 5.↑ 其他不显示
     */
    public void setTextImage(boolean isSelect, int imageType) {
        // The empty string keeps the current label, because the three-argument form sets only
        // non-empty text.
        setTextImage(isSelect, "", imageType);
    }

    /**
     * @param isSelect  是否选中
     * @param textStr   文字
     * @param imageValue 箭头图标 1.黑 2.红 3.双向 4.↓ 5.↑ 其他不显示
     */
    public void setTextImage(boolean isSelect, String textStr, int imageValue) {
        // Null or empty text leaves the label as it is, so text set from XML survives later calls
        // that pass none.
        if (!TextUtils.isEmpty(textStr)) {
            tvText.setText(textStr);
        }
        if (isSelect) {
            tvText.setTextColor(ContextCompat.getColor(mContext, R.color.Orange_FD3706));
        } else {
            tvText.setTextColor(ContextCompat.getColor(mContext, R.color.Black_1F1F1F));
        }
        // Shown first so that a value from 1 to 5 brings back an icon hidden by an earlier call;
        // any other value, such as 0, hides it.
        ivImage.setVisibility(VISIBLE);
        if (imageValue == 5) {
            ivImage.setImageResource(R.mipmap.ic_triangle_rise);
        } else if (imageValue == 4) {
            ivImage.setImageResource(R.mipmap.ic_triangle_drop);
        } else if (imageValue == 3) {
            ivImage.setImageResource(R.mipmap.ic_traingle_double);
        } else if (imageValue == 2) {
            ivImage.setImageResource(R.mipmap.ic_triangle_red);
        } else if (imageValue == 1) {
            ivImage.setImageResource(R.mipmap.ic_triangle_black);
        } else {
            ivImage.setVisibility(GONE);
        }
        invalidate();
    }


}
