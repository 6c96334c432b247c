/*
 * Holds final references to a user message row's views: a content panel, a guideline, a profile
 * image, a status view, a rounded thumbnail with its overlay, and nickname and sent-at labels. A
 * subclass passes them positionally to the constructor, which stores each one once.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.widgets.MyMessageStatusView;
import com.sendbird.uikit.widgets.RoundCornerView;

public abstract class BaseUserMessageBinding extends ViewDataBinding {
    public final ConstraintLayout contentPanel;
    public final Guideline guideline;
    public final AppCompatImageView ivProfileView;
    public final MyMessageStatusView ivStatus;
    public final RoundCornerView ivThumbnail;
    public final AppCompatImageView ivThumbnailOverlay;
    public final AppCompatTextView tvNickname;
    public final AppCompatTextView tvSentAt;

    /**
     * UserMessageBinding2 fills these parameters from its mapped slots, starting with slot 5
     * (contentPanel) and ending with slot 3 (tvSentAt), so any change to this order must be
     * mirrored there.
     */
    protected BaseUserMessageBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, Guideline guideline2,
            AppCompatImageView appCompatImageView, MyMessageStatusView myMessageStatusView, RoundCornerView roundCornerView,
            AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.contentPanel = constraintLayout;
        this.guideline = guideline2;
        this.ivProfileView = appCompatImageView;
        this.ivStatus = myMessageStatusView;
        this.ivThumbnail = roundCornerView;
        this.ivThumbnailOverlay = appCompatImageView2;
        this.tvNickname = appCompatTextView;
        this.tvSentAt = appCompatTextView2;
    }
}
