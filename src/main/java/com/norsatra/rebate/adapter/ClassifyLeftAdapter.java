/*
 * Renders the left column of top-level category names and highlights one chosen row. A caller
 * picks that row with setSelectedPosition, which rebinds every row so the old highlight is cleared
 * and the new one drawn. Taps on a name are forwarded as item-child clicks with the row's adapter
 * position, and the host listener decides what selecting means.
 */
package com.norsatra.rebate.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norsatra.rebate.R;
import com.norsatra.rebate.network.hdk.classify.HdkClassify.GeneralClassify;

import java.util.List;

/**
 * Classify ==> Name -> Title
 */

public class ClassifyLeftAdapter
        extends BaseQuickAdapter<GeneralClassify, BaseViewHolder> {

    /**
     * Starts at 999, which matches no adapter position in a list shorter than 1000 rows, so at
     * first every row shows the grey background.
     */
    private int selectedPosition = 999;

    private Context mContext;

    public ClassifyLeftAdapter(Context context, int layoutResId, @Nullable List<GeneralClassify> beans) {
        super(layoutResId, beans);
        this.mContext = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, GeneralClassify classify) {
        holder.setText(R.id.cli_name, classify.getMain_name());

        holder.getView(R.id.cli_name).setOnClickListener(view -> {
            setOnItemChildClick(view, holder.getAdapterPosition());
        });


        holder.setBackgroundColor(R.id.cli_name, ContextCompat.getColor(mContext, R.color.Gray_D6D7D7));

        // For example, after setSelectedPosition(2) only row 2 turns White_EBEBED, and rows 0, 1
        // and 3 stay Gray_D6D7D7.
        if (selectedPosition == holder.getAdapterPosition()) {
            holder.setBackgroundColor(R.id.cli_name, ContextCompat.getColor(mContext, R.color.White_EBEBED));
        } else {
            holder.setBackgroundColor(R.id.cli_name, ContextCompat.getColor(mContext, R.color.Gray_D6D7D7));
        }
    }
}
