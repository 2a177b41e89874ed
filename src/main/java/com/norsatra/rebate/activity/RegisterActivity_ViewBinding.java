/*
 * Connects a RegisterActivity to its layout. The toolbar, the three input fields and the agreement
 * text view are found by id and stored into the activity. Clicks on the agreement text, back
 * button and submit button call the activity's protocol, back and submit methods. The three
 * clicked views are kept in this object so unbind can detach their listeners after clearing the
 * activity's fields. Lookups throw on a missing id or a wrong view type, and unbind works once and
 * then throws.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound and nulled by unbind, which checks it to reject a second call.
   */
  private RegisterActivity target;

  private View viewProtocol;

  private View viewBack;

  private View viewSubmit;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the activity's whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A view with a matching id but a class other than EdtClear makes this lookup throw.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.register_toolbar, "field 'mToolbar'", Toolbar.class);
    target.edtNickname = Utils.findRequiredViewAsType(source, R.id.register_nickname, "field 'edtNickname'", EdtClear.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'edtPassword'", EdtClear.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'edtPhone'", EdtClear.class);
    // The agreement text is both a field and a click target, so it is found once and cast to
    // TextView for the field, and the same reference is kept for removing the listener.
    view = Utils.findRequiredView(source, R.id.register_agree_protocol, "field 'tvAgreeProtocol' and method 'protocol'");
    target.tvAgreeProtocol = Utils.castView(view, R.id.register_agree_protocol, "field 'tvAgreeProtocol'", TextView.class);
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Submit has no field on the activity; this binding holds its only reference.
    view = Utils.findRequiredView(source, R.id.register_submit, "method 'submit'");
    viewSubmit = view;
    // Debouncing ignores a second tap that comes right after a handled one, so a double tap runs
    // the validation and save once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A null target here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.edtNickname = null;
    target.edtPassword = null;
    target.edtPhone = null;
    target.tvAgreeProtocol = null;

    // Each listener captures the activity, so removing them lets the activity be released along
    // with its views.
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
