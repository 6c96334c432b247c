/*
 * Abstract base holding the views of a user message row as public final fields: a Barrier, two
 * ConstraintLayout containers, two View dividers, a MyMessageStatusView, a FrameLayout reaction
 * container with an EmojiReactionListView, an AutoLinkTextView and a time text view. A subclass
 * casts these from the inflated layout; the constructor forwards the component, root and local
 * field count to ViewDataBinding and stores each view unchanged.
 */
package com.sendbird.uikit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.widgets.AutoLinkTextView;
import com.sendbird.uikit.widgets.EmojiReactionListView;
import com.sendbird.uikit.widgets.MyMessageStatusView;

public abstract class MyUserMessageBaseBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final ConstraintLayout contentLayout;

  public final View divider;

  public final MyMessageStatusView statusView;

  public final View bottomDivider;

  public final FrameLayout reactionContainer;

  public final ConstraintLayout bodyLayout;

  public final EmojiReactionListView reactionListView;

  public final AutoLinkTextView messageText;

  public final AppCompatTextView timeText;

  /**
   * All ten views arrive in field order; divider and bottomDivider are both typed View, so
   * swapping them would compile without error.
   */
  protected MyUserMessageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout contentLayout, View divider,
      MyMessageStatusView statusView, View bottomDivider, FrameLayout reactionContainer,
      ConstraintLayout bodyLayout, EmojiReactionListView reactionListView,
      AutoLinkTextView messageText, AppCompatTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.statusView = statusView;
    this.bottomDivider = bottomDivider;
    this.reactionContainer = reactionContainer;
    this.bodyLayout = bodyLayout;
    this.reactionListView = reactionListView;
    this.messageText = messageText;
    this.timeText = timeText;
  }
}
