/*
 * Declares typed handles to a LinearLayout for the failed status and two text views, the message
 * and the seen-at text, in the message-self-item layout. This layout has no barrier handle, unlike
 * the message-other layout. Inflation uses ViewDataBinding.inflateInternal with
 * ddchat_message_self_item.
 */
package com.brarilio.android.ddchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brarilio.android.ddchat.R;

public abstract class MessageSelfItemBinding extends ViewDataBinding {
  /**
   * The three views come from the subclass in this order and are stored once in final fields.
   */
  protected MessageSelfItemBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      LinearLayout messageSelfFailedStatus, TextView messageSelfMessage, TextView messageSelfSeenat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageSelfFailedStatus = messageSelfFailedStatus;
    this.messageSelfMessage = messageSelfMessage;
    this.messageSelfSeenat = messageSelfSeenat;
  }
  public final LinearLayout messageSelfFailedStatus;
  public final TextView messageSelfMessage;
  public final TextView messageSelfSeenat;
  public static MessageSelfItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the component from androidx.databinding.DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static MessageSelfItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast holds only when the mapper has built a subclass for this layout after checking its
    // root tag.
    return (MessageSelfItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ddchat_message_self_item, root, attachToRoot, component);
  }
}
