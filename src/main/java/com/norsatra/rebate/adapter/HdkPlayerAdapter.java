/*
 * Drives a paged video feed in which each page shows a product cover, seller, prices and coupon.
 * One shared VideoPlayer renders into one TextureView, which is moved into whichever page is
 * selected. When VideoPlayAdapter reports a selected page, onPageSelected records it, wraps its
 * view in a ViewHolder, plays that page's video and tells the listener to load more. Playback
 * starts or stays paused depending on AppConstant.TAB_BOTTOM_POSITION, and the host drives start,
 * pause and release.
 */
package com.norsatra.rebate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.norsatra.rebate.AppConstant;
import com.norsatra.rebate.R;
import com.norsatra.rebate.network.hdk.video.HdkVideo;
import com.norsatra.rebate.widget.HorizontalProgressBar;
import com.norsatra.rebate.widget.VideoPlayer;
import com.lmx.library.media.VideoPlayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GoodsFragment -> content
 */

public class HdkPlayerAdapter
        extends VideoPlayAdapter<HdkPlayerAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Grows only by appending in updateAdapter. The positions used by onPageSelected and playVideo
     * index this list.
     */
    private List<HdkVideo.Data> hdkVideos = new ArrayList<>();
    private VideoListener videoListener;
    /**
     * One player serves all pages, so only the selected page plays.
     */
    private VideoPlayer videoPlayer;
    private int mCurrentPosition;
    /**
     * The holder for the selected page, which every state callback updates. It is null until the
     * first onPageSelected, which is why start and pause check it.
     */
    private ViewHolder mCurrentHolder;
    /**
     * Created once and moved into the current page's frame, so the video surface sits in at most
     * one page at a time.
     */
    private TextureView textureView;

    public HdkPlayerAdapter(Context mContext) {
        this.mContext = mContext;
        this.videoPlayer = new VideoPlayer();
        this.textureView = new TextureView(mContext);
        this.videoPlayer.setTextureView(textureView);
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_player_video, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HdkVideo.Data data = hdkVideos.get(position);
        if (data == null) {
            return;
        }

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(data.getItempic()).apply(options).into(holder.ivCover);
        holder.tvName.setText(data.getSellernick());
        holder.tvTitle.setText(data.getItemshorttitle());
        holder.tvOriginalPrice.setText(data.getItemprice());
        holder.tvRushed.setText(data.getItemsale());
        holder.tvCoupon.setText(data.getCouponmoney());
        holder.tvAfterCoupon.setText(data.getItemendprice());

        // Pausing before forwarding the click stops the video from playing on behind whatever the
        // listener opens.
        holder.bottomLayout.setOnClickListener(view -> {
            if (videoPlayer != null) {
                videoPlayer.pause();
            }
            if (videoListener != null) {
                videoListener.onItemClick(data);
            }
        });
        // Tapping the video toggles the shared player: from PAUSE it hides this page's pause icon
        // and starts, and from any other state it shows the icon and pauses.
        holder.fltLayout.setOnClickListener(view -> {
            if (videoPlayer.getState() == VideoPlayer.State.PAUSE) {
                holder.ivPause.setVisibility(View.GONE);
                videoPlayer.start();
            } else {
                holder.ivPause.setVisibility(View.VISIBLE);
                videoPlayer.pause();
            }
        });
    }

    @Override
    public int getItemCount() {
        return hdkVideos.size();
    }

    /**
     * A new ViewHolder is built over the page's root view, so the callbacks in playVideo update
     * the views of the page now shown.
     */
    @Override
    public void onPageSelected(int position, View itemView) {
        this.mCurrentPosition = position;
        this.mCurrentHolder = new ViewHolder(itemView);
        playVideo(mCurrentPosition);
        if (videoListener != null) {
            // loadMore receives the current position on every page change, leaving the listener to
            // decide when to fetch and append through updateAdapter.
            videoListener.loadMore(mCurrentPosition);
        }

    }

    /**
     * Null input is ignored. Other lists are appended, so pages already shown keep their
     * positions.
     */
    public void updateAdapter(List<HdkVideo.Data> datas) {
        if (datas == null) {
            return;
        }
        hdkVideos.addAll(datas);
        notifyDataSetChanged();
    }

    private void playVideo(int position) {
        HdkVideo.Data data = hdkVideos.get(position);
        if (data == null) {
            return;
        }

        // Reset comes first and prepare comes last, so the new listener, surface and data source
        // are all in place before loading begins.
        videoPlayer.reset();
        // Replaces any earlier listener. Every callback acts on mCurrentHolder, the page selected
        // when playVideo ran.
        videoPlayer.setOnStateChangeListener(new VideoPlayer.OnStateChangeListener() {
            @Override
            public void onReset() {
                mCurrentHolder.ivCover.setVisibility(View.VISIBLE);
                mCurrentHolder.ivPause.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRenderingStart() {
                mCurrentHolder.ivCover.setVisibility(View.GONE);
                // Playback starts on its own only while AppConstant.TAB_BOTTOM_POSITION equals 2.
                // Otherwise the first frame stays paused with the pause icon, and start must be
                // called later.
                if (AppConstant.TAB_BOTTOM_POSITION == 2) {
                    videoPlayer.start();
                    mCurrentHolder.ivPause.setVisibility(View.GONE);
                } else {
                    videoPlayer.pause();
                    mCurrentHolder.ivPause.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onProgressUpdate(float fraction) {
                // Scales the fraction to a whole percent: for example 0.375 becomes 37, since the
                // int cast drops the remainder.
                mCurrentHolder.horizontalProgressBar.setProgress((int) (fraction * 100));
            }

            @Override
            public void onPause() {
                mCurrentHolder.ivPause.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStop() {
                mCurrentHolder.ivCover.setVisibility(View.VISIBLE);
                mCurrentHolder.ivPause.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {
                // On completion, start or pause is applied again under the same tab-position
                // condition as when rendering starts.
                if (AppConstant.TAB_BOTTOM_POSITION == 2) {
                    videoPlayer.start();
                    mCurrentHolder.ivPause.setVisibility(View.GONE);
                } else {
                    videoPlayer.pause();
                    mCurrentHolder.ivPause.setVisibility(View.VISIBLE);
                }
            }
        });

        // The TextureView is moved only when it is not already in this page's frame. A view can
        // have only one parent, so it is first removed from the old page. The cast holds because
        // only fltLayout is ever given it here.
        if (textureView.getParent() != mCurrentHolder.fltLayout) {
            if (textureView.getParent() != null) {
                ((FrameLayout) textureView.getParent()).removeView(textureView);
            }
            mCurrentHolder.fltLayout.addView(textureView);
        }
        // The stream address is a fixed path followed by the product's video id and an .mp4
        // suffix.
        videoPlayer.setDataSource("http://cloud.video.taobao.com/play/u/1/p/1/e/6/t/1/" + data.getVideoid() + ".mp4");
        videoPlayer.prepare();
    }

    public void start() {
        if (videoPlayer != null) {
            videoPlayer.start();
        }
        if (mCurrentHolder != null) {
            mCurrentHolder.ivPause.setVisibility(View.GONE);
        }
    }

    /**
     * Releases the shared player, and nothing in this class creates a new one, so this is meant as
     * the last call.
     */
    public void release() {
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    public void pause() {
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
        if (mCurrentHolder != null) {
            mCurrentHolder.ivPause.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks views up by id, so it can be built both in onCreateViewHolder and over a page view in
     * onPageSelected.
     */
    class ViewHolder
                    extends RecyclerView.ViewHolder {

        private View bottomLayout;
        private FrameLayout fltLayout;
        private ImageView ivCover;
        private ImageView ivPause;
        private TextView tvName;
        private TextView tvTitle;
        private TextView tvOriginalPrice;
        private TextView tvRushed;
        private TextView tvCoupon;
        private TextView tvAfterCoupon;
        private HorizontalProgressBar horizontalProgressBar;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
            horizontalProgressBar = itemView.findViewById(R.id.lpv_progress_bar);
            ivPause = itemView.findViewById(R.id.lpv_pause);
            fltLayout = itemView.findViewById(R.id.lpv_frame_layout);
            ivCover = itemView.findViewById(R.id.lpv_cover_iv);
            bottomLayout = itemView.findViewById(R.id.lpv_bottom_container);
            tvName = itemView.findViewById(R.id.lpv_name);
            tvTitle = itemView.findViewById(R.id.lpv_title);
            tvOriginalPrice = itemView.findViewById(R.id.lpv_original_price);
            tvRushed = itemView.findViewById(R.id.lpv_rushed);
            tvCoupon = itemView.findViewById(R.id.lpv_coupon);
            tvAfterCoupon = itemView.findViewById(R.id.lpv_after_coupon);
        }
    }

    /**
     * onItemClick fires when the bottom info area is tapped, after the video is paused. loadMore
     * fires on each page selection with that page's position.
     */
    public interface VideoListener {
        void onItemClick(HdkVideo.Data data);

        void loadMore(int position);
    }
}
