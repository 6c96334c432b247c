/*
 * Shared base for message item bindings that holds three bound variables, message, channel and
 * handler. Subclasses set and read them during binding, and they stay null until set.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.handlers.MessageHandler;

public abstract class MessageBaseBinding extends ViewDataBinding {
    protected com.sendbird.android.j0 message;
    protected com.sendbird.android.l0 channel;
    protected MessageHandler handler;

    protected MessageBaseBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

}
