/*
 * Declares the binding for the member preview layout, whose single exposed view is a
 * MemberPreview. The three-argument inflate() fills in DataBindingUtil's default component and
 * forwards to the deprecated overload. That overload inflates sb_view_member_preview through
 * inflateInternal and casts the result to this type.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.R;

public abstract class MemberPreviewBinding extends ViewDataBinding {

    public final com.sendbird.uikit.widgets.MemberPreview memberPreview;

    protected MemberPreviewBinding(Object bindingComponent, View root, int localFieldCount
        , com.sendbird.uikit.widgets.MemberPreview memberPreview
    ) {
        super(bindingComponent, root, localFieldCount);
        this.memberPreview = memberPreview;
    }

    public static MemberPreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MemberPreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if the layout yields a different binding class.
        return (MemberPreviewBinding)inflateInternal(inflater, R.layout.sb_view_member_preview, root, attachToRoot, bindingComponent);
    }

}
