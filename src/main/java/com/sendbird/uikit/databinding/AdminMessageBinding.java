/*
 * Declares the abstract base for the admin-message layout binding, holding the bound h_2 message
 * for subclasses to render.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AdminMessageBinding extends ViewDataBinding {

    protected com.sendbird.android.h_2 message;

    protected AdminMessageBinding(Object bindingComponent, View root, int localFieldCount 
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
