/*
 * Declares the abstract base for the channel screen binding, exposing its seven views as final
 * public fields that the constructor sets once. Callers reach the views directly instead of
 * looking them up by id. bindingComponent, root and localFieldCount pass unchanged to
 * ViewDataBinding.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ChannelFragmentBinding extends ViewDataBinding {

    public final android.widget.ImageView background;
    public final com.sendbird.uikit.widgets.AppBarView channelHeader;
    public final com.sendbird.uikit.widgets.MessageRecyclerView messageList;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.sendbird.uikit.widgets.StatusFrameView statusFrame;
    public final androidx.appcompat.widget.AppCompatTextView informationText;
    public final com.sendbird.uikit.widgets.MessageInputView inputBox;

    /**
     * The subclass supplies each view from its mapped bindings array, and nothing here checks them
     * for null.
     */
    protected ChannelFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView background
        , com.sendbird.uikit.widgets.AppBarView channelHeader
        , com.sendbird.uikit.widgets.MessageRecyclerView messageList
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.sendbird.uikit.widgets.StatusFrameView statusFrame
        , androidx.appcompat.widget.AppCompatTextView informationText
        , com.sendbird.uikit.widgets.MessageInputView inputBox
    ) {
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.channelHeader = channelHeader;
        this.messageList = messageList;
        this.rootLayout = rootLayout;
        this.statusFrame = statusFrame;
        this.informationText = informationText;
        this.inputBox = inputBox;
    }

}
