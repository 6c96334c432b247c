/*
 * Binds one StepDetail to a small row: a 14dp icon from DetailIconGetter with a 4dp end margin,
 * followed by a text view filled by DetailTextGetter. StreetViewCardLayout adds these rows for a
 * step's details.
 */
package com.google.android.libraries.navigation.internal.streetview;

import com.google.android.libraries.navigation.internal.binding2.Attribute;
import com.google.android.libraries.navigation.internal.binding2.BindingFactories;
import com.google.android.libraries.navigation.internal.binding2.Bindings;
import com.google.android.libraries.navigation.internal.binding2.ViewBinder;
import com.google.android.libraries.navigation.internal.drawables2.Dp;
import com.google.android.libraries.navigation.internal.property.ViewBinding;
import com.google.android.libraries.navigation.internal.factories3.RequestFactories;

public final class InfoLayout extends ViewBinder<com.google.android.libraries.navigation.internal.di.StepDetail> {
    @Override
    public final ViewBinding<com.google.android.libraries.navigation.internal.di.StepDetail> createLayoutSpec() {
        // The row and the text view both use -2 (WRAP_CONTENT) for width and height, so the row is
        // only as wide as the icon plus the text. The 8dp top margin puts space above each detail
        // row, and the text uses an uncached synchronous request.
        return BindingFactories.linearLayout(Bindings.createValueBinding(Attribute.LAYOUT_HEIGHT, -2), Bindings.createValueBinding(Attribute.LAYOUT_WIDTH, -2), Bindings.createValueBinding(Attribute.LAYOUT_MARGIN_TOP, Dp.dp(8.0d)), Bindings.createValueBinding(Attribute.GRAVITY, 16), BindingFactories.imageView(BindingFactories.sizeBinding(Dp.dp(14.0d)), Bindings.createValueBinding(Attribute.LAYOUT_MARGIN_END, Dp.dp(4.0d)), Bindings.createValueBinding(Attribute.SRC, DetailIconGetter.INSTANCE)), BindingFactories.textView(Bindings.createValueBinding(Attribute.LAYOUT_HEIGHT, -2), Bindings.createValueBinding(Attribute.LAYOUT_WIDTH, -2), RequestFactories.createUncachedSync(), Bindings.createValueBinding(Attribute.TEXT, DetailTextGetter.INSTANCE)));
    }
}
