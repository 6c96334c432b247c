/*
 * Stores the login screen's views in the activity's fields and wires their events to its handlers:
 * clicks on the header, login, signup and forgot-password views, focus changes on the email field,
 * and editor actions on the password field. Every view that gets a listener is also kept in a
 * private field. unbind needs those references to detach each listener, and it can run only once.
 */
package com.brarilio.driverapp.ui.login;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;
import com.google.android.material.textfield.TextInputLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewHeader;

  private View viewEditEmail;

  private View viewEditPassword;

  private View viewLoginButton;

  private View viewSignupButton;

  private View viewForgotPassword;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.versionTag = Utils.findRequiredViewAsType(source, R.id.version_tag, "field 'versionTag'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.root, "field 'rootView'");
    // The header is stored in viewLogo as a LogoAnimatedView, so the cast throws if the layout
    // puts another view type at this id.
    view = Utils.findRequiredView(source, R.id.header, "field 'viewLogo' and method 'onLogoClick'");
    target.viewLogo = Utils.castView(view, R.id.header, "field 'viewLogo'", LogoAnimatedView.class);
    viewHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_email, "field 'editEmail' and method 'onEditEmailFocusChange'");
    target.editEmail = Utils.castView(view, R.id.edit_email, "field 'editEmail'", EditText.class);
    viewEditEmail = view;
    // Focus changes are not debounced. Every gain or loss of focus reaches onEditEmailFocusChange
    // with the new hasFocus value.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onEditEmailFocusChange(hasFocus);
      }
    });
    // The password field's editor action, such as the keyboard's done key, is passed to
    // onCredentialsEnterDone with its action id and key event.
    view = Utils.findRequiredView(source, R.id.edit_password, "field 'editPassword' and method 'onCredentialsEnterDone'");
    target.editPassword = Utils.castView(view, R.id.edit_password, "field 'editPassword'", EditText.class);
    viewEditPassword = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The boolean goes back to TextView. True marks the action as handled.
        return target.onCredentialsEnterDone(actionId, event);
      }
    });
    target.passwordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.password_text_layout, "field 'passwordTextInputLayout'", TextInputLayout.class);
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.email_text_layout, "field 'emailTextInputLayout'", TextInputLayout.class);
    // The login, signup and forgot-password views have no activity field, only a click handler.
    // The View is kept here so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onClickLogin'");
    viewLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_button, "method 'onClickRegister'");
    viewSignupButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password, "method 'onClickForgotPwd'");
    viewForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickForgotPwd();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTag = null;
    target.rootView = null;
    target.viewLogo = null;
    target.editEmail = null;
    target.editPassword = null;
    target.passwordTextInputLayout = null;
    target.emailTextInputLayout = null;

    viewHeader.setOnClickListener(null);
    viewHeader = null;
    // Every listener is removed as well as nulled, because each anonymous listener captures the
    // activity, and the views would otherwise keep that reference.
    viewEditEmail.setOnFocusChangeListener(null);
    viewEditEmail = null;
    ((TextView) viewEditPassword).setOnEditorActionListener(null);
    viewEditPassword = null;
    viewLoginButton.setOnClickListener(null);
    viewLoginButton = null;
    viewSignupButton.setOnClickListener(null);
    viewSignupButton = null;
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
  }
}
