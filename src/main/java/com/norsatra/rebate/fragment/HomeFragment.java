/*
 * Builds the home screen: a search box, an auto-playing image banner, fixed shortcut icons, and a
 * row of tabs where each page shows one favorites group fetched through FavoritesPresenter.
 * initView attaches the presenter, sets up the refresh layout, banner and tab indicator, then
 * requests the first page of groups. onFavoritesGet filters the groups and hands them to the inner
 * pager adapter, which builds one HomeItemFragment per group. Pull-to-refresh and load-more go to
 * the visible page, and that page reports back through the adapter's finishRefresh, which ends the
 * spinners. Banner clicks depend on ads and images being filled in matching order.
 */
package com.norsatra.rebate.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.norsatra.rebate.R;
import com.norsatra.rebate.activity.HdkSearchActivity;
import com.norsatra.rebate.activity.WebActivity;
import com.norsatra.rebate.base.BaseMvpFragment;
import com.norsatra.rebate.bean.Ads;
import com.norsatra.rebate.network.NetHeader;
import com.norsatra.rebate.network.tbk.FavoritesBean;
import com.norsatra.rebate.network.tbk.FavoritesBean.TbkUatmFavoritesGetResponseEntity.ResultsEntity;
import com.norsatra.rebate.network.tbk.FavoritesBean.TbkUatmFavoritesGetResponseEntity.ResultsEntity.TbkFavoritesEntity;
import com.norsatra.rebate.network.tbk.FavoritesContract;
import com.norsatra.rebate.network.tbk.FavoritesItemBean;
import com.norsatra.rebate.network.tbk.FavoritesPresenter;
import com.norsatra.rebate.utils.AppUtils;
import com.norsatra.rebate.utils.GlideUtils;
import com.norsatra.rebate.utils.LogUtils;
import com.norsatra.rebate.utils.ToastUtils;
import com.norsatra.rebate.widget.MyViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseMvpFragment<FavoritesPresenter> implements FavoritesContract.View {

    @BindView(R.id.fh_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.fh_indicator)
    ScrollIndicatorView scrollIndicatorView;
    @BindView(R.id.fh_edit_text)
    EditText edtSearch;
    @BindView(R.id.fh_banner)
    Banner bannerLayout;

    @BindView(R.id.lhi_container)
    LinearLayout lltIconContainer;
    @BindView(R.id.lhm_container)
    LinearLayout lltMiddleContainer;

    @BindView(R.id.fh_viewpager)
    MyViewPager viewPager;

    private HomeItemPagerAdapter homeItemPagerAdapter;

    /**
     * Banner click targets. Entry n belongs to the picture at images index n, because the banner
     * listener looks up ads by the clicked slide's position.
     */
    private List<Ads> ads;
    /**
     * Drawable resource ids for the banner slides, cast back to int in the banner's image loader.
     */
    private List<Integer> images;

    /**
     * Both lists are created here, so initData only appends to them; calling initData twice would
     * double each list.
     */
    public HomeFragment() {
        ads = new ArrayList<>();
        images = new ArrayList<>();
    }

    @Override
    public int initResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        // Seven ads and seven images are added in the same order. Adding to one list without the
        // other would make a banner click open the wrong entry or index past the end of ads.
        ads.add(new Ads("020年618-超级让利会场", "https://s.click.taobao.com/Iufmizu"));
        ads.add(new Ads("淘宝618开门红", "https://s.click.taobao.com/eiiPVhv"));
        ads.add(new Ads("天猫预售主会场", "https://s.click.taobao.com/XjQPVhv"));
        ads.add(new Ads("“包”治百病会场", "https://s.click.taobao.com/xmfOVhv"));
        ads.add(new Ads("天猫母婴亲子好物", "https://s.click.taobao.com/doBnUhv"));
        ads.add(new Ads("天猫美食频道", "https://s.click.taobao.com/SdenUhv"));
        ads.add(new Ads("天猫电器城频道", "https://s.click.taobao.com/Nw8mUhv"));

        images.add(R.mipmap.hd_banner_0);
        images.add(R.mipmap.hd_banner_1);
        images.add(R.mipmap.hd_banner_2);
        images.add(R.mipmap.hd_banner_3);
        images.add(R.mipmap.hd_banner_4);
        images.add(R.mipmap.hd_banner_5);
        images.add(R.mipmap.hd_banner_6);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The presenter must be attached before favoritesGet uses it at the end of this method.
        presenter = new FavoritesPresenter();
        presenter.attachView(this);

        initSmartRefreshLayout();
        initBannerLayout();
        // initScrollIndicator creates homeItemPagerAdapter. The refresh listeners set up just
        // before read it only when a gesture fires, so this order leaves it non-null by then.
        initScrollIndicator();

        // false goes into the header's loading flag for this first load, while a pull-down refresh
        // passes true.
        favoritesGet(false);
    }

    @OnClick(R.id.fh_search)
    void search() {
        // Surrounding whitespace is trimmed, so a query of only spaces counts as empty: the toast
        // shows and no search screen opens.
        String value = edtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            ToastUtils.toast(mContext, R.string.search_is_empty);
            return;
        }
        Intent intent = new Intent(mContext, HdkSearchActivity.class);
        intent.putExtra(HdkSearchActivity.SEARCH_TXT, value);
        mContext.startActivity(intent);
    }

    @OnClick(R.id.lhi_icon_1)
    void icon_1() {
        // Each shortcut handler opens WebActivity with a fixed title and link under the WEB_TITLE
        // and WEB_URL extras, the same keys the banner listener uses.
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("WEB_TITLE", "特卖专场");
        intent.putExtra("WEB_URL", "https://s.click.taobao.com/qvzrUhv");
        mContext.startActivity(intent);
    }

    @OnClick(R.id.lhi_icon_2)
    void icon_2() {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("WEB_TITLE", "爆款美食");
        intent.putExtra("WEB_URL", "https://s.click.taobao.com/OqFBVhv");
        mContext.startActivity(intent);
    }
    @OnClick(R.id.lhi_icon_3)
    void icon_3() {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("WEB_TITLE", "日用百货");
        intent.putExtra("WEB_URL", "https://s.click.taobao.com/PkV5Vhv");
        mContext.startActivity(intent);
    }

    @OnClick(R.id.lhi_icon_4)
    void icon_4() {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("WEB_TITLE", "美丽说");
        intent.putExtra("WEB_URL", "https://s.click.taobao.com/r6Bckhv");
        mContext.startActivity(intent);
    }

    @OnClick(R.id.lhi_icon_5)
    void icon_5() {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("WEB_TITLE", "聚划算");
        intent.putExtra("WEB_URL", "https://s.click.taobao.com/xrW4Vhv");
        mContext.startActivity(intent);
    }

    @OnClick(R.id.lhm_middle_1)
    void middle_1() {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("WEB_TITLE", "美容护肤");
        intent.putExtra("WEB_URL", "https://s.click.taobao.com/ZFNuUhv");
        mContext.startActivity(intent);
    }

    @OnClick(R.id.lhm_middle_2)
    void middle_2() {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("WEB_TITLE", "爱淘宝");
        intent.putExtra("WEB_URL", "https://s.click.taobao.com/5bdakhv");
        mContext.startActivity(intent);
    }

    @OnClick(R.id.lhm_middle_3)
    void middle_3() {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("WEB_TITLE", "飞猪首页");
        intent.putExtra("WEB_URL", "https://s.click.taobao.com/widckhv");
        mContext.startActivity(intent);
    }

    @OnClick(R.id.lhm_middle_4)
    void middle_4() {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("WEB_TITLE", "淘宝特卖");
        intent.putExtra("WEB_URL", "https://s.click.taobao.com/Wa4ckhv");
        mContext.startActivity(intent);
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
        // The failure is logged and passed to error(), and a pull-down for the groups ends. The
        // tabs keep whatever data they already had.
        LogUtils.e("Home-->onError:" + e.toString());
        error();
        if (smartRefreshLayout != null) smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onFavoritesGet(FavoritesBean bean) {
        ResultsEntity resultsEntity = bean.getTbk_uatm_favorites_get_response().getResults();

        // Each kept group becomes one tab, in the order the response lists them.
        List<TbkFavoritesEntity> tbkFavoritesEntities = new ArrayList<>();
        for (TbkFavoritesEntity tbkFavoritesEntity : resultsEntity.getTbk_favorites()) {
            String favorites_title = tbkFavoritesEntity.getFavorites_title();
            // skip untitled favorites and those marked "hot"
            if (TextUtils.isEmpty(favorites_title) || favorites_title.contains("hot")) {
                continue;
            }
            tbkFavoritesEntities.add(tbkFavoritesEntity);
        }

        // The adapter is null only before initScrollIndicator runs. The new list replaces the old
        // one, so tabs and pages are rebuilt from it.
        if (homeItemPagerAdapter != null) {
            homeItemPagerAdapter.updateAdapter(tbkFavoritesEntities);
        }
        // Ends the header spinner for a refresh that asked for the groups again.
        if (smartRefreshLayout != null) smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onFavoritesItemGet(FavoritesItemBean bean) {

    }

    private void initBannerLayout() {
        bannerLayout.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // path is one of the Integer ids from images, so the unboxing cast holds; any
                // non-Integer entry would throw ClassCastException.
                GlideUtils.loadRectangle(mContext, (int) path, imageView);
            }
        });
        bannerLayout.setBannerAnimation(Transformer.Default);
        // 3000 ms, so slides change automatically every three seconds.
        bannerLayout.setDelayTime(3000);
        bannerLayout.setOnBannerListener((position) -> {
            // position is the slide index and is used directly as the ads index.
            Ads ad = ads.get(position);
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("WEB_TITLE", ad.getTitle());
            intent.putExtra("WEB_URL", ad.getUrl());
            mContext.startActivity(intent);
        });
        bannerLayout.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        bannerLayout.setIndicatorGravity(BannerConfig.CENTER);
        bannerLayout.setImages(images);
        bannerLayout.start();
    }

    private void initSmartRefreshLayout() {
        // With the Translate style, the header and footer move together with the content as it is
        // pulled.
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.Translate));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext).setSpinnerStyle(SpinnerStyle.Translate));
        // Refresh and load-more are passed to the page currently shown. With no such page, as
        // when there are no tabs, a refresh asks for the groups again.
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            //刷新
            Fragment fragment = homeItemPagerAdapter.getCurrentFragment();
            if (fragment instanceof HomeItemFragment) {
                ((HomeItemFragment) fragment).onRefreshListener();
            } else {
                favoritesGet(true);
            }
        });
        // Load-more is passed only to a HomeItemFragment page. When there is no such page, nothing
        // is requested.
        smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            Fragment fragment = homeItemPagerAdapter.getCurrentFragment();
            if (fragment instanceof HomeItemFragment) {
                ((HomeItemFragment) fragment).onLoadMoreListener();
            }
        });
    }

    private void initScrollIndicator() {

        scrollIndicatorView.setScrollBar(
                new DrawableBar(mContext, R.drawable.bg_header_indicator, ScrollBar.Gravity.CENTENT_BACKGROUND) {

                    @Override
                    public int getHeight(int tabHeight) {
                        // The bar is a fixed 25 dp high, converted to pixels for the screen
                        // density, and as wide as its tab.
                        return AppUtils.dip2px(mContext, 25);
                    }

                    @Override
                    public int getWidth(int tabWidth) {
                        return tabWidth;
                    }
                });

        // The first color goes to the selected tab's text and the second to the rest. Both sizes
        // are 16, so only the color changes on selection.
        OnTransitionTextListener onTransitionTextListener = new OnTransitionTextListener()
                .setColorId(mContext, R.color.Orange_FD3706, R.color.White_FFFFFF)
                .setSize(16, 16);
        scrollIndicatorView.setOnTransitionListener(onTransitionTextListener);

        // Keeps up to three pages on each side of the current one alive, so nearby tabs keep their
        // loaded items when revisited.
        viewPager.setOffscreenPageLimit(3);
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, viewPager);
        // The child fragment manager is used because the pages are nested inside this fragment.
        homeItemPagerAdapter = new HomeItemPagerAdapter(getChildFragmentManager());
        indicatorViewPager.setAdapter(homeItemPagerAdapter);

        indicatorViewPager.setOnIndicatorPageChangeListener((preItem, currentItem) -> {
            LogUtils.i("HomeItem-->setOnIndicatorPageChangeListener: " + currentItem);
            if (smartRefreshLayout != null) {
                // Clears a no-more-data footer state left by the previous tab, whose list may have
                // ended while the new one has not.
                smartRefreshLayout.resetNoMoreData();
            }
            if (viewPager != null) {
                // MyViewPager is given the new page index; how it sizes itself lives in that
                // class.
                viewPager.resetHeight(currentItem);
            }
            // the icon and middle sections are shown only on the first tab
            if (currentItem == 0) {
                lltIconContainer.setVisibility(View.VISIBLE);
                lltMiddleContainer.setVisibility(View.VISIBLE);
            } else {
                lltIconContainer.setVisibility(View.GONE);
                lltMiddleContainer.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Always requests page 1 with a page size of 20. Nothing in this class asks for later pages of
     * groups.
     */
    private void favoritesGet(boolean isShow) {
        NetHeader header = new NetHeader(mContext);
        header.setLoading(isShow);
        header.setPage_no(1);
        header.setPage_size(20);
        presenter.favoritesGet(header);
    }


    /**
     * Supplies one tab view and one HomeItemFragment per kept group. As each page's SmartListener,
     * it turns that page's load results into refresh-layout state.
     */
    private class HomeItemPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter implements HomeItemFragment.SmartListener {

        /**
         * Null until the first response arrives. It holds the list passed to updateAdapter itself.
         */
        private List<TbkFavoritesEntity> favoritesEntities;

        private LayoutInflater inflate;

        public HomeItemPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            inflate = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // Returns zero before data arrives, so the indicator and pager start empty.
            return favoritesEntities == null ? 0 : favoritesEntities.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A given convertView is reused. The inflated layout's root must be a TextView for the
            // cast below.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.layout_indicator_home, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(favoritesEntities.get(position).getFavorites_title());
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // A new page is made per position. It learns its group only from the favorites id
            // stored in its arguments under "item.favorites.id".
            HomeItemFragment homeItemFragment = new HomeItemFragment();
            // Registering the adapter as listener lets the page end the spinners through
            // finishRefresh.
            homeItemFragment.setSmartListener(this);

            Bundle bundle = new Bundle();
            bundle.putInt("item.favorites.id", favoritesEntities.get(position).getFavorites_id());
            homeItemFragment.setArguments(bundle);

            return homeItemFragment;
        }

        public void updateAdapter(List<TbkFavoritesEntity> favoritesEntities) {
            this.favoritesEntities = favoritesEntities;
            // notifyDataSetChanged makes the indicator and pager re-read getCount, the tab titles
            // and the pages.
            notifyDataSetChanged();
        }

        @Override
        public void finishRefresh(int totalResults) {
            // The binding's unbind nulls this field, so a result that arrives after that is
            // ignored.
            if (smartRefreshLayout == null)
                return;
            smartRefreshLayout.finishRefresh();
            if (totalResults > 0) {
                smartRefreshLayout.finishLoadMore();
            } else {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

}
