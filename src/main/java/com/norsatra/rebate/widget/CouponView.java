package com.norsatra.rebate.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.norsatra.rebate.R;

public class CouponView extends RelativeLayout {
    //间距
    private float gap = 0;
    //圆半径
    private float radius = 20;
    //背景色
    private int color;
    private Paint mPaint;//画笔
    /**
     * Only half of it is used, to shift the row so the spare width is split evenly between the two
     * ends.
     */
    private float remain;
    private int circleNum;
    private Paint circlePaint;

    public CouponView(Context context) {
        super(context);
    }

    public CouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CouponView);
        color = ta.getColor(R.styleable.CouponView_cv_circle_color, Color.WHITE);
        ta.recycle();
    }

    public CouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // remain is the width left over after fitting whole circles, computed on each size
        // change. For example, w=300, gap=0, radius=20 gives a pitch of 40, 7 circles and remain
        // 20, so the row shifts by 10.
        remain = ((int) (w - gap) % (radius * 2 + gap));
        // Truncated to whole circles: in the 300-wide example, 300 / 40 = 7.5 gives 7.
        circleNum = (int) ((w - gap) / (radius * 2 + gap));
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < circleNum; i++) {
            // Centers lie at y 0, so only the lower half of each circle falls inside the view; in
            // the 300-wide example the first center is 0 + 20 + 0 + 10 = 30.
            canvas.drawCircle(gap + radius + i * (gap + radius * 2) + remain / 2, 0, radius, mPaint);
        }
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setDither(true);
        circlePaint.setColor(ContextCompat.getColor(getContext(), R.color.White_E4E4E4));
        circlePaint.setStyle(Paint.Style.FILL);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);//不填充
        paint.setColor(ContextCompat.getColor(getContext(), R.color.White_FFFFFF));
        Path path = new Path();
        path.moveTo(0, getHeight() / 2 + 60 );
        path.lineTo(getWidth(),getHeight() / 2 + 60);
        // 第一个参数为虚线间隔，第二个参数phase为偏移
        paint.setPathEffect(new DashPathEffect(new float[]{15, 15, 15, 15}, 2));
        canvas.drawPath(path, paint);
        // Centered on the left and right edges at the dashed line's height, so each shows as a
        // half circle.
        canvas.drawCircle(0, getHeight() / 2 + 60, radius, circlePaint);
        canvas.drawCircle(getWidth(), getHeight() / 2 + 60, radius, circlePaint);

    }

    /**
     * Only the field changes; the circle paint picks it up at the next onSizeChanged.
     */
    public void setColor(int color) {
        this.color = color;
    }
}
