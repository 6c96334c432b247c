/*
 * Abstract binding for a message list screen that exposes six views as public final fields. These
 * are the PagerRecyclerView list, a scroll-to-bottom icon, a typing indicator, and a tooltip made
 * of a layout, an icon and a text. A subclass resolves the views and passes them in once, through
 * the constructor.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MessageListBinding extends ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatImageView scrollBottomIcon;

  public final androidx.appcompat.widget.AppCompatImageView tooltipIcon;

  public final com.sendbird.uikit.widgets.PagerRecyclerView messageList;

  public final androidx.appcompat.widget.AppCompatTextView tooltipText;

  public final androidx.appcompat.widget.AppCompatTextView typingIndicator;

  public final android.widget.LinearLayout tooltipLayout;


  /**
   * Stores each view in the field of the same name and checks none of them for null.
   */
  protected MessageListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatImageView scrollBottomIcon, androidx.appcompat.widget.AppCompatImageView tooltipIcon, com.sendbird.uikit.widgets.PagerRecyclerView messageList, androidx.appcompat.widget.AppCompatTextView tooltipText, androidx.appcompat.widget.AppCompatTextView typingIndicator, android.widget.LinearLayout tooltipLayout) {
    super(_bindingComponent, _root, _localFieldCount);

    this.scrollBottomIcon = scrollBottomIcon;
    this.tooltipIcon = tooltipIcon;
    this.messageList = messageList;
    this.tooltipText = tooltipText;
    this.typingIndicator = typingIndicator;
    this.tooltipLayout = tooltipLayout;
  }
}
