/*
 * Holds the views of a link preview layout in final public fields filled once by a subclass: an
 * image with an overlay, title, description and URL texts, two placeholders and a barrier. The
 * barrier and placeholders are ConstraintLayout helpers, kept so callers can adjust the layout
 * around the content.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OgTagBaseBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.Barrier contentBarrier;
    public final androidx.appcompat.widget.AppCompatImageView ogImageView;
    public final androidx.appcompat.widget.AppCompatImageView ogImageOverlay;
    public final androidx.constraintlayout.widget.Placeholder ogTopPlaceholder;
    public final androidx.constraintlayout.widget.Placeholder ogBottomPlaceholder;
    public final androidx.appcompat.widget.AppCompatTextView ogDescriptionText;
    public final androidx.appcompat.widget.AppCompatTextView ogTitleText;
    public final androidx.appcompat.widget.AppCompatTextView ogUrlText;

    /**
     * Positional parameters with repeated types: two image views, two placeholders and three text
     * views in the order description, title, URL. A subclass must match this order, because a swap
     * compiles but shows text or images in the wrong view.
     */
    protected OgTagBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.Barrier contentBarrier
        , androidx.appcompat.widget.AppCompatImageView ogImageView
        , androidx.appcompat.widget.AppCompatImageView ogImageOverlay
        , androidx.constraintlayout.widget.Placeholder ogTopPlaceholder
        , androidx.constraintlayout.widget.Placeholder ogBottomPlaceholder
        , androidx.appcompat.widget.AppCompatTextView ogDescriptionText
        , androidx.appcompat.widget.AppCompatTextView ogTitleText
        , androidx.appcompat.widget.AppCompatTextView ogUrlText
    ) {
        // localFieldCount sizes the base class's table of observed local fields; the subclass in
        // this document passes 0.
        super(bindingComponent, root, localFieldCount);
        this.contentBarrier = contentBarrier;
        this.ogImageView = ogImageView;
        this.ogImageOverlay = ogImageOverlay;
        this.ogTopPlaceholder = ogTopPlaceholder;
        this.ogBottomPlaceholder = ogBottomPlaceholder;
        this.ogDescriptionText = ogDescriptionText;
        this.ogTitleText = ogTitleText;
        this.ogUrlText = ogUrlText;
    }

}
