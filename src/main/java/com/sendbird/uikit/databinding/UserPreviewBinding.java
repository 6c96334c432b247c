/*
 * Declares the binding for the user preview layout around one UserPreview view. Subclasses store
 * three bound inputs, a selection flag, a mute flag and a UserInfo, through the abstract setters.
 * The three-argument inflate() supplies DataBindingUtil's default component and forwards to the
 * deprecated overload. That overload inflates sb_view_user_preview via inflateInternal and casts
 * the result.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.R;

public abstract class UserPreviewBinding extends ViewDataBinding {

    public final com.sendbird.uikit.widgets.UserPreview userPreview;
    /**
     * A boxed Boolean, so the flag can also be null, a third state apart from true and false.
     */
    protected java.lang.Boolean mIsSelected;
    protected com.sendbird.uikit.model.UserInfo mUser;
    protected java.lang.Boolean mIsMuted;

    protected UserPreviewBinding(Object bindingComponent, View root, int localFieldCount
        , com.sendbird.uikit.widgets.UserPreview userPreview
    ) {
        super(bindingComponent, root, localFieldCount);
        this.userPreview = userPreview;
    }

    public abstract void setSelected(java.lang.Boolean isSelected);
    public abstract void setUser(com.sendbird.uikit.model.UserInfo user);
    public abstract void setMuted(java.lang.Boolean isMuted);

    public static UserPreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserPreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (UserPreviewBinding)inflateInternal(inflater, R.layout.sb_view_user_preview, root, attachToRoot, bindingComponent);
    }

}
