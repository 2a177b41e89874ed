/*
 * Binds each sub-category Info into a grid cell with its name, an image loaded through GlideUtils,
 * and a click handler on the cell container. The click opens HdkSearchActivity with the
 * sub-category name as the search text. BaseQuickAdapter holds the list and calls convert once for
 * each row it binds.
 */
package com.norsatra.rebate.adapter;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norsatra.rebate.R;
import com.norsatra.rebate.activity.HdkSearchActivity;
import com.norsatra.rebate.network.hdk.classify.HdkClassify.GeneralClassify.Data.Info;
import com.norsatra.rebate.utils.GlideUtils;
import com.norsatra.rebate.utils.LogUtils;

import java.util.List;

/**
 * Classify ==> Content -> content
 */

public class ClassifyContentAdapter
        extends BaseQuickAdapter<Info, BaseViewHolder> {

    private Context mContext;
    private List<Info> beans;

    public ClassifyContentAdapter(Context context, int layoutResId, @Nullable List<Info> beans) {
        super(layoutResId, beans);
        this.mContext = context;
        this.beans = beans;
    }

    @Override
    protected void convert(BaseViewHolder holder, Info info) {
        // String.valueOf turns a null name into the text "null" rather than passing null to
        // setText.
        holder.setText(R.id.cc_name, String.valueOf(info.getSon_name()));
        // The lambda captures this row's info, so a click searches for the name of the item bound
        // here.
        holder.getView(R.id.cc_container).setOnClickListener(view -> {
            LogUtils.i("Click-->ClassifyContentAdapter:" + info.toString());
            Intent intent = new Intent(mContext, HdkSearchActivity.class);
            intent.putExtra(HdkSearchActivity.SEARCH_TXT, info.getSon_name());
            mContext.startActivity(intent);
        });
        GlideUtils.load(mContext, info.getImgurl(), holder.getView(R.id.cc_image));
    }
}
