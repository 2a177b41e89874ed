/*
 * Butter Knife view binder for TBKRushFragment. The constructor fills the fragment's four view
 * fields by id from the inflated layout, and unbind sets them back to null. findRequiredViewAsType
 * throws if a view is missing or has another type, so the layout must contain all four ids. Unbind
 * works once; a second call throws because target is already null.
 */
package com.norsatra.rebate.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsatra.rebate.R;
import com.norsatra.rebate.widget.MyViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class TBKRushFragment_ViewBinding implements Unbinder {
  private TBKRushFragment target;

  @UiThread
  public TBKRushFragment_ViewBinding(TBKRushFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ftr_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.scrollIndicatorView = Utils.findRequiredViewAsType(source, R.id.ftr_indicator, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.ftr_viewpager, "field 'viewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TBKRushFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail instead of running twice.
    this.target = null;

    target.smartRefreshLayout = null;
    target.nestedScrollView = null;
    target.scrollIndicatorView = null;
    target.viewPager = null;
  }
}
