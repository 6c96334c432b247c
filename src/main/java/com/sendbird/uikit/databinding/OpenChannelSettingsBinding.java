/*
 * Abstract binding that exposes an AppBarView and an OpenChannelSettingsView as public final
 * fields, both assigned once in the constructor from views a subclass resolves.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.widgets.AppBarView;
import com.sendbird.uikit.widgets.OpenChannelSettingsView;

public abstract class OpenChannelSettingsBinding extends ViewDataBinding {

  public final AppBarView appBar;

  public final OpenChannelSettingsView channelSettings;


  protected OpenChannelSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, OpenChannelSettingsView channelSettings) {
    super(_bindingComponent, _root, _localFieldCount);

    this.appBar = appBar;
    this.channelSettings = channelSettings;
  }
}
