/*
 * Shows a drop-down panel with three choice views and cancel and OK buttons, and keeps one current
 * FilterEnum value. The constructor stores the incoming value, wires every clickable view to this
 * class's onClick, then calls setFilterBtn to highlight it; initView has to run first because the
 * text views are null until it does. Tapping a choice updates the value and the highlight, while
 * cancel resets the value to DEFAULT and clears the highlight, and neither closes the panel. OK
 * closes the panel and then reports the current value to the listener.
 */
package com.norsatra.rebate.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norsatra.rebate.R;

public class PopupFilter extends PopupWindow implements View.OnClickListener {
    /**
     * DEFAULT means no choice; setFilterBtn leaves all three views unselected for it.
     */
    public enum FilterEnum {
        T_MALL, T_BAO, T_VIDEO, DEFAULT
    };

    private Context mContext;
    private View viewLayout;
    private TextView tvTMall, tvTaoBao, tvVideo;

    private FilterListener filterListener;
    /**
     * Changes on every choice or cancel tap but reaches the listener only when OK is tapped.
     */
    private FilterEnum filterEnum = FilterEnum.DEFAULT;

    public interface FilterListener {
        void onFilter(FilterEnum filterEnum);
    }

    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * A null filterParam leaves every view unselected, and it is reported as null if OK is tapped
     * before any other button.
     */
    public PopupFilter(Context context, FilterEnum filterParam) {
        super(context);
        this.mContext = context;
        this.filterEnum = filterParam;

        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        initView(context);
        setFilterBtn(filterParam);
    }

    private void initView(Context context) {
        viewLayout = LayoutInflater.from(context).inflate(R.layout.pop_filter_layout, null);
        setContentView(viewLayout);

        // Each view shares this popup as its click listener, so every tap is routed through
        // onClick by view id.
        tvTMall = viewLayout.findViewById(R.id.pfl_tmall); tvTMall.setOnClickListener(this);
        tvTaoBao = viewLayout.findViewById(R.id.pfl_tao_bao); tvTaoBao.setOnClickListener(this);
        tvVideo = viewLayout.findViewById(R.id.pfl_video); tvVideo.setOnClickListener(this);
        Button btnCancel = viewLayout.findViewById(R.id.pfl_cancel); btnCancel.setOnClickListener(this);
        Button btnOK = viewLayout.findViewById(R.id.pfl_ok); btnOK.setOnClickListener(this);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void showAsDropDown(View anchor) {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_down_up);
        viewLayout.setAnimation(animation);
        super.showAsDropDown(anchor);
    }

    @Override
    public void onClick(View v) {
        // Ids that match no case do nothing.
        switch (v.getId()) {
            case R.id.pfl_tmall:
                filterEnum = FilterEnum.T_MALL;
                setFilterBtn(filterEnum);
                break;
            case R.id.pfl_tao_bao:
                filterEnum = FilterEnum.T_BAO;
                setFilterBtn(filterEnum);
                break;
            case R.id.pfl_video:
                filterEnum = FilterEnum.T_VIDEO;
                setFilterBtn(filterEnum);
                break;
            // Cancel only resets the choice; the panel stays open until OK or an outside touch.
            case R.id.pfl_cancel:
                filterEnum = FilterEnum.DEFAULT;
                setFilterBtn(filterEnum);
                break;
            case R.id.pfl_ok:
                // The window is already dismissed when the listener runs, so the listener sees a
                // closed popup.
                dismiss();
                if (filterListener != null) {
                    filterListener.onFilter(filterEnum);
                }
                break;
        }
    }

    /**
     * For example, T_BAO clears all three views and then selects tvTaoBao, while DEFAULT or null
     * leaves all three cleared, so at most one view is ever selected.
     */
    private void setFilterBtn(FilterEnum fe) {
        //设置按钮状态前，重置按钮
        tvTMall.setSelected(false);
        tvTaoBao.setSelected(false);
        tvVideo.setSelected(false);

        if (fe == FilterEnum.T_MALL) {
            tvTMall.setSelected(true);
        } else if (fe == FilterEnum.T_BAO) {
            tvTaoBao.setSelected(true);
        } else if (fe == FilterEnum.T_VIDEO) {
            tvVideo.setSelected(true);
        }
    }
}
