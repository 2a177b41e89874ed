/*
 * Product detail screen: it reads an HdkDetail passed in the intent, asks HdkDetailPresenter for
 * fresh details of the same item, and fills a banner and text fields from the reply. The two buy
 * buttons check that the Taobao app is installed, then open the item page or the coupon URL
 * through TradeSDKUtils, with this activity as the trade callback. A progress view is shown before
 * each trade launch and hidden by onPause, hideLoading or a trade failure. Both buy actions read
 * from the intent copy, not from the presenter's reply.
 */
package com.norsatra.rebate.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.norsatra.rebate.R;
import com.norsatra.rebate.base.BaseMvpActivity;
import com.norsatra.rebate.network.NetHeader;
import com.norsatra.rebate.network.hdk.detail.HdkDetail;
import com.norsatra.rebate.network.hdk.detail.HdkDetailContract;
import com.norsatra.rebate.network.hdk.detail.HdkDetailPresenter;
import com.norsatra.rebate.utils.DateFormat;
import com.norsatra.rebate.utils.GlideUtils;
import com.norsatra.rebate.utils.LogUtils;
import com.norsatra.rebate.utils.PackageUtils;
import com.norsatra.rebate.utils.ToastUtils;
import com.norsatra.rebate.utils.TradeSDKUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 好单库商品详情页
 */
public class HdkDetailActivity extends BaseMvpActivity<HdkDetailPresenter> implements HdkDetailContract.View, AlibcTradeCallback {

    @BindView(R.id.ahd_title)
    TextView tvTitle;
    @BindView(R.id.hdt_banner)
    Banner banner;
    @BindView(R.id.hdt_name)
    TextView tvName;
    @BindView(R.id.hdt_introduce)
    TextView tvIntroduce;
    @BindView(R.id.hdt_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.hdt_goods_sales)
    TextView tvGoodsSales;
    @BindView(R.id.hdt_made_in)
    TextView tvMadeIn;
    @BindView(R.id.hdk_dead_line)
    TextView tvDeadLine;
    @BindView(R.id.hdk_coupon_money)
    TextView tvCouponMoney;
    // 传入的商品数据
    private HdkDetail hdkDetail;
    // 数据传输
    public static final String HDK_DETAIL = "hdk_detail";

    @Override
    public int initResId() {
        return R.layout.activity_hdk_detial;
    }

    @Override
    public void initData() {
        // 数据传递
        hdkDetail = (HdkDetail) getIntent().getSerializableExtra(HDK_DETAIL);
        if (hdkDetail != null) {
            LogUtils.i("Detail-->hdkDetail:" + hdkDetail.toString());
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must exist and be attached before getHdkDetail uses it; the request is
        // sent only if initData has already filled hdkDetail.
        presenter = new HdkDetailPresenter();
        presenter.attachView(this);
        // 获取商品详情
        getHdkDetail(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 取消进度框
        hide();
    }

    @OnClick(R.id.ahd_back)
    void onBack() {
        finish();
    }

    // 原价购买
    @OnClick(R.id.ahd_original_buy)
    void onOriginalBuy() {
        // This is checked before the data, so without Taobao the toast shows even when no item was
        // passed in.
        if (!PackageUtils.isTaoBaoInstalled(mContext)) {
            ToastUtils.toast(mContext, R.string.install_tao_bao);
            return;
        }

        if (hdkDetail == null) {
            return;
        }
        final HdkDetail.Data data = hdkDetail.getData();
        if (data == null) {
            return;
        }
        // The progress stays up until onPause, a trade failure or hideLoading hides it.
        show();
        TradeSDKUtils.showDetail(data.getItemid(), this, this);
    }

    // 优惠券购买
    @OnClick(R.id.ahd_coupon_buy)
    void onCouponBuy() {
        if (!PackageUtils.isTaoBaoInstalled(mContext)) {
            ToastUtils.toast(mContext, R.string.install_tao_bao);
            return;
        }

        if (hdkDetail == null) {
            return;
        }
        final HdkDetail.Data data = hdkDetail.getData();
        if (data == null) {
            return;
        }
        show();
        // Uses the coupon link from the intent data instead of the item id.
        TradeSDKUtils.showUrl(data.getCouponurl(), this, this);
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
    public void onError(Throwable throwable) {
        LogUtils.e("Detail-->onError:" + throwable.toString());
    }

    @Override
    public void onHdkDetail(HdkDetail hdkDetail) {
        LogUtils.i("Detail-->onHdkDetail:" + hdkDetail.toString());
        // Renders the presenter's reply only; the hdkDetail field keeps the intent copy.
        setDetailText(hdkDetail);
    }

    @Override
    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
        LogUtils.i("Detail-->onTradeSuccess:" + alibcTradeResult.toString());
    }

    @Override
    public void onFailure(int code, String msg) {
        // A trade failure is logged, at info level, and takes the progress away.
        LogUtils.i("Detail-->onFailure[" + code + "][" + msg + "]");
        hide();
    }

    // 获取商品详情
    private void getHdkDetail(boolean show) {
        if (hdkDetail == null) {
            return;
        }
        NetHeader header = new NetHeader(mContext);
        // The loading flag travels in the request header; here it is always true, coming from
        // initView.
        header.setLoading(show);
        // The item id comes from the intent copy, so a refresh always targets the item the screen
        // was opened for.
        header.setItem_id(hdkDetail.getData().getItemid());
        presenter.hdkDetail(header);
    }

    // 数据刷新
    private void setDetailText(final HdkDetail hdkDetail) {
        if (hdkDetail == null) {
            return;
        }
        final HdkDetail.Data data = hdkDetail.getData();
        if (data == null) {
            return;
        }

        tvTitle.setText(data.getSellernick());

        final List<String> img = new ArrayList<>();
        if (data.getTaobao_image() != null) {
            // taobao_image holds comma-separated URLs, so "a.jpg,b.jpg" gives two banner pages;
            // without it, the banner shows only itempic.
            String[] split = data.getTaobao_image().split(",");
            img.addAll(Arrays.asList(split));
        } else {
            img.add(data.getItempic());
        }

        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The cast holds because img contains only Strings.
                GlideUtils.load(mContext, (String) path, imageView);
            }
        });
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置图片集合
        banner.setImages(img);
        //设置轮播时间
        banner.setDelayTime(3000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        tvName.setText(data.getItemtitle());
        tvIntroduce.setText(data.getItemdesc());
        // Values are joined to the currency string as text; for example 9.9 is followed by the
        // yuan suffix.
        tvCouponPrice.setText(data.getItemendprice() + getString(R.string.yuan));
        tvGoodsSales.setText(String.format(getString(R.string.month_sales), data.getItemsale()));
        tvCouponMoney.setText(data.getCouponmoney() + getString(R.string.yuan));
        // 优惠券过期时间
        final long time = Long.parseLong(data.getCouponendtime());
        tvDeadLine.setText(getString(R.string.dead_line) + DateFormat.long2MinuteString(time));
    }
}
