/*
 * Abstract base that stores an AppBarView and a ChannelSettingsView as public final fields after
 * passing the binding component, root and local field count to ViewDataBinding; a subclass
 * supplies both views.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ChannelSettingsScreenBinding extends ViewDataBinding {
  public final com.sendbird.uikit.widgets.AppBarView appBar;

  public final com.sendbird.uikit.widgets.ChannelSettingsView settingsView;

  protected ChannelSettingsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.sendbird.uikit.widgets.AppBarView appBar,
      com.sendbird.uikit.widgets.ChannelSettingsView settingsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.settingsView = settingsView;
  }
}
