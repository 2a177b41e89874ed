/*
 * Builds a small dialog entirely in code and shows it as a loading, success or error prompt.
 * setMsgAndType records the type and picks whether the spinner or the icon is visible. show then
 * reads that type together with the noShadow and tipTime values. A prompt that is not loading
 * posts dismissTask on a main-thread handler. Both show and dismiss remove any pending task first,
 * so a timer left from an earlier prompt cannot close a newer one.
 */
package com.norsatra.rebate.widget.prompt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norsatra.rebate.utils.AppUtils;

/**
 * 加载/成功/失败提示框: a small dialog with a spinner or an icon above a message.
 * Types: 1 loading (stays until dismiss), 2 success and 3 error (dismiss themselves after the tip
 * time). setNoShadowTheme and setTipTime apply to the next show only, so a later loading prompt
 * has the default dimmed background again.
 */
public class PromptView {

    private static final int TYPE_LOADING = 1;
    private static final int TYPE_SUCCESS = 2;
    private static final int DEFAULT_TIP_TIME = 1500;

    private final Context mContext;
    private final Dialog dialog;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Held as one Runnable instance so that removeCallbacks cancels exactly the pending
     * auto-dismiss.
     */
    private final Runnable dismissTask = this::dismiss;

    private ProgressBar progressBar;
    private ImageView ivIcon;
    private TextView tvMsg;

    /**
     * Starts as loading, so a show without setMsgAndType keeps the spinner and never dismisses
     * itself.
     */
    private int type = TYPE_LOADING;
    private boolean noShadow;
    private int tipTime = DEFAULT_TIP_TIME;

    public PromptView(Context context) {
        this.mContext = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // createView also fills the progressBar, ivIcon and tvMsg fields that setMsgAndType relies
        // on, so it must run in the constructor.
        dialog.setContentView(createView(context));
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background lets the rounded dark panel from createView appear
            // as the whole prompt.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    // 提示内容, built in code: spinner or icon, then the message.
    private View createView(Context context) {
        int padding = AppUtils.dip2px(context, 20);
        int iconSize = AppUtils.dip2px(context, 36);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        root.setMinimumWidth(AppUtils.dip2px(context, 120));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(AppUtils.dip2px(context, 8));
        // Semi-transparent black panel with 8 dp rounded corners behind the spinner or icon and
        // the message.
        root.setBackground(background);

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        root.addView(progressBar, new LinearLayout.LayoutParams(iconSize, iconSize));

        ivIcon = new ImageView(context);
        // The icon starts hidden; setMsgAndType swaps it with the spinner for any type other than
        // loading.
        ivIcon.setVisibility(View.GONE);
        root.addView(ivIcon, new LinearLayout.LayoutParams(iconSize, iconSize));

        tvMsg = new TextView(context);
        tvMsg.setTextColor(Color.WHITE);
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMsg.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        msgParams.topMargin = AppUtils.dip2px(context, 10);
        root.addView(tvMsg, msgParams);
        return root;
    }

    /**
     * @param type 1 loading, 2 success, 3 error
     */
    public PromptView setMsgAndType(String msg, int type) {
        this.type = type;
        tvMsg.setText(msg);
        if (type == TYPE_LOADING) {
            progressBar.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(type == TYPE_SUCCESS
                    ? android.R.drawable.checkbox_on_background : android.R.drawable.ic_dialog_alert);
        }
        return this;
    }

    /**
     * The next show leaves the screen behind the prompt undimmed.
     */
    public PromptView setNoShadowTheme() {
        this.noShadow = true;
        return this;
    }

    /**
     * How long the next success or error prompt stays, in ms.
     */
    public PromptView setTipTime(int tipTime) {
        this.tipTime = tipTime;
        return this;
    }

    public void show() {
        // A finishing activity has no window to show in.
        if (mContext instanceof Activity
                && (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed())) {
            return;
        }
        // Cancels a pending auto-dismiss from an earlier tip, so showing the same instance again
        // is not closed early.
        handler.removeCallbacks(dismissTask);
        Window window = dialog.getWindow();
        if (window != null) {
            // The dim flag is set or cleared on every show, because the same dialog window keeps
            // its flags between shows.
            if (noShadow) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        dialog.show();
        if (type != TYPE_LOADING) {
            // After setTipTime(3000), for example, a success prompt closes 3000 ms after this
            // call.
            handler.postDelayed(dismissTask, tipTime);
        }
        // Reset after use, so the following show is dimmed again and waits 1500 ms.
        noShadow = false;
        tipTime = DEFAULT_TIP_TIME;
    }

    public void dismiss() {
        // Removed before the showing check, so a manual dismiss also cancels a pending timer.
        handler.removeCallbacks(dismissTask);
        if (!dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // The activity's window is already gone.
            e.printStackTrace();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
