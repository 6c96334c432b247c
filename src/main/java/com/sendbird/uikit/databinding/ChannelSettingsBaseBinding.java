/*
 * Holds public final references to the views of a channel settings layout: a ChannelCoverView,
 * five View dividers, icon views, four ConstraintLayout items, a SwitchCompat and several text
 * views including a member count. A subclass maps the inflated layout and passes each view to the
 * protected constructor, which forwards the component, root and local field count to
 * ViewDataBinding and stores every view unchanged. No variables are declared or bound here;
 * callers read the fields directly.
 */
package com.sendbird.uikit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ChannelSettingsBaseBinding extends ViewDataBinding {
  public final com.sendbird.uikit.widgets.ChannelCoverView channelImage;

  public final View divider0;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final View divider4;

  public final AppCompatImageView leaveIcon;

  public final AppCompatImageView membersIcon;

  public final AppCompatImageView moderationIcon;

  /**
   * moderationNextIcon and nextIcon are plain ImageView while the other icons are
   * AppCompatImageView, so the subclass's casts for these two slots must use ImageView or a
   * subtype.
   */
  public final ImageView moderationNextIcon;

  public final ImageView nextIcon;

  public final AppCompatImageView notiIcon;

  public final ConstraintLayout leaveItem;

  public final ConstraintLayout membersItem;

  public final ConstraintLayout moderationItem;

  public final ConstraintLayout notiItem;

  public final SwitchCompat notiSwitch;

  public final AppCompatTextView channelName;

  public final AppCompatTextView leaveName;

  public final AppCompatTextView memberCount;

  public final AppCompatTextView membersName;

  public final AppCompatTextView moderationName;

  public final AppCompatTextView notiName;

  /**
   * Arguments arrive in field order, which differs from the slot order in the subclass's id table.
   * Several neighbours share a type, such as the five dividers or the seven text views, so
   * swapping two of them compiles without error but wires the wrong view into a field.
   */
  protected ChannelSettingsBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.sendbird.uikit.widgets.ChannelCoverView channelImage, View divider0,
      View divider1, View divider2, View divider3, View divider4, AppCompatImageView leaveIcon,
      AppCompatImageView membersIcon, AppCompatImageView moderationIcon,
      ImageView moderationNextIcon, ImageView nextIcon, AppCompatImageView notiIcon,
      ConstraintLayout leaveItem, ConstraintLayout membersItem, ConstraintLayout moderationItem,
      ConstraintLayout notiItem, SwitchCompat notiSwitch, AppCompatTextView channelName,
      AppCompatTextView leaveName, AppCompatTextView memberCount, AppCompatTextView membersName,
      AppCompatTextView moderationName, AppCompatTextView notiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelImage = channelImage;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.leaveIcon = leaveIcon;
    this.membersIcon = membersIcon;
    this.moderationIcon = moderationIcon;
    this.moderationNextIcon = moderationNextIcon;
    this.nextIcon = nextIcon;
    this.notiIcon = notiIcon;
    this.leaveItem = leaveItem;
    this.membersItem = membersItem;
    this.moderationItem = moderationItem;
    this.notiItem = notiItem;
    this.notiSwitch = notiSwitch;
    this.channelName = channelName;
    this.leaveName = leaveName;
    this.memberCount = memberCount;
    this.membersName = membersName;
    this.moderationName = moderationName;
    this.notiName = notiName;
  }
}
