/*
 * Shows the home-page goods feed as a growing list of Data rows. Each row shows a picture, title,
 * original price, sales, price after coupon and coupon amount. Callers append pages with
 * updateAdapter and empty the list with clearAdapter. A click on a row's container is passed to
 * the registered onItemClickListener with that row's Data.
 */
package com.norsatra.rebate.adapter;

import android.content.Context;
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
import com.norsatra.rebate.network.hdk.home.HdkGoods.Data;
import com.norsatra.rebate.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home -> Goods -> content
 */

public class HdkGoodsAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Created here and never reassigned, so it is not null. updateAdapter and clearAdapter only
     * change its contents.
     */
    private List<Data> goodsList = new ArrayList<>();
    /**
     * Optional: clicks are dropped while no listener is set.
     */
    private onItemClickListener mListener;

    public HdkGoodsAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mLayoutInflater.inflate(R.layout.hdk_goods_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates only MyViewHolder, so this check passes for every holder it
        // makes.
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;

            Data data = goodsList.get(position);
            // A null entry leaves the recycled row showing whatever it was last bound to.
            if (data == null) {
                return;
            }
            GlideUtils.load(mContext, data.getItempic(), myHolder.ivImage);
            myHolder.tvTitle.setText(data.getItemtitle());
            myHolder.tvOriginalPrice.setText(data.getItemprice());
            myHolder.tvRushed.setText(data.getItemsale());
            myHolder.tvAfterCoupon.setText(data.getItemendprice());
            myHolder.tvCoupon.setText(data.getCouponmoney());

            // The lambda captures this row's data, and mListener is read at click time, so a
            // listener set after binding still receives the clicks.
            myHolder.lltContainer.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onHdkGoods(data);
                }
            });
        }
    }

    class MyViewHolder
            extends RecyclerView.ViewHolder {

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
     * Appends rather than replaces: 10 items followed by 10 more gives 20 rows. datas itself must
     * not be null, because addAll is called on it directly.
     */
    public void updateAdapter(List<Data> datas) {
        if (goodsList == null) {
            return;
        }
        goodsList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without a notify call, so the RecyclerView keeps its old rows on screen
     * until updateAdapter or another notify runs.
     */
    public void clearAdapter() {
        if (goodsList == null) {
            return;
        }
        goodsList.clear();
    }

    public interface onItemClickListener {
        void onHdkGoods(Data data);
    }
}
