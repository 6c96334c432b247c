/*
 * Declares the abstract base for the message input binding. It exposes the eight views of the
 * input bar, among them the edit text and the attach and send buttons, as final public fields that
 * the constructor sets once. A subclass supplies the views from its mapped bindings, and
 * bindingComponent, root and localFieldCount go unchanged to ViewDataBinding.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MessageInputBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton leftButton;
    public final androidx.appcompat.widget.AppCompatButton rightButton;
    public final android.widget.FrameLayout contentFrame;
    public final androidx.appcompat.widget.AppCompatEditText inputEditText;
    public final androidx.appcompat.widget.AppCompatImageButton attachButton;
    public final androidx.appcompat.widget.AppCompatImageButton sendButton;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.LinearLayout bottomPanel;

    /**
     * Each view lands in a field only by its parameter position. The two AppCompatButtons and the
     * two AppCompatImageButtons share a type, so passing either pair in the wrong order still
     * compiles but fills the wrong fields.
     */
    protected MessageInputBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatButton leftButton
        , androidx.appcompat.widget.AppCompatButton rightButton
        , android.widget.FrameLayout contentFrame
        , androidx.appcompat.widget.AppCompatEditText inputEditText
        , androidx.appcompat.widget.AppCompatImageButton attachButton
        , androidx.appcompat.widget.AppCompatImageButton sendButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.LinearLayout bottomPanel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.contentFrame = contentFrame;
        this.inputEditText = inputEditText;
        this.attachButton = attachButton;
        this.sendButton = sendButton;
        this.rootLayout = rootLayout;
        this.bottomPanel = bottomPanel;
    }

}
