/*
 * Ties a PrivacyActivity to its layout. It finds the title and content text views and stores them
 * into the activity, and routes clicks on the toolbar back button to the activity's back method.
 * The back view is held here so unbind can detach its listener. unbind also clears the activity's
 * fields and can run only once.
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

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  private View viewBack;

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing from the layout or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.disclaimer_content, "field 'tvContent'", TextView.class);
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
    PrivacyActivity target = this.target;
    // A second unbind fails here, before it could touch viewBack, which is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
