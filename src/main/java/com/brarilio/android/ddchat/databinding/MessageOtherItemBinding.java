/*
 * Declares typed handles to a barrier and two text views, the message and the seen-at text, in the
 * message-other-item layout. Inflation goes through ViewDataBinding.inflateInternal with
 * ddchat_message_other_item, and the result is cast to this type.
 */
package com.brarilio.android.ddchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.brarilio.android.ddchat.R;

public abstract class MessageOtherItemBinding extends ViewDataBinding {
  /**
   * Views arrive from the subclass in parameter order, and each final handle is set once.
   */
  protected MessageOtherItemBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      Barrier bottomBarrier, TextView messageOtherMessage, TextView messageOtherSeenat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.messageOtherMessage = messageOtherMessage;
    this.messageOtherSeenat = messageOtherSeenat;
  }
  public final Barrier bottomBarrier;
  public final TextView messageOtherMessage;
  public final TextView messageOtherSeenat;
  public static MessageOtherItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the component from androidx.databinding.DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This overload takes the component as a plain Object and passes it on unchanged.
   */
  @Deprecated
  public static MessageOtherItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast depends on the mapper matching this layout's root tag. Otherwise it throws first.
    return (MessageOtherItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ddchat_message_other_item, root, attachToRoot, component);
  }
}
