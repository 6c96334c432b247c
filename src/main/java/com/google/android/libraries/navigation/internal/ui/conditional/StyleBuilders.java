/*
 * Builds a vertical container binding with a conditional start margin, a light background color
 * and a fixed 1dp height, then attaches the caller's child bindings. styleWhen wraps a constant
 * flag as a value function; buildConditionalStyle wraps that in a ConditionPredicate; buildStyle
 * installs it as the margin binding. When the binding is evaluated, the predicate calls marginFor
 * with the view model to choose the margin.
 */
package com.google.android.libraries.navigation.internal.ui.conditional;

import com.google.android.libraries.navigation.internal.binding2.Attribute;
import com.google.android.libraries.navigation.internal.binding2.BindingFactories;
import com.google.android.libraries.navigation.internal.binding2.Bindings;
import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.binding2.VmFunctions;
import com.google.android.libraries.navigation.internal.drawables2.Dimension;
import com.google.android.libraries.navigation.internal.drawables2.FixedDimension;
import com.google.android.libraries.navigation.internal.layout.Orientation;
import com.google.android.libraries.navigation.internal.property.Binding;
import com.google.android.libraries.navigation.internal.property.ViewBinding;
import com.google.android.libraries.navigation.internal.ui.style.ColorPairs;
import com.google.android.libraries.navigation.internal.ui.style.SpacingStyles;

public final class StyleBuilders {
  @SafeVarargs
  private static <T extends ViewModel2> ViewBinding<T> buildStyle(
      ValueFunction<T, Dimension> predicate, Binding<T>... contentSpecs) {

    // The container gets three attribute bindings: the start margin from the predicate, lightPair
    // as its background color, and a fixed 1dp height. contentSpecs become its children.
    return
        (ViewBinding<T>)
            BindingFactories.indexedChildren(
                    Orientation.VERTICAL,
                    new Binding[] {
                        Bindings.createPredicateBinding(Attribute.LAYOUT_MARGIN_START, predicate),
                        Bindings.createValueBinding(Attribute.BACKGROUND_COLOR, ColorPairs.lightPair()),
                        Bindings.createValueBinding(Attribute.LAYOUT_HEIGHT, FixedDimension.ofDp(1.0))})
                .withChildren(contentSpecs);
  }

  // Version of the above with a condition instead of a margin pred.
  @SafeVarargs
  private static <T extends ViewModel2> ViewBinding<T> buildConditionalStyle(
      ValueFunction<T, Boolean> condition, Binding<T>... contentSpecs) {
    // The wrapper lets a Boolean-valued condition fill the Dimension-valued margin slot.
    ValueFunction<T, Dimension> predicate = new ConditionPredicate(condition);
    return buildStyle(predicate, contentSpecs);
  }

  static final Dimension marginFor(
          ValueFunction condition, ViewModel2 t) {
    // The condition's result is cast to Boolean and unboxed, so a null result would throw a
    // NullPointerException. For example, true gives paddingStack, which is the inset plus 52dp
    // plus 20dp, and false gives 0dp.
    return (Boolean) condition.apply(t) ? SpacingStyles.paddingStack() : FixedDimension.ofDp(0.0);
  }

  // Wraps 'contentSpecs' with the start style. The flag is used as the margin condition.
  @SafeVarargs
  public static <T extends ViewModel2> ViewBinding<T> styleWhen(
      boolean cond, Binding<T>... contentSpecs) {
    // The start margin is paddingStack when 'cond' is true, 0dp otherwise.
    return buildConditionalStyle(VmFunctions.constant(Boolean.valueOf(cond)), contentSpecs);
  }
}
