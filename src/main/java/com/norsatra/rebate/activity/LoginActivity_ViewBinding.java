/*
 * Wires a LoginActivity to its layout. The constructor looks up each required view by id, stores
 * the typed ones into the activity's fields, and attaches click listeners that forward to the
 * activity's register, submit, protocol and back methods. The four clicked views are kept in this
 * object's own fields so that unbind can later detach their listeners. Lookups run against the
 * window's decor view or a given source view, so the activity's content view must already be set.
 * A second unbind throws, because the target field also marks whether the binding is still live.
 */
package com.norsatra.rebate.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsatra.rebate.R;
import com.norsatra.rebate.widget.EdtClear;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; non-null from construction until unbind, which clears it so a second unbind
   * call fails fast.
   */
  private LoginActivity target;

  private View viewRegister;

  private View viewSubmit;

  private View viewProtocol;

  private View viewBack;

  /**
   * Searches the whole activity window, so every id below must already exist in the content view
   * set on it.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view is of another type, rather than leaving the field null.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.login_toolbar, "field 'mToolbar'", Toolbar.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'edtPhone'", EdtClear.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'edtPassword'", EdtClear.class);
    // The register view is both a field and a click target, so it is looked up once untyped and
    // then cast, and the same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.login_register, "field 'tvRegister' and method 'register'");
    target.tvRegister = Utils.castView(view, R.id.login_register, "field 'tvRegister'", TextView.class);
    viewRegister = view;
    // The debouncing listener ignores a repeat click that comes right after one it has handled, so
    // a quick double tap calls register once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_submit, "field 'tvSubmit' and method 'submit'");
    target.tvSubmit = Utils.castView(view, R.id.login_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_agree_protocol, "field 'tvAgreeProtocol' and method 'protocol'");
    target.tvAgreeProtocol = Utils.castView(view, R.id.login_agree_protocol, "field 'tvAgreeProtocol'", TextView.class);
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protocol();
      }
    });
    // The back view has only a click handler and no activity field, so this binding holds the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.login_back, "method 'back'");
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
    LoginActivity target = this.target;
    // A null target means unbind already ran; the exception makes a double unbind visible instead
    // of dereferencing the view fields that were nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields leaves the view tree reachable only through the window once
    // the binding is undone.
    target.mToolbar = null;
    target.edtPhone = null;
    target.edtPassword = null;
    target.tvRegister = null;
    target.tvSubmit = null;
    target.tvAgreeProtocol = null;

    // Listeners are removed because each anonymous listener captures the activity; leaving them
    // would keep the activity referenced from its views.
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
