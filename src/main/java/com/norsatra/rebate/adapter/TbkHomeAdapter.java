/*
 * Shows favorite-goods items (TbkItemEntity) in a RecyclerView using one of two row layouts,
 * chosen once per adapter. Each row gets the picture, title, struck-through original price, sales
 * volume, coupon amount and the price after coupon. The coupon amount is cut from the coupon
 * description text, subtracted from the original price and formatted with at most one decimal.
 * updateAdapter appends items and refreshes, clearAdapter empties the list, and a tap on a row's
 * container reports the entity to the listener.
 */
package com.norsatra.rebate.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsatra.rebate.R;
import com.norsatra.rebate.network.tbk.FavoritesItemBean;
import com.norsatra.rebate.utils.GlideUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TbkHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    /**
     * Initialized here and never reassigned in this class, so updateAdapter and clearAdapter
     * always work on this one list.
     */
    private List<FavoritesItemBean.TbkResponseEntity.ResultsEntity.TbkItemEntity> tbkItemEntities = new ArrayList<>();

    private onItemClickListener mListener;
    /**
     * Layout selector applied to every position: 2 gives the hdk_goods_item_2 row and
     * MyViewHolder2; any other value gives the hdk_goods_item row and MyViewHolder.
     */
    private int viewType;

    public TbkHomeAdapter(Context context, int viewType) {
        this.mContext = context;
        this.viewType = viewType;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This parameter shadows the field of the same name and holds what getItemViewType
        // returned, which is always the constructor's value, so every row of one adapter uses the
        // same layout.
        if (viewType == 2) {
            return new MyViewHolder2(mLayoutInflater.inflate(R.layout.hdk_goods_item_2, parent, false));
        } else {
            return new MyViewHolder(mLayoutInflater.inflate(R.layout.hdk_goods_item, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        if (tbkItemEntities == null) {
            return 0;
        }
        return tbkItemEntities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            FavoritesItemBean.TbkResponseEntity.ResultsEntity.TbkItemEntity entity = tbkItemEntities.get(position);
            if (entity == null) return;
            GlideUtils.load(mContext, entity.getPict_url(), myViewHolder.ivImage);
            myViewHolder.tvTitle.setText(entity.getTitle());
            String originalPrice = entity.getZk_final_price();
            // A missing price counts as zero so that parseFloat below gets a number; other
            // non-numeric text still makes parseFloat throw NumberFormatException.
            if (TextUtils.isEmpty(originalPrice)) originalPrice = "0";
            myViewHolder.tvOriginalPrice.setText(originalPrice);
            //中划线
            myViewHolder.tvOriginalPrice.getPaint().setFlags(myViewHolder.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            String couponInfo = entity.getCoupon_info();
            // Without coupon text the coupon stays "0", so the after-coupon price equals the
            // original price.
            String couponPrice = "0";
            if (!TextUtils.isEmpty(couponInfo)) {
                // The coupon amount is the text between the last "减" and the last "元", or the end
                // when no "元" follows. For example, "满20元减5元" gives "5". It must parse as a
                // number below.
                int start = couponInfo.lastIndexOf("减") + 1, end = couponInfo.lastIndexOf("元");
                // With no 减 in the text, lastIndexOf gives -1 and start becomes 0, so "5元" yields
                // "5", taken from index 0 up to the 元.
                couponPrice = couponInfo.substring(start, end >= start ? end : couponInfo.length());
            }
            float original = Float.parseFloat(originalPrice);
            float coupon = Float.parseFloat(couponPrice);
            // "#.#" keeps at most one decimal and drops trailing zeros: "25.9" minus "5" shows
            // "20.9", "30" minus "10" shows "20", and "25.99" minus "5" rounds to "21".
            DecimalFormat df = new DecimalFormat("#.#");
            myViewHolder.tvAfterCoupon.setText(df.format(original - coupon));
            // Concatenating with "" makes setText take the String overload for the volume.
            myViewHolder.tvRushed.setText(entity.getVolume() + "");
            myViewHolder.tvCoupon.setText(couponPrice);
            myViewHolder.lltContainer.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onTBKEntity(entity);
                }
            });
        } else if (holder instanceof MyViewHolder2) {
            // Same binding as the branch above, including the coupon extraction, but against
            // MyViewHolder2.
            MyViewHolder2 myViewHolder = (MyViewHolder2) holder;
            FavoritesItemBean.TbkResponseEntity.ResultsEntity.TbkItemEntity entity = tbkItemEntities.get(position);
            if (entity == null) return;
            GlideUtils.load(mContext, entity.getPict_url(), myViewHolder.ivImage);
            myViewHolder.tvTitle.setText(entity.getTitle());
            String originalPrice = entity.getZk_final_price();
            if (TextUtils.isEmpty(originalPrice)) originalPrice = "0";
            myViewHolder.tvOriginalPrice.setText(originalPrice);
            //中划线
            myViewHolder.tvOriginalPrice.getPaint().setFlags(myViewHolder.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            String couponInfo = entity.getCoupon_info();
            String couponPrice = "0";
            if (!TextUtils.isEmpty(couponInfo)) {
                int start = couponInfo.lastIndexOf("减") + 1, end = couponInfo.lastIndexOf("元");
                couponPrice = couponInfo.substring(start, end >= start ? end : couponInfo.length());
            }
            float original = Float.parseFloat(originalPrice);
            float coupon = Float.parseFloat(couponPrice);
            DecimalFormat df = new DecimalFormat("#.#");
            myViewHolder.tvAfterCoupon.setText(df.format(original - coupon));
            myViewHolder.tvRushed.setText(entity.getVolume() + "");
            myViewHolder.tvCoupon.setText(couponPrice);
            myViewHolder.lltContainer.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onTBKEntity(entity);
                }
            });
        }
    }

    /**
     * Appends to the existing items rather than replacing them, then refreshes the whole list;
     * call clearAdapter first to show only the new list.
     */
    public void updateAdapter(List<FavoritesItemBean.TbkResponseEntity.ResultsEntity.TbkItemEntity> list) {
        if (tbkItemEntities == null) return;
        tbkItemEntities.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying the RecyclerView, so the rows on screen change only when
     * a later updateAdapter or another notify runs.
     */
    public void clearAdapter() {
        if (tbkItemEntities == null) return;
        tbkItemEntities.clear();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hgi_container)
        LinearLayout lltContainer;
        @BindView(R.id.hgi_image)
        ImageView ivImage;
        @BindView(R.id.hgi_title)
        TextView tvTitle;
        @BindView(R.id.hgi_original_price)
        TextView tvOriginalPrice;
        @BindView(R.id.hgi_rushed)
        TextView tvRushed;
        @BindView(R.id.hgi_after_coupon)
        TextView tvAfterCoupon;
        @BindView(R.id.hgi_coupon)
        TextView tvCoupon;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Binds mixed ids: hgi2_ for container, image and title, and the shared hgi_ ids for the four
     * price and count views, so hdk_goods_item_2 must carry both.
     */
    class MyViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.hgi2_container)
        LinearLayout lltContainer;
        @BindView(R.id.hgi2_image)
        ImageView ivImage;
        @BindView(R.id.hgi2_title)
        TextView tvTitle;
        @BindView(R.id.hgi_original_price)
        TextView tvOriginalPrice;
        @BindView(R.id.hgi_rushed)
        TextView tvRushed;
        @BindView(R.id.hgi_after_coupon)
        TextView tvAfterCoupon;
        @BindView(R.id.hgi_coupon)
        TextView tvCoupon;

        public MyViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        void onTBKEntity(FavoritesItemBean.TbkResponseEntity.ResultsEntity.TbkItemEntity entity);
    }
}
