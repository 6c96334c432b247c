/*
 * Declares the abstract base for the user message layout binding, exposing its eleven views as
 * final public fields that the constructor sets once. They cover the layout containers, two
 * constraint barriers, profile and thumbnail images, the emoji reaction list with its background,
 * and the nickname and sent-at texts. A subclass supplies the views from its mapped bindings, and
 * bindingComponent, root and localFieldCount pass unchanged to ViewDataBinding.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UserMessageBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.Barrier bottomBarrier;
    public final androidx.constraintlayout.widget.Barrier contentBarrier;
    public final androidx.constraintlayout.widget.ConstraintLayout contentPanel;
    public final android.view.View emojiReactionListBackground;
    public final androidx.appcompat.widget.AppCompatImageView ivProfileView;
    public final com.sendbird.uikit.widgets.RoundCornerView ivThumbnail;
    public final androidx.appcompat.widget.AppCompatImageView ivThumbnailOverlay;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.sendbird.uikit.widgets.EmojiReactionListView emojiReactionList;
    public final androidx.appcompat.widget.AppCompatTextView nicknameText;
    public final androidx.appcompat.widget.AppCompatTextView sentAtText;

    /**
     * Views are assigned by parameter position only. Two Barriers, two ConstraintLayouts, two
     * AppCompatImageViews and two AppCompatTextViews share a type, so passing any pair in the
     * wrong order compiles yet fills the wrong fields.
     */
    protected UserMessageBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.Barrier bottomBarrier
        , androidx.constraintlayout.widget.Barrier contentBarrier
        , androidx.constraintlayout.widget.ConstraintLayout contentPanel
        , android.view.View emojiReactionListBackground
        , androidx.appcompat.widget.AppCompatImageView ivProfileView
        , com.sendbird.uikit.widgets.RoundCornerView ivThumbnail
        , androidx.appcompat.widget.AppCompatImageView ivThumbnailOverlay
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.sendbird.uikit.widgets.EmojiReactionListView emojiReactionList
        , androidx.appcompat.widget.AppCompatTextView nicknameText
        , androidx.appcompat.widget.AppCompatTextView sentAtText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBarrier = bottomBarrier;
        this.contentBarrier = contentBarrier;
        this.contentPanel = contentPanel;
        this.emojiReactionListBackground = emojiReactionListBackground;
        this.ivProfileView = ivProfileView;
        this.ivThumbnail = ivThumbnail;
        this.ivThumbnailOverlay = ivThumbnailOverlay;
        this.rootLayout = rootLayout;
        this.emojiReactionList = emojiReactionList;
        this.nicknameText = nicknameText;
        this.sentAtText = sentAtText;
    }

}
