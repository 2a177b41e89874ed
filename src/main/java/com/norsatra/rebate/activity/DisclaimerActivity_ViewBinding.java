/*
 * Wires DisclaimerActivity to its layout: it looks up the title and content text views and the
 * back button by id, failing if any is missing, and routes back clicks through a debouncing
 * listener to target.back(). unbind reverses this and may be called only once.
 */
package com.norsatra.rebate.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsatra.rebate.R;

public class DisclaimerActivity_ViewBinding implements Unbinder {
  private DisclaimerActivity target;

  private View toolbarBackView;

  @UiThread
  public DisclaimerActivity_ViewBinding(DisclaimerActivity target) {
    // Delegates with the decor view as root, so the content view must be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisclaimerActivity_ViewBinding(final DisclaimerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.disclaimer_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'back'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisclaimerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;

    // Detaching the listener drops its reference to the activity, along with the cleared fields.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
