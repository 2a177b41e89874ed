/*
 * Shows video goods as list rows: each bind fills store, title and price text, loads a preview
 * image, and builds a player for the row's player view whose address is made from a fixed prefix,
 * the item's video id and an .mp4 suffix. A play overlay covers the row until it is tapped.
 * Tapping it starts playback and hands the player to onStopVideo; tapping the bottom goods area
 * resets playback and reports the item through onItemClick. An error or the end of the video
 * brings the overlay back.
 */
package com.norsatra.rebate.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norsatra.rebate.R;
import com.norsatra.rebate.network.hdk.video.HdkVideo;
import com.norsatra.rebate.utils.GlideUtils;
import com.google.android.exoplayer2.ExoPlaybackException;

import java.util.List;

public class HdkVideoAdapter extends BaseQuickAdapter<HdkVideo.Data, BaseViewHolder> {
    private Context mContext;
    private VideoListener videoListener;

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public HdkVideoAdapter(Context context, @Nullable List<HdkVideo.Data> data) {
        super(R.layout.hdk_video_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HdkVideo.Data item) {
        helper.setText(R.id.hvi_store_name, item.getSellernick())
                .setText(R.id.hvi_title, item.getItemshorttitle())
                .setText(R.id.hvi_original_price, item.getItemprice())
                .setText(R.id.hvi_rushed, item.getItemsale())
                .setText(R.id.hvi_coupon, item.getCouponmoney())
                .setText(R.id.hvi_after_coupon, item.getItemendprice());
        GlideUtils.load(mContext, item.getItempic(), helper.getView(R.id.hdi_preview));
        VideoPlayerView playerView = helper.getView(R.id.hvi_player_view);
        // A new player is built on every bind, including when a recycled row is bound to another
        // item, so the click handlers and info listener below capture this player and this item.
        ExoUserPlayer videoPlayer = new VideoPlayerManager.Builder(0, playerView).create();
        String movieUrl = "http://cloud.video.taobao.com/play/u/1/p/1/e/6/t/1/" + item.getVideoid() + ".mp4";
        videoPlayer.setPlayUri(movieUrl);
        playerView.showFullscreenTempView(View.GONE);
        // The tag is the adapter position as of this bind.
        videoPlayer.setTag(helper.getAdapterPosition());
        // Rows start with the overlay visible, which also resets a recycled row whose overlay an
        // earlier tap had hidden.
        helper.setVisible(R.id.hvi_play_container, true);
        helper.getView(R.id.hvi_play_container).setOnClickListener(view -> {
            helper.setVisible(R.id.hvi_play_container, false);
            playerView.setTitle(item.getItemshorttitle());
            videoPlayer.startPlayer();
            if (videoListener != null) {
                // onStopVideo is called after startPlayer, with this row's player.
                videoListener.onStopVideo(videoPlayer);
            }
        });
        //底部商品信息点击
        helper.getView(R.id.hvi_bottom_container).setOnClickListener(view -> {
            // Playback is reset and the overlay shown again before the listener runs, so the row
            // is back in its unplayed state when the item is handled.
            videoPlayer.reset();
            helper.setVisible(R.id.hvi_play_container, true);
            if (videoListener != null) {
                videoListener.onItemClick(item);
            }
        });
        videoPlayer.addVideoInfoListener(new VideoInfoListener() {
            @Override
            public void onPlayStart(long playTime) {

            }

            @Override
            public void onLoadingChanged() {

            }

            @Override
            public void isPlaying(boolean isPlaying) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // On a playback error the overlay returns, and tapping it calls startPlayer again.
                helper.setVisible(R.id.hvi_play_container, true);
            }

            @Override
            public void onPlayEnd() {//视频结束
                helper.setVisible(R.id.hvi_play_container, true);
            }
        });
    }

    public interface VideoListener {
        void onItemClick(HdkVideo.Data entity);

        void onStopVideo(ExoUserPlayer videoPlayer);
    }
}
