/*
 * Abstract binding that exposes seven views of a channel cover layout as public final fields, so
 * callers reach them directly instead of looking them up by id. A subclass resolves the views and
 * passes them in. The fields are set once in the constructor and never change, so a binding stays
 * tied to one inflated view tree.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ChannelCoverBinding extends ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatButton button;

  public final androidx.appcompat.widget.AppCompatImageView coverIcon;

  public final android.widget.LinearLayout container;

  public final com.sendbird.uikit.widgets.ChannelCoverView coverView;

  public final androidx.appcompat.widget.AppCompatTextView titleText;

  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  public final androidx.appcompat.widget.AppCompatTextView countText;


  /**
   * Takes views that the subclass has already cast and stores each one in the field of the same
   * name; _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected ChannelCoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatButton button, androidx.appcompat.widget.AppCompatImageView coverIcon, android.widget.LinearLayout container, com.sendbird.uikit.widgets.ChannelCoverView coverView, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView subtitleText, androidx.appcompat.widget.AppCompatTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);

    this.button = button;
    this.coverIcon = coverIcon;
    this.container = container;
    this.coverView = coverView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }
}
