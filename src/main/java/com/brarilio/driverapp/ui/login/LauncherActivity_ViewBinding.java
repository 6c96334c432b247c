/*
 * Looks up the launcher screen's views under source and stores them in the activity's fields, and
 * sends clicks on the cancel button to onCancelButtonClick. unbind undoes this and can run only
 * once.
 */
package com.brarilio.driverapp.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  private View viewCancelButton;

  /**
   * Each lookup throws if source lacks the id, and the message names the field, so a layout
   * without one of these views fails here instead of leaving a null field.
   */
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;

    View view;
    target.versionTag = Utils.findRequiredViewAsType(source, R.id.version_tag, "field 'versionTag'", TextView.class);
    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.launch_title, "field 'screenTitle'", TextView.class);
    target.logo = Utils.findRequiredView(source, R.id.image_logo, "field 'logo'");
    target.userInterface = Utils.findRequiredView(source, R.id.user_interface, "field 'userInterface'");
    target.progressMessage = Utils.findRequiredViewAsType(source, R.id.progress_message, "field 'progressMessage'", TextView.class);
    target.progressButton = Utils.findRequiredViewAsType(source, R.id.progress_button, "field 'progressButton'", Button.class);
    target.clearAppButton = Utils.findRequiredViewAsType(source, R.id.clear_app_button, "field 'clearAppButton'", Button.class);
    // The cancel view is found once, cast for the field, and kept in viewCancelButton so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelLoginButton' and method 'onCancelButtonClick'");
    target.cancelLoginButton = Utils.castView(view, R.id.cancel_button, "field 'cancelLoginButton'", Button.class);
    viewCancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    LauncherActivity target = this.target;
    // After a first unbind, target is null, so a second call throws instead of clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTag = null;
    target.screenTitle = null;
    target.logo = null;
    target.userInterface = null;
    target.progressMessage = null;
    target.progressButton = null;
    target.clearAppButton = null;
    target.cancelLoginButton = null;

    // The listener captures target, so removing it releases the activity from the button.
    viewCancelButton.setOnClickListener(null);
    viewCancelButton = null;
  }
}
