/*
 * Abstract data-binding base that holds three protected variable slots, of types f1, j0 and
 * MessageHandler, for subclasses to fill; its constructor only forwards its arguments to
 * ViewDataBinding.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseMessageBinding extends ViewDataBinding {

  protected com.sendbird.android.f1 channel;
  protected com.sendbird.android.j0 message;
  protected com.sendbird.uikit.model.MessageHandler fileData;

  protected BaseMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }
}
