/*
 * Binds search-result goods to rows of a caller-chosen layout through BaseQuickAdapter. Each bind
 * fills title, original price, after-coupon price, coupon and sales text, loads the picture with
 * GlideUtils, and reports a tap on the row container to the listener. The listener is read when
 * the tap happens, so setting it after rows are bound still works.
 */
package com.norsatra.rebate.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norsatra.rebate.R;
import com.norsatra.rebate.network.hdk.search.HdkSearch;
import com.norsatra.rebate.utils.GlideUtils;

import java.util.List;

public class HdkSearchAdapter extends BaseQuickAdapter<HdkSearch.Data, BaseViewHolder> {
    private Context mContext;
    private SearchListener searchListener;

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * The layout given as layoutResId must contain every hgi_ view id used in convert, because
     * each one is looked up by id on every bind.
     */
    public HdkSearchAdapter(Context context, @Nullable List<HdkSearch.Data> data, int layoutResId) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HdkSearch.Data item) {
        helper.setText(R.id.hgi_title, item.getItemshorttitle())
                .setText(R.id.hgi_original_price, item.getItemprice())
                .setText(R.id.hgi_after_coupon, item.getItemendprice())
                .setText(R.id.hgi_coupon, item.getCouponmoney())
                .setText(R.id.hgi_rushed, item.getItemsale());
        GlideUtils.load(mContext, item.getItempic(), helper.getView(R.id.hgi_image));
        helper.getView(R.id.hgi_container).setOnClickListener(view -> {
            if (searchListener != null) {
                searchListener.onSearch(item);
            }
        });
    }

    public interface SearchListener {
        void onSearch(HdkSearch.Data entity);
    }
}
