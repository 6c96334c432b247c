/*
 * Declares the abstract base for a label layout binding. Its one view, an AppCompatTextView passed
 * in by the subclass, is kept in textLabel.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView textLabel;

    protected LabelBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView textLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textLabel = textLabel;
    }

}
