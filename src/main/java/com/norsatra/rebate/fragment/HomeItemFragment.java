package com.norsatra.rebate.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatra.rebate.R;
import com.norsatra.rebate.adapter.TbkHomeAdapter;
import com.norsatra.rebate.base.BaseMvpFragment;
import com.norsatra.rebate.callback.TradeCallback;
import com.norsatra.rebate.network.NetHeader;
import com.norsatra.rebate.network.tbk.FavoritesBean;
import com.norsatra.rebate.network.tbk.FavoritesContract;
import com.norsatra.rebate.network.tbk.FavoritesItemBean;
import com.norsatra.rebate.network.tbk.FavoritesPresenter;
import com.norsatra.rebate.utils.LogUtils;
import com.norsatra.rebate.utils.TradeSDKUtils;
import com.norsatra.rebate.utils.UM;

/**
 * One page of the home and rush tabs: the items of the favourites group given in
 * "item.favorites.id", 20 a page, in the layout chosen by "item.favorites.type".
 */
public class HomeItemFragment extends BaseMvpFragment<FavoritesPresenter> implements FavoritesContract.View {
    private static final int PAGE_SIZE = 20;

    private TbkHomeAdapter adapter;
    private SmartListener smartListener;
    private int pageNo = 1;
    // True once the refresh layout asked this page for a load; its own first load is not reported.
    private boolean asked;

    /**
     * Told when a request that the refresh layout asked for ends; count is the number of items
     * still to load, 0 when no more come.
     */
    public interface SmartListener {
        void finishRefresh(int count);
    }

    public void setSmartListener(SmartListener smartListener) {
        this.smartListener = smartListener;
    }

    @Override
    public int initResId() {
        return R.layout.fragment_home_item;
    }

    @Override
    public void initData() {
        presenter = new FavoritesPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.fhi_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // HomeFragment passes no type: 0 gives the default layout, TBKRushFragment's 2 the second.
        adapter = new TbkHomeAdapter(mContext, getArguments().getInt("item.favorites.type", 0));
        adapter.setOnItemClickListener(entity -> {
            UM.onEvent(mContext, UM.HOME_ITEM, "title", entity.getTitle());
            String url = TextUtils.isEmpty(entity.getCoupon_click_url()) ? entity.getClick_url() : entity.getCoupon_click_url();
            TradeSDKUtils.showUrl(url, getActivity(), new TradeCallback());
        });
        recyclerView.setAdapter(adapter);
        favoritesItemGet(1);
    }

    public void onRefreshListener() {
        asked = true;
        favoritesItemGet(1);
    }

    public void onLoadMoreListener() {
        asked = true;
        favoritesItemGet(pageNo + 1);
    }

    private void favoritesItemGet(int page) {
        NetHeader header = new NetHeader(mContext);
        header.setLoading(false);
        header.setFavorites_id(getArguments().getInt("item.favorites.id"));
        header.setPage_no(page);
        header.setPage_size(PAGE_SIZE);
        presenter.favoritesItemGet(header);
        pageNo = page;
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
    public void onFavoritesGet(FavoritesBean bean) {

    }

    @Override
    public void onFavoritesItemGet(FavoritesItemBean bean) {
        FavoritesItemBean.TbkResponseEntity response = bean.getTbk_uatm_favorites_item_get_response();
        if (pageNo == 1) {
            adapter.clearAdapter();
        }
        adapter.updateAdapter(response.getResults().getUatm_tbk_item());
        if (smartListener != null && asked) {
            smartListener.finishRefresh(Math.max(response.getTotal_results() - adapter.getItemCount(), 0));
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("HomeItem-->onError:" + e.toString());
        error();
        if (smartListener != null && asked) {
            smartListener.finishRefresh(0);
        }
    }
}
