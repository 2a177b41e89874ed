/*
 * Binds a WebActivity to its layout. The title text view and the BridgeWebView are found by id and
 * stored in the activity, and clicks on the toolbar back button are forwarded to the activity's
 * back method. The back view is held so unbind can remove its listener once the activity's fields
 * are cleared; unbind then refuses a second call.
 */
package com.norsatra.rebate.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.norsatra.rebate.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View viewBack;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    // Throws if the id is absent or the view is not a BridgeWebView, so the activity never
    // receives a null web view.
    target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.bridge_web_view, "field 'bridgeWebView'", BridgeWebView.class);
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
    WebActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.bridgeWebView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
