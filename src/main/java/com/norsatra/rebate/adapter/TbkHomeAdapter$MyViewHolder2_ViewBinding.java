/*
 * Wires TbkHomeAdapter.MyViewHolder2's seven view fields and nulls them on unbind. Container,
 * image and title use hgi2_ ids, while original price, sales, after-coupon price and coupon use
 * the same hgi_ ids as MyViewHolder, so the layout inflated for this holder must carry both sets.
 * Each lookup throws when a view is missing or has another type, and the message names the field.
 */
package com.norsatra.rebate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsatra.rebate.R;

public class TbkHomeAdapter$MyViewHolder2_ViewBinding implements Unbinder {
  private TbkHomeAdapter.MyViewHolder2 target;

  @UiThread
  public TbkHomeAdapter$MyViewHolder2_ViewBinding(TbkHomeAdapter.MyViewHolder2 target,
      View source) {
    this.target = target;

    target.lltContainer = Utils.findRequiredViewAsType(source, R.id.hgi2_container, "field 'lltContainer'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.hgi2_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.hgi2_title, "field 'tvTitle'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.hgi_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvRushed = Utils.findRequiredViewAsType(source, R.id.hgi_rushed, "field 'tvRushed'", TextView.class);
    target.tvAfterCoupon = Utils.findRequiredViewAsType(source, R.id.hgi_after_coupon, "field 'tvAfterCoupon'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.hgi_coupon, "field 'tvCoupon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TbkHomeAdapter.MyViewHolder2 target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lltContainer = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvOriginalPrice = null;
    target.tvRushed = null;
    target.tvAfterCoupon = null;
    target.tvCoupon = null;
  }
}
