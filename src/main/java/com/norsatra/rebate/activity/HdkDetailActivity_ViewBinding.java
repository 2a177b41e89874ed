/*
 * Binds the views of the HdkDetailActivity layout to fields of that activity, and sends taps on
 * three views to its onBack, onOriginalBuy and onCouponBuy methods. The constructor finds each
 * required view under a root view and stores it in the target's field. It keeps the three
 * clickable views in its own fields so that unbind can later undo every step. unbind may run only
 * once.
 */
package com.norsatra.rebate.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsatra.rebate.R;
import com.youth.banner.Banner;

public class HdkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. After that it is null, which makes a second unbind
   * throw.
   */
  private HdkDetailActivity target;

  /**
   * The activity has no field for this view, so it is kept here for unbind to detach its listener.
   */
  private View viewBack;

  private View viewOriginalBuy;

  private View viewCouponBuy;

  @UiThread
  public HdkDetailActivity_ViewBinding(HdkDetailActivity target) {
    // Searches from the window's decor view, so every id below must be in the activity's inflated
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HdkDetailActivity_ViewBinding(final HdkDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of another type. The quoted text names the field
    // in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.ahd_title, "field 'tvTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.hdt_banner, "field 'banner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.hdt_name, "field 'tvName'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.hdt_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.hdt_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.tvGoodsSales = Utils.findRequiredViewAsType(source, R.id.hdt_goods_sales, "field 'tvGoodsSales'", TextView.class);
    target.tvMadeIn = Utils.findRequiredViewAsType(source, R.id.hdt_made_in, "field 'tvMadeIn'", TextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.hdk_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.tvDeadLine = Utils.findRequiredViewAsType(source, R.id.hdk_dead_line, "field 'tvDeadLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ahd_back, "method 'onBack'");
    viewBack = view;
    // The anonymous listener captures the final target, so the view keeps the activity reachable
    // until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ahd_original_buy, "method 'onOriginalBuy'");
    viewOriginalBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOriginalBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ahd_coupon_buy, "method 'onCouponBuy'");
    viewCouponBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCouponBuy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HdkDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.banner = null;
    target.tvName = null;
    target.tvIntroduce = null;
    target.tvCouponPrice = null;
    target.tvGoodsSales = null;
    target.tvMadeIn = null;
    target.tvCouponMoney = null;
    target.tvDeadLine = null;

    // The fields are cleared first, then each listener is removed, so no view still reaches the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOriginalBuy.setOnClickListener(null);
    viewOriginalBuy = null;
    viewCouponBuy.setOnClickListener(null);
    viewCouponBuy = null;
  }
}
