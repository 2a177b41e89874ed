/*
 * Lists flash-sale items through BaseQuickAdapter, binding each HdkRush.Data's short title,
 * prices, coupon, sales and picture into an hdk_rush_item row. A tap on a row's container is
 * reported to the RushListener, if one is set, with that row's data.
 */
package com.norsatra.rebate.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norsatra.rebate.R;
import com.norsatra.rebate.network.hdk.rush.HdkRush;
import com.norsatra.rebate.utils.GlideUtils;

import java.util.List;

/**
 * Home -> Rush -> content
 */

public class HdkRushAdapter
        extends BaseQuickAdapter<HdkRush.Data, BaseViewHolder> {

    private Context mContext;
    private RushListener rushListener;

    public void setRushListener(RushListener rushListener) {
        this.rushListener = rushListener;
    }

    public HdkRushAdapter(Context context, @Nullable List<HdkRush.Data> data) {
        super(R.layout.hdk_rush_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HdkRush.Data data) {
        // The price, coupon and sales texts go into hgi_ ids, so hdk_rush_item must contain views
        // with those ids.
        holder.setText(R.id.hri_title, data.getItemshorttitle())
                .setText(R.id.hgi_original_price, data.getItemprice())
                .setText(R.id.hgi_after_coupon, data.getItemendprice())
                .setText(R.id.hgi_coupon, data.getCouponmoney())
                .setText(R.id.hgi_rushed, data.getItemsale());
        GlideUtils.load(mContext, data.getItempic(), holder.getView(R.id.hri_picture));

        // rushListener is read at click time, so a listener set after rows are bound still takes
        // effect.
        holder.getView(R.id.hri_container).setOnClickListener(view -> {
            if (rushListener != null) {
                rushListener.onRush(data);
            }
        });
    }

    public interface RushListener {
        void onRush(HdkRush.Data data);
    }
}
