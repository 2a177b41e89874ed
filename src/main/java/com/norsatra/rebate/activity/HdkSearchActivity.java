/*
 * Runs a keyword goods search, shown in a two-column grid with paging, sort buttons and a filter
 * popup. Requests go through HdkSearchPresenter, and results come back in onHdkSearch or onError.
 * Every request in getHdkSearch is built from the shared state mSort, isTmall, mSearchTxt and the
 * cursor min_id. Each control that changes the query resets min_id to 0 first, which makes
 * onHdkSearch replace the list instead of appending to it. Tapping a result opens
 * HdkDetailActivity with only the item id and the coupon URL filled in.
 */
package com.norsatra.rebate.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norsatra.rebate.R;
import com.norsatra.rebate.adapter.HdkSearchAdapter;
import com.norsatra.rebate.base.BaseMvpActivity;
import com.norsatra.rebate.network.NetHeader;
import com.norsatra.rebate.network.hdk.detail.HdkDetail;
import com.norsatra.rebate.network.hdk.search.HdkSearch;
import com.norsatra.rebate.network.hdk.search.HdkSearchContract;
import com.norsatra.rebate.network.hdk.search.HdkSearchPresenter;
import com.norsatra.rebate.popup.PopupComplex;
import com.norsatra.rebate.popup.PopupFilter;
import com.norsatra.rebate.utils.LogUtils;
import com.norsatra.rebate.utils.ToastUtils;
import com.norsatra.rebate.widget.ClassifyButton;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HdkSearchActivity extends BaseMvpActivity<HdkSearchPresenter> implements HdkSearchContract.View {

  @BindView(R.id.ahs_complex) ClassifyButton btnComplex;
  @BindView(R.id.ahs_sale) ClassifyButton btnSale;
  @BindView(R.id.ahs_price) ClassifyButton btnPrice;
  @BindView(R.id.ahs_filter) ClassifyButton btnFilter;
  @BindView(R.id.ahs_edit_text) EditText editText;
  @BindView(R.id.ahs_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.ahs_recycler_view) SwipeRecyclerView swipeRecyclerView;

  /* 排序方式 */
  private int mSort = 0;
  /* 是否只查询天猫商品, 1=是, 0=否*/
  private int isTmall = 0;
  /* 搜索框的关键词*/
  private String mSearchTxt;
  /* 搜索关键词的Intent键*/
  public static final String SEARCH_TXT = "search.txt";
  /* 搜索结果的适配器*/
  private HdkSearchAdapter hdkSearchAdapter;
  /**
   * Collects every page of the current search. The adapter is built over this list, and
   * replaceData hands it back after each non-empty page.
   */
  private List<HdkSearch.Data> hdkSearchList = new ArrayList<>();


  /**
   * The sort value last chosen in the complex popup. It is passed back when the popup opens again.
   */
  private int complex_position = 0;
  /**
   * The filter choice is kept between popup openings. Only T_MALL turns isTmall on.
   */
  private PopupFilter.FilterEnum filterEnum = PopupFilter.FilterEnum.DEFAULT;

  /**
   * Paging cursor. 0 asks for the first page; after each response it holds the min_id the server
   * returned, which the next load-more sends back.
   */
  private int min_id;

  @Override
  public void initData() {
    // Falls back to an empty keyword when the extra has no value. In that case the first search
    // only shows the empty-keyword toast.
    mSearchTxt = getIntent().getExtras().getString(HdkSearchActivity.SEARCH_TXT, "");
  }

  @Override
  public int initResId() {
    return R.layout.activity_hdk_search;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    // The presenter must be attached before any request is made. initRecyclerView must also run
    // before getHdkSearch, because onHdkSearch uses the adapter.
    presenter = new HdkSearchPresenter();//绑定P
    presenter.attachView(this);

    initEditTxt();
    initSwipeRefreshLayout();
    initRecyclerView();
    // min_id is still 0 here, so this is a fresh first-page search with loading turned on.
    getHdkSearch(true, min_id);
  }

  /**
   * 返回
   */
  @OnClick(R.id.ahs_back) void onBack() {
    finish();
  }

  /**
   * 查询
   */
  @OnClick(R.id.ahs_menu) void onSearch() {
    // Text typed in the field is only used once this view is tapped.
    mSearchTxt = editText.getText().toString().trim();
    min_id = 0;
    getHdkSearch(true, min_id);
  }

  /**
   * 综合
   */
  @OnClick(R.id.ahs_complex) void searchComplex() {
    PopupComplex complex = new PopupComplex(mContext, complex_position);
    complex.setComplexListener(data -> {
      if (data == null) return;

      // The chosen item's sort value becomes both the request sort and the position passed to the
      // next popup.
      complex_position = mSort = data.getSort();
      btnComplex.setTextImage(true, data.getTitle(), 2);
      min_id = 0;
      getHdkSearch(true, min_id);
    });
    complex.showAsDropDown(btnComplex);
    // The highlight moves to the complex button as soon as the popup opens, before any choice is
    // made.
    setBtnState(true, false, false, false, 2, 3, 3, 0);
  }

  /**
   * 销量
   */
  @OnClick(R.id.ahs_sale) void searchSale() {
    // Sales sort alternates between 2 and 3. From any other sort the first tap gives 2 (icon state
    // 5), the next gives 3 (icon state 4), then 2 again.
    if (mSort == 2) {
      mSort = 3;
      setBtnState(false, true, false, false, 1, 4, 3, 0);
    } else {
      mSort = 2;
      setBtnState(false, true, false, false, 1, 5, 3, 0);
    }
    min_id = 0;
    getHdkSearch(true, min_id);
  }

  /**
   * 价格
   */
  @OnClick(R.id.ahs_price) void searchPrice() {
    // Price sort alternates between 5 and 4. From any other sort the first tap gives 5, the next
    // gives 4, and the icon state matches the sort value.
    if (mSort == 5) {
      mSort = 4;
      setBtnState(false, false, true, false, 1, 3, 4, 0);
    } else {
      mSort = 5;
      setBtnState(false, false, true, false, 1, 3, 5, 0);
    }
    min_id = 0;
    getHdkSearch(true, min_id);
  }

  /**
   * 筛选
   */
  @OnClick(R.id.ahs_filter) void searchFilter() {
    PopupFilter filter = new PopupFilter(mContext, filterEnum);
    filter.setFilterListener(data -> {
      if (data == null) return;

      filterEnum = data;
      // Only T_MALL limits the search. T_BAO, T_VIDEO and every other choice send isTmall=0.
      if (this.filterEnum == PopupFilter.FilterEnum.T_MALL) {
        isTmall = 1;
      } else if (this.filterEnum == PopupFilter.FilterEnum.T_BAO) {
        isTmall = 0;
      } else if (this.filterEnum == PopupFilter.FilterEnum.T_VIDEO) {
        isTmall = 0;
      } else {
        isTmall = 0;
      }
      min_id = 0;
      getHdkSearch(true, min_id);
    });
    filter.showAsDropDown(btnFilter);
    // Changing the filter leaves mSort alone, so the current order stays in effect.
    setBtnState(false, false, false, true, 1, 3, 3, 0);
  }

  @Override public void showLoading() {
    show();
  }

  @Override public void hideLoading() {
    hide();
  }

  @Override public void onError(Throwable e) {
    LogUtils.e("HdkSearch-->onError:" + e.toString());
    error();
    // Marks the load-more footer as failed, using the network error text.
    swipeRecyclerView.loadMoreError(0, getString(R.string.error_network));
  }

  @Override public void onHdkSearch(HdkSearch hdkSearch) {
    LogUtils.i("HdkSearch-->onHdkSearch:" + hdkSearch.toString());

    // Callers set the field to 0 before a fresh search. That is how a new query replaces the old
    // results instead of appending to them.
    if (min_id == 0) {
      hdkSearchList.clear();
    }
    List<HdkSearch.Data> data = hdkSearch.getData();
    // The server's cursor is stored for the next load-more before it is known whether this page
    // was empty.
    min_id = hdkSearch.getMin_id();
    hdkSearchList.addAll(hdkSearch.getData());

    // An empty page ends paging, and the pages already in the list stay shown.
    if (data.size() == 0) {
      hdkSearchAdapter.notifyDataSetChanged();
      swipeRecyclerView.loadMoreFinish(true, false);
    } else {//有数据
      hdkSearchAdapter.replaceData(hdkSearchList);
      swipeRecyclerView.loadMoreFinish(false, true);
    }
  }

  /**
   * 搜索框的关键词
   */
  private void initEditTxt() {
    // Prefills the field only when a keyword arrived.
    if (!TextUtils.isEmpty(mSearchTxt)) {
      editText.setText(mSearchTxt);
    }
  }

  /**
   * 重置加载
   */
  private void initSwipeRefreshLayout() {
    swipeRefreshLayout.setOnRefreshListener(() -> {
      // Waits 3000 ms, then clears the list, stops the spinner and reloads the first page with
      // loading turned off.
      swipeRecyclerView.postDelayed(() -> {
        hdkSearchList.clear();
        swipeRefreshLayout.setRefreshing(false);
        min_id = 0;
        getHdkSearch(false, min_id);
      }, 3000);
    });
  }

  /**
   * RecyclerView初始化
   */
  private void initRecyclerView() {
    GridLayoutManager manager = new GridLayoutManager(mContext, 2);
    swipeRecyclerView.setLayoutManager(manager);// 布局管理器。
    hdkSearchAdapter = new HdkSearchAdapter(mContext, hdkSearchList, R.layout.hdk_goods_item);
    swipeRecyclerView.setAdapter(hdkSearchAdapter);

    swipeRecyclerView.useDefaultLoadMore();
    // Load-more sends the cursor from the last response without resetting it, so onHdkSearch
    // appends the new page.
    swipeRecyclerView.setLoadMoreListener(() -> {
      getHdkSearch(false, min_id);
    });

    hdkSearchAdapter.setSearchListener(data -> {
      if (data != null) {
        String itemid = data.getItemid();
        String couponurl = data.getCouponurl();
        // The item id and the coupon URL must both be non-empty. Otherwise, as with a null item,
        // only the no-coupon toast appears.
        if (!TextUtils.isEmpty(itemid) && !TextUtils.isEmpty(couponurl)) {
          HdkDetail hdkDetail = new HdkDetail();
          HdkDetail.Data detailData = new HdkDetail.Data();
          detailData.setItemid(itemid);
          detailData.setCouponurl(couponurl);
          hdkDetail.setData(detailData);

          // The detail object passed under HdkDetailActivity.HDK_DETAIL carries only the item id
          // and the coupon URL.
          goAction(HdkDetailActivity.class, HdkDetailActivity.HDK_DETAIL, hdkDetail);
        } else {
          ToastUtils.toast(mContext, R.string.no_coupon);
        }
      } else {
        ToastUtils.toast(mContext, R.string.no_coupon);
      }
    });
  }

  /**
   * 设置按钮状态
   *
   * @param isSelected1 是否被选中
   * @param isSelected2 是否被选中
   * @param isSelected3 是否被选中
   * @param isSelected4 是否被选中
   * @param state1 按钮图标状态
   * @param state2 按钮图标状态
   * @param state3 按钮图标状态
   * @param state4 按钮图标状态
   */
  private void setBtnState(boolean isSelected1, boolean isSelected2, boolean isSelected3, boolean isSelected4, int state1,
      int state2, int state3, int state4) {
    // Each button gets the selected flag and icon state in the same position in the parameter
    // list.
    btnComplex.setTextImage(isSelected1, state1);
    btnSale.setTextImage(isSelected2, state2);
    btnPrice.setTextImage(isSelected3, state3);
    btnFilter.setTextImage(isSelected4, state4);
  }

  /**
   * 发起搜索请求
   */
  private void getHdkSearch(boolean isLoading, int min_id) {

    // With an empty keyword nothing is sent and the list is left as it is. This also covers the
    // first load when no keyword was passed in.
    if (TextUtils.isEmpty(mSearchTxt)) {
      ToastUtils.toast(mContext, R.string.search_is_empty);
      return;
    }

    LogUtils.i("HdkSearch-->getHdkSearch:[mSearchTxt:" + mSearchTxt + "][mSort:" + mSort + "][isTmall:" + isTmall + "]");

    // The parameter min_id is sent, not the field. Callers pass the field, after resetting it to 0
    // where a fresh search is needed.
    NetHeader netHeader = new NetHeader(mContext);
    netHeader.setLoading(isLoading);
    netHeader.setSort(mSort);
    netHeader.setIs_tmall(isTmall);
    netHeader.setMin_id(min_id);
    netHeader.setKeyword(mSearchTxt);
    presenter.hdkSearch(netHeader);
  }
}
