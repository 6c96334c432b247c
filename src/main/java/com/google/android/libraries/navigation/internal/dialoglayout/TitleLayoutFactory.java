/*
 * Lays out one StepDetail row as a vertical pair of text views: a title taken from TitleAccessor
 * (getLabel) and, below it, a subtitle taken from SubtitleAccessor (getValue). DialogLayoutFactory
 * creates one of these for each detail when it fills its list.
 */
package com.google.android.libraries.navigation.internal.dialoglayout;

import android.widget.LinearLayout;

import com.google.android.libraries.navigation.internal.binding2.Attribute;
import com.google.android.libraries.navigation.internal.binding2.BindingFactories;
import com.google.android.libraries.navigation.internal.binding2.Bindings;
import com.google.android.libraries.navigation.internal.binding2.ViewBinder;
import com.google.android.libraries.navigation.internal.di.StepDetail;
import com.google.android.libraries.navigation.internal.drawables.MapStyles;
import com.google.android.libraries.navigation.internal.drawables.Padding;
import com.google.android.libraries.navigation.internal.drawables2.FixedDimension;
import com.google.android.libraries.navigation.internal.property.LayoutSpec;

/**
 * A view binder for a container view that handles binding a {@link StepDetail} model to the title
 * and subtitle elements of a row.
 */
public final class TitleLayoutFactory extends ViewBinder<StepDetail> {

  @Override
  protected final LayoutSpec<StepDetail> createLayoutSpec() {
    // The two text views differ in color and padding. The subtitle sets a 28dp top padding and
    // also applies Padding.topPadding, while the title uses Padding.standardPadding.
    return BindingFactories.linearLayout(
        Bindings.createValueBinding(Attribute.ORIENTATION, LinearLayout.VERTICAL),
        BindingFactories.textView(
            Bindings.createValueBinding(Attribute.TEXT_COLOR, MapStyles.createNavigationMapStyle()),
            Padding.standardPadding(),
            Bindings.createPredicateBinding(Attribute.TEXT, TitleAccessor.INSTANCE)),
        BindingFactories.textView(
            Bindings.createValueBinding(Attribute.PADDING_TOP, FixedDimension.ofDp(28.0)),
            Bindings.createValueBinding(Attribute.TEXT_COLOR, MapStyles.createTerrainMapStyle()),
            Padding.topPadding(),
            Bindings.createPredicateBinding(Attribute.TEXT, SubtitleAccessor.INSTANCE)));
  }
}
