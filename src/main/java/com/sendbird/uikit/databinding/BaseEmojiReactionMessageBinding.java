/*
 * Holds final references to the views of a message layout with an emoji reaction list. These are
 * two constraint barriers, the content panel, a background behind the reaction list, a status
 * view, a rounded thumbnail with an overlay image, the root layout and a time label. A subclass
 * supplies every view through the constructor in the parameter order below.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.widgets.EmojiReactionListView;
import com.sendbird.uikit.widgets.MyMessageStatusView;
import com.sendbird.uikit.widgets.RoundCornerView;

public abstract class BaseEmojiReactionMessageBinding extends ViewDataBinding {
    public final Barrier bottomBarrier;
    public final Barrier contentBarrier;
    public final ConstraintLayout contentPanel;
    public final View emojiReactionListBackground;
    public final MyMessageStatusView statusView;
    public final RoundCornerView roundCornerView;
    public final AppCompatImageView thumbnailOverlay;
    public final ConstraintLayout rootLayout;
    public final EmojiReactionListView reactionListView;
    public final AppCompatTextView timeText;

    /**
     * Assignment is positional, and the field names differ from the view ids:
     * EmojiReactionMessageBinding passes the ivThumbnail slot as roundCornerView2, the
     * ivThumbnailOveray slot as appCompatImageView, and the tvSentAt slot as appCompatTextView,
     * which becomes timeText.
     */
    protected BaseEmojiReactionMessageBinding(Object obj, View view, int i, Barrier barrier, Barrier barrier2, ConstraintLayout constraintLayout,
            View view2, MyMessageStatusView myMessageStatusView, RoundCornerView roundCornerView2, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout2,
            EmojiReactionListView emojiReactionListView, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.bottomBarrier = barrier;
        this.contentBarrier = barrier2;
        this.contentPanel = constraintLayout;
        this.emojiReactionListBackground = view2;
        this.statusView = myMessageStatusView;
        this.roundCornerView = roundCornerView2;
        this.thumbnailOverlay = appCompatImageView;
        this.rootLayout = constraintLayout2;
        this.reactionListView = emojiReactionListView;
        this.timeText = appCompatTextView;
    }
}
