/*
 * Shows a full-width drop-down list of three Complex entries, each built from a string resource
 * and an int, inside a RecyclerView driven by PopComplexAdapter. The constructor stores the
 * context and the incoming selection, sets focus and touch handling, then calls initData before
 * initView so the list is already filled when the adapter receives it. When the adapter reports a
 * pick, the popup passes that Complex to the optional ComplexListener and then closes itself.
 * showAsDropDown attaches an animation to the content view just before the window is shown.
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
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatra.rebate.R;
import com.norsatra.rebate.adapter.PopComplexAdapter;
import com.norsatra.rebate.bean.Complex;

import java.util.ArrayList;
import java.util.List;

public class PopupComplex extends PopupWindow {

    //当前选中综合条目=>默认为综合
    private int complexSelected = 0;

    /**
     * Filled only by initData and handed to the adapter in initView; entries keep the order in
     * which they are added.
     */
    private List<Complex> complexList = new ArrayList<>();
    private Context mContext;

    /**
     * May stay null, in which case a pick only closes the popup.
     */
    private ComplexListener complexListener;
    private View view;
    private PopComplexAdapter complexAdapter;

    public interface ComplexListener {
        void onComplex(Complex complex);
    }

    public void setComplexListener(ComplexListener complexListener) {
        this.complexListener = complexListener;
    }

    /**
     * complexSelected goes to the adapter unchanged, with no check here against the size of the
     * list.
     */
    public PopupComplex(Context context, int complexSelected) {
        super(context);
        this.mContext = context;
        this.complexSelected = complexSelected;

        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Outside touches dismiss the popup only when a background is set; this one is transparent.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        initData();
        initView();
    }

    /**
     * Clears the list first, so a repeated call leaves three entries rather than six; the ints are
     * 0, 1 and 6, in that order.
     */
    public void initData() {
        complexList.clear();
        complexList.add(new Complex(mContext.getString(R.string.complex), 0));
        complexList.add(new Complex(mContext.getString(R.string.newest), 1));
        complexList.add(new Complex(mContext.getString(R.string.popular), 6));
    }

    private void initView() {
        //绑定布局
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_complex_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        //找到控件
        RecyclerView recyclerView = view.findViewById(R.id.pcl_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        complexAdapter = new PopComplexAdapter(mContext, complexSelected, complexList);
        recyclerView.setAdapter(complexAdapter);
        // The window closes after every pick, whether or not a listener is set.
        complexAdapter.setListener(new PopComplexAdapter.PopComplexListener() {
            @Override
            public void onComplex(Complex complex) {
                if (complexListener != null) {
                    complexListener.onComplex(complex);
                }
                dismiss();
            }
        });
    }

    /**
     * Only this one-argument overload attaches the animation; the other showAsDropDown overloads
     * show the window without it.
     */
    @Override
    public void showAsDropDown(View anchor) {
        Animation show = AnimationUtils.loadAnimation(mContext, R.anim.pop_down_up);
        show.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The animation is set before super shows the window, so it is in place when the content
        // view is first drawn.
        view.setAnimation(show);
        super.showAsDropDown(anchor);
    }
}
