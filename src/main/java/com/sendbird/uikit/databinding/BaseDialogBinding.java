/*
 * Holds typed references to every view of a dialog layout so that subclasses and callers reach
 * each view through a field instead of a lookup. A concrete subclass finds the views in the
 * inflated tree and passes them to the protected constructor. That constructor stores each view
 * once in a final public field, so the references are fixed for the life of the binding.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDialogBinding extends ViewDataBinding {

    public final android.widget.TextView negativeButton;
    public final android.widget.TextView neutralButton;
    public final android.widget.TextView positiveButton;
    public final androidx.appcompat.widget.AppCompatEditText inputEditText;
    public final androidx.recyclerview.widget.RecyclerView selectRecyclerView;
    public final android.widget.LinearLayout buttonPanel;
    public final android.widget.FrameLayout contentPanel;
    public final android.widget.FrameLayout contentViewPanel;
    public final android.widget.LinearLayout rootPanel;
    public final android.widget.FrameLayout topPanel;
    public final android.widget.TextView messageText;
    public final android.widget.TextView titleText;

    /**
     * Views are passed by position, and this parameter order differs from the field order above:
     * buttons come first, and contentPanel comes before contentViewPanel. Several arguments share
     * a type: three TextView buttons, two TextViews for message and title, and three FrameLayouts.
     * A subclass that swaps two of them still compiles but wires the wrong view to the field.
     */
    protected BaseDialogBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView negativeButton
        , android.widget.TextView neutralButton
        , android.widget.TextView positiveButton
        , androidx.appcompat.widget.AppCompatEditText inputEditText
        , androidx.recyclerview.widget.RecyclerView selectRecyclerView
        , android.widget.LinearLayout buttonPanel
        , android.widget.FrameLayout contentPanel
        , android.widget.FrameLayout contentViewPanel
        , android.widget.LinearLayout rootPanel
        , android.widget.FrameLayout topPanel
        , android.widget.TextView messageText
        , android.widget.TextView titleText
    ) {
        // Java requires the super call first; localFieldCount sizes the base class's table of
        // observed local fields, and the subclass in this document passes 0.
        super(bindingComponent, root, localFieldCount);
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.positiveButton = positiveButton;
        this.inputEditText = inputEditText;
        this.selectRecyclerView = selectRecyclerView;
        this.buttonPanel = buttonPanel;
        this.contentPanel = contentPanel;
        this.contentViewPanel = contentViewPanel;
        this.rootPanel = rootPanel;
        this.topPanel = topPanel;
        this.messageText = messageText;
        this.titleText = titleText;
    }

}
