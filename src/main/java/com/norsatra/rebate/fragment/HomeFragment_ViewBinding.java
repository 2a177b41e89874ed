/*
 * Connects HomeFragment's annotated fields and click handlers to the views in its inflated layout.
 * The constructor looks up each view by id under the given root and fills the eight view fields.
 * It also attaches to each of the ten clickable views a debouncing listener that calls the
 * matching fragment method. Those clickable views are kept so unbind can detach the listeners and
 * null every field again. A second unbind throws.
 */
package com.norsatra.rebate.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsatra.rebate.R;
import com.norsatra.rebate.widget.MyViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. It becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * This field and the nine after it are held only so unbind can remove the listener set on each
   * view.
   */
  private View viewSearch;

  private View viewIcon1;

  private View viewIcon2;

  private View viewIcon3;

  private View viewIcon4;

  private View viewIcon5;

  private View viewMiddle1;

  private View viewMiddle2;

  private View viewMiddle3;

  private View viewMiddle4;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent or
    // the view has another type. A layout change therefore fails here rather than as a later null.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.fh_edit_text, "field 'edtSearch'", EditText.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.fh_banner, "field 'bannerLayout'", Banner.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fh_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.scrollIndicatorView = Utils.findRequiredViewAsType(source, R.id.fh_indicator, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
    target.lltIconContainer = Utils.findRequiredViewAsType(source, R.id.lhi_container, "field 'lltIconContainer'", LinearLayout.class);
    target.lltMiddleContainer = Utils.findRequiredViewAsType(source, R.id.lhm_container, "field 'lltMiddleContainer'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fh_viewpager, "field 'viewPager'", MyViewPager.class);
    // Click handlers do not need the view's type, so only its presence is checked.
    view = Utils.findRequiredView(source, R.id.fh_search, "method 'search'");
    viewSearch = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.lhi_icon_1, "method 'icon_1'");
    viewIcon1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.icon_1();
      }
    });
    view = Utils.findRequiredView(source, R.id.lhi_icon_2, "method 'icon_2'");
    viewIcon2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.icon_2();
      }
    });
    view = Utils.findRequiredView(source, R.id.lhi_icon_3, "method 'icon_3'");
    viewIcon3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.icon_3();
      }
    });
    view = Utils.findRequiredView(source, R.id.lhi_icon_4, "method 'icon_4'");
    viewIcon4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.icon_4();
      }
    });
    view = Utils.findRequiredView(source, R.id.lhi_icon_5, "method 'icon_5'");
    viewIcon5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.icon_5();
      }
    });
    view = Utils.findRequiredView(source, R.id.lhm_middle_1, "method 'middle_1'");
    viewMiddle1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.middle_1();
      }
    });
    view = Utils.findRequiredView(source, R.id.lhm_middle_2, "method 'middle_2'");
    viewMiddle2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.middle_2();
      }
    });
    view = Utils.findRequiredView(source, R.id.lhm_middle_3, "method 'middle_3'");
    viewMiddle3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.middle_3();
      }
    });
    view = Utils.findRequiredView(source, R.id.lhm_middle_4, "method 'middle_4'");
    viewMiddle4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.middle_4();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A repeated call throws instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so from this point the binding counts as unbound.
    this.target = null;

    // Nulling the fields releases the views while the fragment object lives on. HomeFragment's
    // null checks on smartRefreshLayout and viewPager cover this state.
    target.edtSearch = null;
    target.bannerLayout = null;
    target.smartRefreshLayout = null;
    target.nestedScrollView = null;
    target.scrollIndicatorView = null;
    target.lltIconContainer = null;
    target.lltMiddleContainer = null;
    target.viewPager = null;

    // Removing each listener drops that view's reference to the fragment held through the
    // anonymous listener.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewIcon1.setOnClickListener(null);
    viewIcon1 = null;
    viewIcon2.setOnClickListener(null);
    viewIcon2 = null;
    viewIcon3.setOnClickListener(null);
    viewIcon3 = null;
    viewIcon4.setOnClickListener(null);
    viewIcon4 = null;
    viewIcon5.setOnClickListener(null);
    viewIcon5 = null;
    viewMiddle1.setOnClickListener(null);
    viewMiddle1 = null;
    viewMiddle2.setOnClickListener(null);
    viewMiddle2 = null;
    viewMiddle3.setOnClickListener(null);
    viewMiddle3 = null;
    viewMiddle4.setOnClickListener(null);
    viewMiddle4 = null;
  }
}
