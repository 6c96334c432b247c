/*
 * Abstract base holding the views of an open channel message row with a link preview as public
 * final fields: a Barrier, a ConstraintLayout, a Guideline, an image view, a MyMessageStatusView,
 * an OpenChannelOgtagView, an AutoLinkTextView and text views for time and name. The constructor
 * forwards the component, root and local field count to ViewDataBinding and stores each view as a
 * subclass passes it.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.widgets.AutoLinkTextView;
import com.sendbird.uikit.widgets.MyMessageStatusView;
import com.sendbird.uikit.widgets.OpenChannelOgtagView;

public abstract class OpenChannelOgtagMessageBaseBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final ConstraintLayout contentLayout;

  public final Guideline guideline;

  public final AppCompatImageView ogtagImage;

  public final MyMessageStatusView statusView;

  public final OpenChannelOgtagView ogtagView;

  public final AutoLinkTextView messageText;

  public final AppCompatTextView timeText;

  public final AppCompatTextView nameText;

  /**
   * The nine views arrive in field order; timeText and nameText share a type, so a subclass that
   * swaps them compiles but fills each field with the other view.
   */
  protected OpenChannelOgtagMessageBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, ConstraintLayout contentLayout, Guideline guideline,
      AppCompatImageView ogtagImage, MyMessageStatusView statusView, OpenChannelOgtagView ogtagView,
      AutoLinkTextView messageText, AppCompatTextView timeText, AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.ogtagImage = ogtagImage;
    this.statusView = statusView;
    this.ogtagView = ogtagView;
    this.messageText = messageText;
    this.timeText = timeText;
    this.nameText = nameText;
  }
}
