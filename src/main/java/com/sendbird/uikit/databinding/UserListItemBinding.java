/*
 * Declares the binding for the user list item layout, exposing its checkbox, cover view, nickname
 * text and root layout as final fields. Both inflate() overloads create the view detached:
 * inflateInternal gets a null parent and attachToRoot false, so the caller must add the returned
 * root to a parent itself.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.R;

public abstract class UserListItemBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    public final com.sendbird.uikit.widgets.ChannelCoverView userCover;
    public final androidx.appcompat.widget.AppCompatTextView nickname;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    protected UserListItemBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatCheckBox checkBox
        , com.sendbird.uikit.widgets.ChannelCoverView userCover
        , androidx.appcompat.widget.AppCompatTextView nickname
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.userCover = userCover;
        this.nickname = nickname;
        this.rootLayout = rootLayout;
    }

    public static UserListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserListItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent, LayoutInflater builds no layout params for the root element from its
        // layout_ attributes.
        return (UserListItemBinding)inflateInternal(inflater, R.layout.sb_view_user_list_item, null, false, bindingComponent);
    }

}
