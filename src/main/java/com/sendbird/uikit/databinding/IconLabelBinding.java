/*
 * Holds the container, content panel, label text and left and right icon views of an
 * icon-and-label layout in final fields that a subclass fills through the protected constructor.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {

    public final android.widget.FrameLayout containerLayout;
    public final androidx.appcompat.widget.AppCompatImageView leftIcon;
    public final androidx.appcompat.widget.AppCompatImageView rightIcon;
    public final android.widget.LinearLayout contentPanel;
    public final androidx.appcompat.widget.AppCompatTextView labelText;

    /**
     * leftIcon and rightIcon are adjacent parameters of the same type, so a subclass that swaps
     * them compiles but puts each icon in the other's field.
     */
    protected IconLabelBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout containerLayout
        , androidx.appcompat.widget.AppCompatImageView leftIcon
        , androidx.appcompat.widget.AppCompatImageView rightIcon
        , android.widget.LinearLayout contentPanel
        , androidx.appcompat.widget.AppCompatTextView labelText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentPanel = contentPanel;
        this.labelText = labelText;
    }

}
