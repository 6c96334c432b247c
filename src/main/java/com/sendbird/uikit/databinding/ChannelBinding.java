/*
 * Declares the abstract base for a channel layout binding, keeping the bound e0 channel for
 * subclasses.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ChannelBinding extends ViewDataBinding {

    protected com.sendbird.android.e0 channel;

    protected ChannelBinding(Object bindingComponent, View root, int localFieldCount 
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
