/*
 * Plays a feed of short videos in a VideoPlayRecyclerView. initView attaches an HdkVideoPresenter,
 * sets up the adapter and asks for the first batch with min_id 0. Each response stores its min_id
 * and passes its items to the adapter, whose loadMore callback asks for the next batch when it
 * reaches a set position. Pager position events from EventBus start or pause playback, and the
 * adapter is released when the fragment is destroyed.
 */
package com.norsatra.rebate.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.norsatra.rebate.R;
import com.norsatra.rebate.activity.HdkDetailActivity;
import com.norsatra.rebate.adapter.HdkPlayerAdapter;
import com.norsatra.rebate.base.BaseMvpFragment;
import com.norsatra.rebate.bean.MessageEvent;
import com.norsatra.rebate.network.NetHeader;
import com.norsatra.rebate.network.hdk.detail.HdkDetail;
import com.norsatra.rebate.network.hdk.video.HdkVideo;
import com.norsatra.rebate.network.hdk.video.HdkVideoContract;
import com.norsatra.rebate.network.hdk.video.HdkVideoPresenter;
import com.norsatra.rebate.utils.LogUtils;
import com.norsatra.rebate.utils.ToastUtils;
import com.lmx.library.media.VideoPlayRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 短视频
 */
public class VideoFragment extends BaseMvpFragment<HdkVideoPresenter> implements HdkVideoContract.View {

    @BindView(R.id.fv_video_player)
    VideoPlayRecyclerView videoPlayRecyclerView;

    private HdkPlayerAdapter hdkPlayerAdapter;
    /**
     * Holds the value from the latest response. It is sent back as min_id for the next request and
     * also sets the position that triggers load-more.
     */
    private int min_id;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        presenter = new HdkVideoPresenter();
        presenter.attachView(this);
        initVideoPlayRecyclerView();
        getHdkVideo(false, 0);
    }

    @Override
    public void initData() {

    }

    @Override
    public int initResId() {
        return R.layout.fragment_video;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so pager events reach this fragment only
        // while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hdkPlayerAdapter != null) {
            // Runs after onStop, once the fragment is going away, so the adapter is released only
            // at the end of its life.
            hdkPlayerAdapter.release();
        }
    }

    @Override
    public void showLoading() {
        show();
    }

    @Override
    public void hideLoading() {
        hide();
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("Video-->onError:" + e.toString());
    }

    @Override
    public void onHdkVideo(HdkVideo bean) {
        min_id = bean.getMin_id();
        hdkPlayerAdapter.updateAdapter(bean.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        int position = event.getPosition();
        LogUtils.i("Video-->onPagerChanged:" + position);
        if (hdkPlayerAdapter == null) {
            return;
        }
        // Playback runs only when the event's position is 2, and any other position pauses it.
        // Events that arrive before the adapter exists are ignored.
        if (position != 2) {
            hdkPlayerAdapter.pause();
        } else {
            hdkPlayerAdapter.start();
        }
    }

    private void initVideoPlayRecyclerView() {
        hdkPlayerAdapter = new HdkPlayerAdapter(mContext);
        videoPlayRecyclerView.setAdapter(hdkPlayerAdapter);
        //事件
        hdkPlayerAdapter.setVideoListener(new HdkPlayerAdapter.VideoListener() {
            @Override
            public void onItemClick(HdkVideo.Data data) {
                if (data == null) {
                    ToastUtils.toast(mContext, R.string.no_coupon);
                    return;
                }
                String itemId = data.getItemid();
                String couponUrl = data.getCouponurl();
                // Both the item id and the coupon URL are required. A detail object carrying only
                // those two fields is passed on for HdkDetailActivity under the HDK_DETAIL key.
                if (TextUtils.isEmpty(itemId) || TextUtils.isEmpty(couponUrl)) {
                    ToastUtils.toast(mContext, R.string.no_coupon);
                } else {
                    HdkDetail hdkDetail = new HdkDetail();
                    HdkDetail.Data detailData = new HdkDetail.Data();
                    detailData.setItemid(itemId);
                    detailData.setCouponurl(couponUrl);
                    hdkDetail.setData(detailData);
                    goAction(HdkDetailActivity.class, HdkDetailActivity.HDK_DETAIL, hdkDetail);
                }
            }

            @Override
            public void loadMore(int itemPosition) {
                // Fires at one exact position. After a response with min_id 2, the trigger is (2 -
                // 1) * 50 - 5 = 45, and reaching item 45 asks for min_id 2. Before any response
                // min_id is 0 and the trigger is -55, which a list position does not reach.
                if (itemPosition == (min_id - 1) * 50 - 5) {
                    getHdkVideo(false, min_id);
                }
            }
        });
    }

    /**
     * The parameter shadows the field, so the value passed by the caller is what gets sent.
     */
    private void getHdkVideo(boolean isLoading, int min_id) {
        NetHeader netHeader = new NetHeader(mContext);
        netHeader.setLoading(isLoading);
        netHeader.setMin_id(min_id);
        presenter.hdkVideo(netHeader);
    }
}
