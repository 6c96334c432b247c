/*
 * Declares the binding for the dialog list item layout, exposing its root ConstraintLayout, two
 * icons and a name label as final fields. It inflates that layout through the data binding
 * library. The three-argument inflate() supplies DataBindingUtil's default component and delegates
 * to the deprecated four-argument form. That form inflates sb_view_dialog_list_item via
 * inflateInternal and casts the result.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.R;

public abstract class DialogListItemBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView iconLeft;
    public final android.widget.ImageView iconRight;
    public final android.widget.TextView name;

    protected DialogListItemBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView iconLeft
        , android.widget.ImageView iconRight
        , android.widget.TextView name
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.name = name;
    }

    public static DialogListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes the layout produces a DialogListItemBinding; any other binding type
        // throws ClassCastException.
        return (DialogListItemBinding)inflateInternal(inflater, R.layout.sb_view_dialog_list_item, root, attachToRoot, bindingComponent);
    }

}
