/*
 * Binds the toolbar activity's layout views into its fields from a source view and clears them
 * again on unbind. The constructor fills the fields and unbind nulls them. Unbind can succeed once
 * per binding, because a second call throws instead of doing nothing.
 */
package com.brarilio.driverapp.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class AbstractToolbarActivity_ViewBinding implements Unbinder {
  private AbstractToolbarActivity target;

  public AbstractToolbarActivity_ViewBinding(AbstractToolbarActivity target, View source) {
    this.target = target;

    // fragment is looked up as optional, so a layout without it leaves fragmentContainer null
    // instead of failing. The four required lookups below throw if their view is missing.
    target.fragmentContainer = Utils.findOptionalViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.snackbarContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.progressContainer = Utils.findRequiredViewAsType(source, R.id.progress_container, "field 'progressContainer'", ViewGroup.class);
    target.progressMessage = Utils.findRequiredViewAsType(source, R.id.progress_message, "field 'progressMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    AbstractToolbarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
    target.toolbar = null;
    target.snackbarContainer = null;
    target.progressContainer = null;
    target.progressMessage = null;
  }
}
