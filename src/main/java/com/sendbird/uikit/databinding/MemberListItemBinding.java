/*
 * Holds the views of a member list item in final public fields, filled by a subclass through the
 * protected constructor. The static helpers inflate layout sb_view_member_list_item and return its
 * binding. inflate supplies DataBindingUtil's default component and hands it to
 * inflateWithComponent, which inflates without a parent and casts the result to this type.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.R;

public abstract class MemberListItemBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageButton actionButton;
    public final com.sendbird.uikit.widgets.ChannelCoverView coverView;
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    public final androidx.appcompat.widget.AppCompatTextView nicknameText;
    public final android.widget.FrameLayout coverOverlay;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Arguments are positional, and the two AppCompatTextView parameters, descriptionText and
     * nicknameText, sit side by side; swapping them in a subclass compiles but exchanges the two
     * labels.
     */
    protected MemberListItemBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton actionButton
        , com.sendbird.uikit.widgets.ChannelCoverView coverView
        , androidx.appcompat.widget.AppCompatTextView descriptionText
        , androidx.appcompat.widget.AppCompatTextView nicknameText
        , android.widget.FrameLayout coverOverlay
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.coverView = coverView;
        this.descriptionText = descriptionText;
        this.nicknameText = nicknameText;
        this.coverOverlay = coverOverlay;
        this.rootLayout = rootLayout;
    }



    /**
     * Uses the default component set on DataBindingUtil, which is null when none was set.
     */
    public static MemberListItemBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MemberListItemBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // With no parent and attachToRoot false, the root is returned detached and its XML layout_
        // attributes are not turned into layout params. The cast throws ClassCastException if the
        // binding made for this layout is not a MemberListItemBinding.
        return (MemberListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sb_view_member_list_item, null, false, bindingComponent);
    }
}
