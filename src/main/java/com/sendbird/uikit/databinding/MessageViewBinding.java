/*
 * Declares the abstract base for a message view binding, holding a j0 message, an l0 message list
 * and a MessageHandler view model.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MessageViewBinding extends ViewDataBinding {

    protected com.sendbird.android.j0 message;
    protected com.sendbird.android.l0 messageList;
    protected com.sendbird.uikit.handlers.MessageHandler viewModel;

    protected MessageViewBinding(Object bindingComponent, View root, int localFieldCount 
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
