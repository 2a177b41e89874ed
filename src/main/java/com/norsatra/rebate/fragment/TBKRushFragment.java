/*
 * Shows a tabbed rush list built from favorites groups. initView attaches a FavoritesPresenter,
 * wires the pull-to-refresh layout and the tab indicator, and then requests the groups.
 * onFavoritesGet keeps only the groups whose titles contain "hot" and hands them to the inner
 * adapter, which makes one tab and one HomeItemFragment page per group. Pull gestures go to the
 * page on screen, and that page reports back through the adapter's finishRefresh to stop the
 * spinners. Both gesture listeners read the adapter field, so the indicator has to be set up
 * before any gesture.
 */
package com.norsatra.rebate.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.norsatra.rebate.R;
import com.norsatra.rebate.base.BaseMvpFragment;
import com.norsatra.rebate.network.NetHeader;
import com.norsatra.rebate.network.tbk.FavoritesBean;
import com.norsatra.rebate.network.tbk.FavoritesContract;
import com.norsatra.rebate.network.tbk.FavoritesItemBean;
import com.norsatra.rebate.network.tbk.FavoritesPresenter;
import com.norsatra.rebate.utils.AppUtils;
import com.norsatra.rebate.utils.LogUtils;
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

import java.util.ArrayList;
import java.util.List;

public class TBKRushFragment extends BaseMvpFragment<FavoritesPresenter> implements FavoritesContract.View {

    @BindView(R.id.ftr_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ftr_indicator)
    ScrollIndicatorView scrollIndicatorView;
    @BindView(R.id.ftr_viewpager)
    MyViewPager viewPager;

    /**
     * Assigned in initScrollIndicator. The refresh and load-more listeners, and onFavoritesGet,
     * read it from here.
     */
    private HomeItemPagerAdapter homeItemPagerAdapter;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The presenter must exist and be attached before the favoritesGet call at the end, which
        // goes through presenter.favoritesGet.
        presenter = new FavoritesPresenter();
        presenter.attachView(this);
        // The request comes last, so onFavoritesGet normally finds the adapter already made by
        // initScrollIndicator.
        initSmartRefreshLayout();
        initScrollIndicator();
        favoritesGet(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public int initResId() {
        return R.layout.fragment_tbk_rush;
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
        LogUtils.e("TbkRush-->onError:" + e.toString());
        error();
        // Ending the refresh here stops the pull spinner when the request fails, as onFavoritesGet
        // does when it succeeds.
        if (smartRefreshLayout != null) smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onFavoritesGet(FavoritesBean bean) {
        FavoritesBean.TbkUatmFavoritesGetResponseEntity.ResultsEntity results =
                bean.getTbk_uatm_favorites_get_response().getResults();
        // Keeps groups whose title is non-empty and contains "hot". For example, the titles "hot
        // food" and "new" give a single tab. A new list is built for each response, and the
        // adapter keeps that list as its data.
        List<FavoritesBean.TbkUatmFavoritesGetResponseEntity.ResultsEntity.TbkFavoritesEntity> favoritesEntities = new ArrayList<>();
        for (FavoritesBean.TbkUatmFavoritesGetResponseEntity.ResultsEntity.TbkFavoritesEntity favorite : results.getTbk_favorites()) {
            String title = favorite.getFavorites_title();
            if (!TextUtils.isEmpty(title) && title.contains("hot")) {
                favoritesEntities.add(favorite);
            }
        }
        if (homeItemPagerAdapter != null) {
            homeItemPagerAdapter.updateAdapter(favoritesEntities);
        }
        if (smartRefreshLayout != null) smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onFavoritesItemGet(FavoritesItemBean bean) {

    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.Translate));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext).setSpinnerStyle(SpinnerStyle.Translate));
        // The adapter is read when the gesture happens, and initScrollIndicator has assigned it by
        // then. With no HomeItemFragment shown, as when there are no tabs, a refresh asks for the
        // groups again.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            Fragment currentFragment = homeItemPagerAdapter.getCurrentFragment();
            if (currentFragment instanceof HomeItemFragment) {
                ((HomeItemFragment) currentFragment).onRefreshListener();
            } else {
                favoritesGet(false);
            }
        });
        // Load-more is only forwarded. Unlike refresh, nothing happens when the current page is
        // not a HomeItemFragment.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            Fragment currentFragment = homeItemPagerAdapter.getCurrentFragment();
            if (currentFragment instanceof HomeItemFragment) {
                ((HomeItemFragment) currentFragment).onLoadMoreListener();
            }
        });
    }

    private void initScrollIndicator() {
        //设置indicator背景图片
        scrollIndicatorView.setScrollBar(new DrawableBar(mContext, R.drawable.bg_header_indicator,
                ScrollBar.Gravity.CENTENT_BACKGROUND) {
            @Override
            public int getHeight(int tabHeight) {
                // The indicator background is a fixed 25 dp tall, converted to pixels, whatever
                // the tab height.
                return AppUtils.dip2px(mContext, 25);
            }

            @Override
            public int getWidth(int tabWidth) {
                // The background spans the full width of the tab.
                return tabWidth;
            }
        });
        //设置文字
        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener()
                .setColorId(mContext, R.color.Orange_FD3706, R.color.White_FFFFFF).setSize(16, 16));
        //缓存页数
        viewPager.setOffscreenPageLimit(3);
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, viewPager);
        //显示数据
        homeItemPagerAdapter = new HomeItemPagerAdapter(getChildFragmentManager());
        indicatorViewPager.setAdapter(homeItemPagerAdapter);
        //监听事件
        indicatorViewPager.setOnIndicatorPageChangeListener((preItem, currentItem) -> {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.resetNoMoreData();
            }
            if (viewPager != null) {
                viewPager.resetHeight(currentItem);
            }
        });
    }

    /**
     * Always requests the first page of 20 favorites. isShow is passed through as the loading
     * setting.
     */
    private void favoritesGet(boolean isShow) {
        NetHeader netHeader = new NetHeader(mContext);
        netHeader.setLoading(isShow);
        netHeader.setPage_no(1);
        netHeader.setPage_size(20);
        presenter.favoritesGet(netHeader);
    }

    /**
     * Turns the filtered groups into tabs and pages. It also receives finishRefresh calls from
     * every page it creates.
     */
    private class HomeItemPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter
            implements HomeItemFragment.SmartListener {

        private LayoutInflater inflate;
        private List<FavoritesBean.TbkUatmFavoritesGetResponseEntity.ResultsEntity.TbkFavoritesEntity> favoritesEntities;

        public HomeItemPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            inflate = LayoutInflater.from(mContext);
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.layout_indicator_rush, container, false);
            }
            TextView textView = (TextView) convertView;
            String title = favoritesEntities.get(position).getFavorites_title();
            // The tab label drops every "hot" from the title, so "hot food" shows as " food". Null
            // or empty titles pass through unchanged.
            textView.setText(TextUtils.isEmpty(title) ? title : title.replace("hot", ""));
            return textView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Each page is a new HomeItemFragment. Its arguments carry the group's favorites id
            // and a type of 2, and this adapter is set as its listener.
            HomeItemFragment homeItemFragment = new HomeItemFragment();
            homeItemFragment.setSmartListener(this);
            Bundle bundle = new Bundle();
            bundle.putInt("item.favorites.id", favoritesEntities.get(position).getFavorites_id());
            bundle.putInt("item.favorites.type", 2);
            homeItemFragment.setArguments(bundle);
            return homeItemFragment;
        }

        @Override
        public int getCount() {
            // Returns zero until the first response arrives, so no tabs or pages exist before
            // then.
            return favoritesEntities == null ? 0 : favoritesEntities.size();
        }

        public void updateAdapter(List<FavoritesBean.TbkUatmFavoritesGetResponseEntity.ResultsEntity.TbkFavoritesEntity> favoritesEntities) {
            this.favoritesEntities = favoritesEntities;
            // notifyDataSetChanged rebuilds the tabs and pages from the new list.
            notifyDataSetChanged();
        }

        @Override
        public void finishRefresh(int size) {
            // Returns early once the view bindings have been cleared and the layout field is null.
            if (smartRefreshLayout == null) {
                return;
            }
            smartRefreshLayout.finishRefresh();
            // A page that reports size 0 marks load-more as having no more data. Any positive size
            // just ends the load-more spinner. The mark stays until a tab change calls
            // resetNoMoreData.
            if (size > 0) {
                smartRefreshLayout.finishLoadMore();
            } else {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
