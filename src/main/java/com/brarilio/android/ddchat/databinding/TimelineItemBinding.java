/*
 * Declares the single text view handle of the timeline layout. It inflates ddchat_timeline_item
 * through ViewDataBinding.inflateInternal and casts the result to this type.
 */
package com.brarilio.android.ddchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brarilio.android.ddchat.R;

public abstract class TimelineItemBinding extends ViewDataBinding {
  /**
   * The subclass supplies the one view, which is stored once in a final field.
   */
  protected TimelineItemBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      TextView timelineText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timelineText = timelineText;
  }
  public final TextView timelineText;
  public static TimelineItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the component from androidx.databinding.DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static TimelineItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast relies on the mapper's tag check for this layout, which constructs
    // TimelineItemBindingImpl.
    return (TimelineItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ddchat_timeline_item, root, attachToRoot, component);
  }
}
