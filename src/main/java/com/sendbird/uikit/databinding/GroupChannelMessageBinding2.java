/*
 * Abstract binding for a group channel message row that exposes twelve views as public final
 * fields. These are two ConstraintLayout barriers, the content, message and bubble containers,
 * left and right icons, a divider, an emoji reaction list, and the time, name and message text
 * views. The fields are final and are assigned only in the constructor, so one binding object
 * stays tied to one inflated view tree. The class declares no variable slots.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GroupChannelMessageBinding2 extends ViewDataBinding {

  /**
   * A ConstraintLayout Barrier draws nothing; other views are positioned against the edge of the
   * views it references.
   */
  public final androidx.constraintlayout.widget.Barrier topBarrier;

  public final androidx.constraintlayout.widget.Barrier bottomBarrier;

  public final android.widget.LinearLayout contentLayout;

  public final androidx.constraintlayout.widget.ConstraintLayout messageLayout;

  public final android.view.View divider;

  public final androidx.appcompat.widget.AppCompatImageView leftIcon;

  public final androidx.appcompat.widget.AppCompatImageView rightIcon;

  public final androidx.constraintlayout.widget.ConstraintLayout bubbleLayout;

  public final com.sendbird.uikit.widgets.EmojiReactionListView reactionList;

  public final androidx.appcompat.widget.AppCompatTextView timeText;

  public final androidx.appcompat.widget.AppCompatTextView nameText;

  public final androidx.appcompat.widget.AppCompatTextView messageText;


  /**
   * Each argument goes straight into the field of the same name; the component, root and local
   * field count go to super unchanged.
   */
  protected GroupChannelMessageBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.Barrier topBarrier, androidx.constraintlayout.widget.Barrier bottomBarrier, android.widget.LinearLayout contentLayout, androidx.constraintlayout.widget.ConstraintLayout messageLayout, android.view.View divider, androidx.appcompat.widget.AppCompatImageView leftIcon, androidx.appcompat.widget.AppCompatImageView rightIcon, androidx.constraintlayout.widget.ConstraintLayout bubbleLayout, com.sendbird.uikit.widgets.EmojiReactionListView reactionList, androidx.appcompat.widget.AppCompatTextView timeText, androidx.appcompat.widget.AppCompatTextView nameText, androidx.appcompat.widget.AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);

    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.contentLayout = contentLayout;
    this.messageLayout = messageLayout;
    this.divider = divider;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.bubbleLayout = bubbleLayout;
    this.reactionList = reactionList;
    this.timeText = timeText;
    this.nameText = nameText;
    this.messageText = messageText;
  }
}
