/*
 * Declares the single text view handle of the admin message layout. It inflates
 * ddchat_message_admin_item through ViewDataBinding.inflateInternal and casts the result.
 */
package com.brarilio.android.ddchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brarilio.android.ddchat.R;

public abstract class MessageAdminItemBinding extends ViewDataBinding {
  /**
   * The only view passed in by the subclass is stored once, in a final field.
   */
  protected MessageAdminItemBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      TextView adminMessageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adminMessageText = adminMessageText;
  }
  public final TextView adminMessageText;
  public static MessageAdminItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the component from androidx.databinding.DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static MessageAdminItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast relies on the mapper having matched this layout's root tag.
    return (MessageAdminItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ddchat_message_admin_item, root, attachToRoot, component);
  }
}
