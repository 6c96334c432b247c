/*
 * Declares typed handles to the nine views of an inbox row layout: a channel cover view, an image
 * view, six text views and a barrier. Inflation goes through ViewDataBinding.inflateInternal with
 * ddchat_inbox_item, and the result is cast to this type. The Impl subclass supplies the views
 * found by id.
 */
package com.brarilio.android.ddchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.brarilio.android.ddchat.R;
import com.sendbird.uikit.widgets.ChannelCoverView;

public abstract class InboxItemBinding extends ViewDataBinding {
  /**
   * The parameters are ordered by name, from bottomBarrier to tvUpdatedAt. The Impl's casts must
   * follow this order, not the order of the view ids.
   */
  protected InboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      Barrier bottomBarrier, ChannelCoverView ivChannelCover, ImageView ivPushEnabledIcon,
      TextView tvLastMessage, TextView tvMemberCount, TextView tvOrderStatus, TextView tvTitle,
      TextView tvUnreadCount, TextView tvUpdatedAt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.ivChannelCover = ivChannelCover;
    this.ivPushEnabledIcon = ivPushEnabledIcon;
    this.tvLastMessage = tvLastMessage;
    this.tvMemberCount = tvMemberCount;
    this.tvOrderStatus = tvOrderStatus;
    this.tvTitle = tvTitle;
    this.tvUnreadCount = tvUnreadCount;
    this.tvUpdatedAt = tvUpdatedAt;
  }
  /**
   * All nine handles are final and are set once, in the constructor.
   */
  public final Barrier bottomBarrier;
  public final ChannelCoverView ivChannelCover;
  public final ImageView ivPushEnabledIcon;
  public final TextView tvLastMessage;
  public final TextView tvMemberCount;
  public final TextView tvOrderStatus;
  public final TextView tvTitle;
  public final TextView tvUnreadCount;
  public final TextView tvUpdatedAt;
  public static InboxItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the component from androidx.databinding.DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static InboxItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast depends on the mapper recognising ddchat_inbox_item and its root tag. Otherwise the
    // mapper throws before returning.
    return (InboxItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ddchat_inbox_item, root, attachToRoot, component);
  }
}
