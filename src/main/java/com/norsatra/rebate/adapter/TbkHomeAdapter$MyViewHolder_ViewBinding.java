/*
 * Wires TbkHomeAdapter.MyViewHolder's seven view fields to the hgi_ ids in its row and nulls them
 * on unbind; ButterKnife.bind in the holder's constructor finds this class by name. A missing id
 * or a view of a different type makes the matching lookup throw with the field name in the
 * message, so the row layout must keep all seven ids and types.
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

public class TbkHomeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TbkHomeAdapter.MyViewHolder target;

  @UiThread
  public TbkHomeAdapter$MyViewHolder_ViewBinding(TbkHomeAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.lltContainer = Utils.findRequiredViewAsType(source, R.id.hgi_container, "field 'lltContainer'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.hgi_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.hgi_title, "field 'tvTitle'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.hgi_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvRushed = Utils.findRequiredViewAsType(source, R.id.hgi_rushed, "field 'tvRushed'", TextView.class);
    target.tvAfterCoupon = Utils.findRequiredViewAsType(source, R.id.hgi_after_coupon, "field 'tvAfterCoupon'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.hgi_coupon, "field 'tvCoupon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TbkHomeAdapter.MyViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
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
