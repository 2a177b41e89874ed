/*
 * Connects the seven view fields of HdkGoodsAdapter.MyViewHolder to the views with hgi_ ids in the
 * inflated goods row. Each lookup checks that the view exists and has the expected widget type.
 * The constructor binds on the UI thread. Unbind clears target first so a later call is caught,
 * then sets every field to null so the holder no longer references its views.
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

public class HdkGoodsAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private HdkGoodsAdapter.MyViewHolder target;

    @UiThread
    public HdkGoodsAdapter$MyViewHolder_ViewBinding(HdkGoodsAdapter.MyViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if an id is missing from the
        // row layout or the view has another type, so a layout change shows up here at bind time.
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
        HdkGoodsAdapter.MyViewHolder target = this.target;
        // Unbinding twice is rejected rather than ignored.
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
