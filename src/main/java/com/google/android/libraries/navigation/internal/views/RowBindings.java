/*
 * Builds a text row binding with fixed padding, height, background, text color and label style,
 * taking its text and click listener from value functions. The CLICKABLE attribute is derived from
 * the same click function through NegatingFunction, which calls back into negated here. A row
 * whose listener value is empty is therefore not clickable.
 */
package com.google.android.libraries.navigation.internal.views;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.navigation.internal.binding2.Attribute;
import com.google.android.libraries.navigation.internal.binding2.BindingFactories;
import com.google.android.libraries.navigation.internal.binding2.Bindings;
import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.drawables.MarkerShapes;
import com.google.android.libraries.navigation.internal.drawables.Padding;
import com.google.android.libraries.navigation.internal.drawables2.DrawableFactory;
import com.google.android.libraries.navigation.internal.drawables2.DrawableSpec;
import com.google.android.libraries.navigation.internal.drawables2.FixedDimension;
import com.google.android.libraries.navigation.internal.property.Binding;
import com.google.android.libraries.navigation.internal.property.Presenter;
import com.google.android.libraries.navigation.internal.property.ViewBinding;
import com.google.android.libraries.navigation.internal.bb.ChoiceFactory;
import com.google.android.libraries.navigation.internal.bb.ColorStyles;

/**
 * Provides bindings for creating instances of rows.
 */
public final class RowBindings {
  /**
   * Wraps the given spec with insets of 0, 6, 0 and 6 dp, in the argument order that
   * DrawableFactory.withInsets takes, and binds the result as the view background.
   */
  private static <T extends ViewModel2> Presenter<T> rowBackground(DrawableSpec rippleDrawable) {
    DrawableSpec insetRipple =
        DrawableFactory.withInsets(
            rippleDrawable,
            FixedDimension.ofDp(0.0),
            FixedDimension.ofDp(6.0),
            FixedDimension.ofDp(0.0),
            FixedDimension.ofDp(6.0));

    return Bindings.bindAttribute(Attribute.BACKGROUND, insetRipple);
  }

  /**
   * SafeVarargs lets callers pass generic Binding arrays without unchecked warnings; the method
   * only forwards them to withChildren.
   */
  @SafeVarargs
  public static <T extends ViewModel2> ViewBinding<T> row(
      ValueFunction<T, ?> textFunction,
      ValueFunction<T, View.OnClickListener> onClickFunction,
      Binding<T>... bindings) {
    // Width wraps the text while height is fixed at 48 dp with vertical centering. The background
    // picks between the pin-with-halo and compact pin-with-halo specs through
    // ChoiceFactory.ofDrawables. The result is cast to a raw ViewBinding before withChildren adds
    // the extra bindings.
    return (ViewBinding) BindingFactories.textView(
            Bindings.bindAttribute(Attribute.PADDING_START, FixedDimension.ofDp(16.0)),
            Bindings.bindAttribute(Attribute.PADDING_END, FixedDimension.ofDp(16.0)),
            Bindings.bindAttribute(Attribute.LAYOUT_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT),
            Bindings.bindAttribute(Attribute.LAYOUT_HEIGHT, FixedDimension.ofDp(48.0)),
            Bindings.bindAttribute(Attribute.GRAVITY, Gravity.CENTER_VERTICAL),
            rowBackground(
                ChoiceFactory.ofDrawables(
                    MarkerShapes.pinWithHalo, MarkerShapes.compactPinWithHalo)),
            Bindings.bindAttribute(Attribute.TEXT_COLOR, ColorStyles.dividerColorStyle()),
            Padding.labelTextStyle(),
            Bindings.bindAttribute(Attribute.TEXT, textFunction),
            Bindings.bindAttribute(Attribute.ON_CLICK, onClickFunction),
            Bindings.bindAttribute(Attribute.CLICKABLE, new NegatingFunction(onClickFunction)))
        .withChildren(bindings);
  }

  /**
   * Calls apply once per evaluation and returns true when the result is non-empty per
   * Bindings.isEmpty2; NegatingFunction uses it to set CLICKABLE.
   */
  static final Boolean negated(ValueFunction function, ViewModel2 viewModel) {
    return !Bindings.isEmpty2(function.apply(viewModel));
  }
}
