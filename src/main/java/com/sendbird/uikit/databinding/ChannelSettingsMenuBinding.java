/*
 * Gives final public fields for a settings menu layout: an app bar, a content panel and four
 * SingleMenuItemView rows. A subclass resolves the views and hands them to the protected
 * constructor, which stores each one once.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ChannelSettingsMenuBinding extends ViewDataBinding {

    public final com.sendbird.uikit.widgets.AppBarView appBar;
    public final com.sendbird.uikit.widgets.SingleMenuItemView channelInfoMenu;
    public final android.widget.LinearLayout contentPanel;
    public final com.sendbird.uikit.widgets.SingleMenuItemView leaveMenu;
    public final com.sendbird.uikit.widgets.SingleMenuItemView mediaMenu;
    public final com.sendbird.uikit.widgets.SingleMenuItemView notificationsMenu;

    /**
     * The views arrive by position; contentPanel is the last parameter although it is the third
     * field. The four SingleMenuItemView parameters share a type, so swapping two of them compiles
     * but binds the wrong row.
     */
    protected ChannelSettingsMenuBinding(Object bindingComponent, View root, int localFieldCount
        , com.sendbird.uikit.widgets.AppBarView appBar
        , com.sendbird.uikit.widgets.SingleMenuItemView channelInfoMenu
        , com.sendbird.uikit.widgets.SingleMenuItemView leaveMenu
        , com.sendbird.uikit.widgets.SingleMenuItemView mediaMenu
        , com.sendbird.uikit.widgets.SingleMenuItemView notificationsMenu
        , android.widget.LinearLayout contentPanel
    ) {
        // localFieldCount sizes the base class's table of observed local fields and must be passed
        // before any field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.channelInfoMenu = channelInfoMenu;
        this.contentPanel = contentPanel;
        this.leaveMenu = leaveMenu;
        this.mediaMenu = mediaMenu;
        this.notificationsMenu = notificationsMenu;
    }

}
