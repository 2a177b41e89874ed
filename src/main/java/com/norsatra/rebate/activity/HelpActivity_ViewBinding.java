/*
 * Binds the toolbar title view into HelpActivity and routes taps on the toolbar back view to its
 * back method through a debounced listener. unbind clears the field and the listener, and throws
 * if it is called a second time.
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

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View viewBack;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // Uses the window's decor view as root, so toolbar_title and toolbar_back must both be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'back'");
    viewBack = view;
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
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
