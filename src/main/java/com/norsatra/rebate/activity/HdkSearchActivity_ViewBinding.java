/*
 * Binds the search screen's views to HdkSearchActivity fields and connects six clickable views to
 * its handlers. The four sort and filter buttons serve as both fields and click targets, so each
 * is found once, cast to ClassifyButton and given a listener. The back and search views only get
 * listeners. Every clickable view is also kept here so that unbind, after clearing the activity's
 * fields, can detach its listener.
 */
package com.norsatra.rebate.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsatra.rebate.R;
import com.norsatra.rebate.widget.ClassifyButton;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HdkSearchActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, so a second unbind throws.
   */
  private HdkSearchActivity target;

  private View viewComplex;

  private View viewSale;

  private View viewPrice;

  private View viewFilter;

  private View viewBack;

  private View viewMenu;

  @UiThread
  public HdkSearchActivity_ViewBinding(HdkSearchActivity target) {
    // Searches from the window's decor view, so all ids must be in the activity's inflated
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HdkSearchActivity_ViewBinding(final HdkSearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view is of the wrong type, and the message names the
    // field.
    target.editText = Utils.findRequiredViewAsType(source, R.id.ahs_edit_text, "field 'editText'", EditText.class);
    // The quoted text names both the field and the method, so an error for a missing view points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.ahs_complex, "field 'btnComplex' and method 'searchComplex'");
    // Fails if the view under ahs_complex is not a ClassifyButton.
    target.btnComplex = Utils.castView(view, R.id.ahs_complex, "field 'btnComplex'", ClassifyButton.class);
    viewComplex = view;
    // The listener captures target, so the view keeps the activity reachable until unbind removes
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchComplex();
      }
    });
    view = Utils.findRequiredView(source, R.id.ahs_sale, "field 'btnSale' and method 'searchSale'");
    target.btnSale = Utils.castView(view, R.id.ahs_sale, "field 'btnSale'", ClassifyButton.class);
    viewSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchSale();
      }
    });
    view = Utils.findRequiredView(source, R.id.ahs_price, "field 'btnPrice' and method 'searchPrice'");
    target.btnPrice = Utils.castView(view, R.id.ahs_price, "field 'btnPrice'", ClassifyButton.class);
    viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.ahs_filter, "field 'btnFilter' and method 'searchFilter'");
    target.btnFilter = Utils.castView(view, R.id.ahs_filter, "field 'btnFilter'", ClassifyButton.class);
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchFilter();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ahs_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.ahs_recycler_view, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
    // The back and search views have no activity field. Only the references kept here reach them.
    view = Utils.findRequiredView(source, R.id.ahs_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ahs_menu, "method 'onSearch'");
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HdkSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.btnComplex = null;
    target.btnSale = null;
    target.btnPrice = null;
    target.btnFilter = null;
    target.swipeRefreshLayout = null;
    target.swipeRecyclerView = null;

    // Removing each listener after the fields are cleared leaves no view holding the activity
    // through its listener.
    viewComplex.setOnClickListener(null);
    viewComplex = null;
    viewSale.setOnClickListener(null);
    viewSale = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
  }
}
