/*
 * Abstract base that keeps one AppCompatTextView, titleText, as a public final field after passing
 * the binding component, root and local field count to ViewDataBinding.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBaseBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  protected SimpleTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
