/*
 * Builds the view-binding tree for a chip: a clickable frame that enforces a minimum touch target
 * and holds an inner chip view whose size, padding, icon, text and colors are bound to
 * ChipProperty keys. createChip fixes some arguments and calls createChipWithLabels, which puts
 * the text, content description and text style on the inner chip through createAssistiveChip and
 * applyChipAttributes, then wraps the result with applyTouchTargetDefaults. Values that depend on
 * the view model go through small ValueFunction classes in this package, and those classes call
 * back into the static helpers here each time they are applied. Every ChipProperty binding made
 * here shares one default-value mode, and every frame shares one accessibility delegate.
 */
package com.google.android.libraries.navigation.internal.binding;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.navigation.internal.binding2.Attribute;
import com.google.android.libraries.navigation.internal.binding2.BindingFactories;
import com.google.android.libraries.navigation.internal.binding2.BindingFilter;
import com.google.android.libraries.navigation.internal.binding2.Bindings;
import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.binding2.VmFunctions;
import com.google.android.libraries.navigation.internal.bb.ChoiceFactory;
import com.google.android.libraries.navigation.internal.diagnostics2.Ue3Params;
import com.google.android.libraries.navigation.internal.drawables2.ColorResource;
import com.google.android.libraries.navigation.internal.drawables2.ColorSpec;
import com.google.android.libraries.navigation.internal.drawables2.Dimension;
import com.google.android.libraries.navigation.internal.drawables2.DrawableSpec;
import com.google.android.libraries.navigation.internal.drawables2.FixedDimension;
import com.google.android.libraries.navigation.internal.drawables2.StateBuilder;
import com.google.android.libraries.navigation.internal.filters.ViewAttributes;
import com.google.android.libraries.navigation.internal.ui.style.ColorPairs;
import com.google.android.libraries.navigation.internal.property.Binding;
import com.google.android.libraries.navigation.internal.property.ListBinding;
import com.google.android.libraries.navigation.internal.property.Presenter;
import com.google.android.libraries.navigation.internal.property.ViewBinding;
import com.google.android.libraries.navigation.internal.resources.ChipResourceIds;
import com.google.android.libraries.navigation.internal.resources.NavigationColors;
import com.google.android.libraries.navigation.internal.resources.TextResourceIds;
import com.google.android.libraries.navigation.internal.viewfactory.ViewProperty;

/** Styles for creating chips. */
public final class ChipStyles {
  /**
   * The mode passed to every ChipProperty binding built here. It wraps ViewAttributes.defaultValue
   * in a ViewPropertyBinder, and because it is static the same instance is reused by all chips.
   */
  private static final BindingFilter defaultValueSource =
      new ViewPropertyBinder(ViewAttributes.defaultValue);

  /**
   * One delegate instance serves every chip frame. It reports the frame as a Button when the frame
   * is clickable. When the frame's first child is a TextView, it uses that child's content
   * description, or the child's text if the description is empty.
   */
  private static final View.AccessibilityDelegate accessibilityDelegate =
      new ChipAccessibilityDelegate();

  /** Style for a chip. */
  @SafeVarargs
  public static <T extends ViewModel2> ViewBinding<T> createChip(
      ValueFunction<T, DrawableSpec> icon,
      ValueFunction<T, ?> text,
      ValueFunction<T, View.OnClickListener> onClick,
      ValueFunction<T, Ue3Params> ue3Params,
      Binding<T>... bindings) {
    // The text function also serves as the content description. The checked argument is fixed to
    // false, and createChipWithLabels passes it on as the chip's SELECTED value, so chips made
    // here are bound as not selected. Caller bindings are added to the outer frame, not to the
    // inner chip.
    return createChipWithLabels(
        icon, text, onClick, VmFunctions.constant(false), text, ue3Params, bindings);
  }

  /**
   * Stroke colors used when no stroke color is supplied. The checked entry and the
   * enabled-plus-selected entry use the same two-color choice. The last entry names no state and
   * serves as the catch-all with the medium pair.
   */
  private static ColorSpec buildSelectedColorStates() {
    return new StateBuilder()
        .addState(
            ChoiceFactory.ofColors(
                ColorResource.of(NavigationColors.googleBlue100),
                ColorResource.of(NavigationColors.blue300Alpha24)),
            android.R.attr.state_checked)
        .addState(
            ChoiceFactory.ofColors(
                ColorResource.of(NavigationColors.googleBlue100),
                ColorResource.of(NavigationColors.blue300Alpha24)),
            android.R.attr.state_enabled,
            android.R.attr.state_selected)
        .addState(ColorPairs.mediumPair())
        .build();
  }

  /**
   * Text colors run from most to least specific. Checked chips and enabled-and-selected chips use
   * the label pair, and chips that are only enabled use the swapped light pair. Any other state,
   * such as a disabled chip, falls through to the route pair.
   */
  private static ColorSpec buildTextColorStates() {
    return new StateBuilder()
        .addState(
            ColorPairs.labelPair(), android.R.attr.state_checked)
        .addState(
            ColorPairs.labelPair(),
            android.R.attr.state_enabled,
            android.R.attr.state_selected)
        .addState(
            ColorPairs.swappedLightPair(),
            android.R.attr.state_enabled)
        .addState(ColorPairs.routePair())
        .build();
  }

  /**
   * Text appearance resource plus the state-dependent text color. createChipWithLabels passes this
   * list to createAssistiveChip as extra bindings, so both attributes land on the inner chip.
   */
  private static <T extends ViewModel2> ListBinding<T> buildTextStyle() {
    return ListBinding.of(
        textAppearance(TextResourceIds.gmm_chip_text_appearance),
        Bindings.createValueBinding(Attribute.TEXT_COLOR, buildTextColorStates()));
  }

  /**
   * This helper and the others that take a plain Dimension bind one constant value to a
   * ChipProperty key through the shared default-value mode.
   */
  private static <T extends ViewModel2> Presenter<T> chipIconSize(Dimension dimension) {
    return Bindings.createValueBindingWithMode(
        ChipProperty.CHIP_ICON_SIZE, dimension, defaultValueSource);
  }

  /**
   * Applied with 36dp, the same value as the MIN_HEIGHT attribute set on the same inner view.
   */
  private static <T extends ViewModel2> Presenter<T> chipMinHeight(Dimension dimension) {
    return Bindings.createValueBindingWithMode(
        ChipProperty.CHIP_MIN_HEIGHT, dimension, defaultValueSource);
  }

  /**
   * Applied with 16dp, the same as the start padding a chip gets when its icon function yields
   * null.
   */
  private static <T extends ViewModel2> Presenter<T> chipEndPadding(Dimension dimension) {
    return Bindings.createValueBindingWithMode(
        ChipProperty.CHIP_END_PADDING, dimension, defaultValueSource);
  }

  /**
   * Unlike the fixed-value helpers, this takes a function, so the padding can differ per view
   * model. applyChipAttributes passes a StartPaddingSource built from the icon function.
   */
  private static <T extends ViewModel2> Presenter<T> chipStartPadding(
      ValueFunction<T, Dimension> source) {
    return Bindings.createPredicateBindingWithMode(
        ChipProperty.CHIP_START_PADDING, source, defaultValueSource);
  }

  /**
   * The argument order to createAssistiveChip matters. Background and stroke colors are constant
   * null, so the default state lists apply. Checked is constant true, so the stroke is 1dp wide.
   * This method's own checked parameter becomes the chip's selected value.
   */
  @SafeVarargs
  private static <T extends ViewModel2> ViewBinding<T> createChipWithLabels(
      ValueFunction<T, DrawableSpec> icon,
      ValueFunction<T, ?> text,
      ValueFunction<T, View.OnClickListener> onClick,
      ValueFunction<T, Boolean> checked,
      ValueFunction<T, ?> contentDescription,
      ValueFunction<T, Ue3Params> ue3Params,
      Binding<T>... bindings) {
    // The TEXT, CONTENT_DESCRIPTION and text-style bindings are passed as varargs, so they are
    // added to the inner chip. This method's own bindings are added to the outer frame.
    return applyTouchTargetDefaults(
        createAssistiveChip(
            icon,
            VmFunctions.constant(null),
            VmFunctions.constant(null),
            VmFunctions.constant(true),
            checked,
            Bindings.createPredicateBinding(Attribute.TEXT, text),
            Bindings.createPredicateBinding(Attribute.CONTENT_DESCRIPTION, contentDescription),
            buildTextStyle()),
        onClick,
        ue3Params,
        bindings);
  }

  /**
   * Backs NegatedSource, which feeds the frame's CLICKABLE attribute. The frame is therefore
   * clickable exactly when the click-listener function yields a value that Bindings.isEmpty2 does
   * not treat as empty.
   */
  static final Boolean negatedBoolean(
      ValueFunction source, ViewModel2 viewModel) {
    // True when the source value is not empty.
    return !Bindings.isEmpty2(source.apply(viewModel));
  }

  /** Returns an icon style. */
  private static <T extends ViewModel2> Presenter<T> chipIcon(
      ValueFunction<T, DrawableSpec> icon) {
    // The same icon function also drives StartPaddingSource, so a change to the icon and the
    // matching change to the start padding come from one source.
    return Bindings.createPredicateBindingWithMode(ChipProperty.CHIP_ICON, icon, defaultValueSource);
  }

  /**
   * Applied with 18dp, which is half the 36dp minimum height, so a chip at its minimum height has
   * fully rounded ends.
   */
  private static <T extends ViewModel2> Presenter<T> chipCornerRadius(Dimension dimension) {
    return Bindings.createValueBindingWithMode(
        ChipProperty.CHIP_CORNER_RADIUS, dimension, defaultValueSource);
  }

  /**
   * The width comes from ScaledBooleanSource, so it is 1dp or 0dp depending on the checked
   * function.
   */
  private static <T extends ViewModel2> Presenter<T> chipStrokeWidth(
      ValueFunction<T, Dimension> source) {
    return Bindings.createPredicateBindingWithMode(
        ChipProperty.CHIP_STROKE_WIDTH, source, defaultValueSource);
  }

  /**
   * Backs StartPaddingSource. For example, an icon function that yields a DrawableSpec gives 12dp,
   * and one that yields null gives 16dp. The test is a plain null check, unlike the emptiness
   * check in negatedBoolean.
   */
  static final Dimension startPaddingValue(
      ValueFunction source, ViewModel2 viewModel) {
    // Chips with an icon get a smaller start padding.
    return FixedDimension.ofDp(source.apply(viewModel) == null ? 16.0 : 12.0);
  }

  /**
   * Applied with 8dp. Text start padding is bound to 0dp, so this is the only bound gap between
   * the icon and the text.
   */
  private static <T extends ViewModel2> Presenter<T> iconEndPadding(Dimension dimension) {
    return Bindings.createValueBindingWithMode(
        ChipProperty.ICON_END_PADDING, dimension, defaultValueSource);
  }

  /**
   * Called by StateListSource. A null value selects buildBackgroundColorStates. Any other value is
   * cast to ColorSpec, so a non-null value of another type throws ClassCastException. The source
   * is applied twice, once for the test and once for the result.
   */
  static final ColorSpec orDefaultBackgroundStates(
      ValueFunction source, ViewModel2 viewModel) {
    return source.apply(viewModel) == null
        ? ChipStyles.buildBackgroundColorStates()
        : (ColorSpec) source.apply(viewModel);
  }

  /**
   * The frame is the touch target: it has a 48dp minimum on both axes and wraps its content, while
   * the inner chip's minimum is 36dp. For example, a 36dp-tall chip centered in a 48dp frame
   * leaves 6dp above and below. The chip binding is added after the frame's own attributes, and
   * caller bindings are added to the frame last.
   */
  @Deprecated
  @SafeVarargs
  private static <T extends ViewModel2> ViewBinding<T> applyTouchTargetDefaults(
      ViewBinding<T> binding,
      ValueFunction<T, View.OnClickListener> onClick,
      ValueFunction<T, Ue3Params> ue3Params,
      Binding<T>... bindings) {
    // Wraps the chip in a container with a 48dp minimum touch target.
    return (ViewBinding<T>)
        BindingFactories.frameLayout(
                Bindings.createValueBinding(
                    Attribute.MIN_HEIGHT, FixedDimension.ofDp(48.0)),
                Bindings.createValueBinding(
                    Attribute.MIN_WIDTH, FixedDimension.ofDp(48.0)),
                Bindings.createValueBinding(Attribute.LAYOUT_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT),
                Bindings.createValueBinding(Attribute.LAYOUT_HEIGHT, ViewGroup.LayoutParams.WRAP_CONTENT),
                Bindings.createPredicateBinding(Attribute.ON_CLICK, onClick),
                Bindings.createPredicateBinding(Attribute.CLICKABLE, new NegatedSource(onClick)),
                Bindings.createPredicateBinding(ViewProperty.UE3_PARAMS, ue3Params),
                Bindings.createValueBinding(
                    Attribute.ACCESSIBILITY_DELEGATE, accessibilityDelegate),
                binding)
            .addBindings(bindings);
  }

  /**
   * Backs ScaledBooleanSource. The value is cast and unboxed to boolean, so the source must yield
   * a non-null Boolean.
   */
  static final Dimension booleanScale(ValueFunction source, ViewModel2 viewModel) {
    // Converts boolean values to 0 or 1 DP dimensions.
    return FixedDimension.ofDp((boolean) source.apply(viewModel) ? 1.0 : 0.0);
  }

  /**
   * The colors come from StrokeStateListSource, which falls back to the selected-color states when
   * the stroke function yields null.
   */
  private static <T extends ViewModel2> Presenter<T> chipStrokeColor(
      ValueFunction<T, ColorSpec> source) {
    return Bindings.createPredicateBindingWithMode(
        ChipProperty.CHIP_STROKE_COLOR, source, defaultValueSource);
  }

  /**
   * Bound to 0dp, like the text start padding, so the horizontal space around the text comes only
   * from the chip and icon paddings.
   */
  private static <T extends ViewModel2> Presenter<T> textEndPadding(Dimension dimension) {
    return Bindings.createValueBindingWithMode(
        ChipProperty.TEXT_END_PADDING, dimension, defaultValueSource);
  }

  /**
   * Called by StrokeStateListSource. It follows the same rule as orDefaultBackgroundStates,
   * including the cast and the double apply, but its fallback is buildSelectedColorStates.
   */
  static final ColorSpec orDefaultStrokeStates(
      ValueFunction source, ViewModel2 viewModel) {
    return source.apply(viewModel) == null
        ? ChipStyles.buildSelectedColorStates()
        : (ColorSpec) source.apply(viewModel);
  }

  /**
   * Creates the chip through indexedChildren with chip_assistive_internal and passes every
   * argument unchanged to applyChipAttributes.
   */
  @SafeVarargs
  private static <T extends ViewModel2> ViewBinding<T> createAssistiveChip(
      ValueFunction<T, DrawableSpec> icon,
      ValueFunction<T, ColorSpec> backgroundColor,
      ValueFunction<T, ColorSpec> strokeColor,
      ValueFunction<T, Boolean> checked,
      ValueFunction<T, Boolean> selected,
      Binding<T>... bindings) {
    return applyChipAttributes(
        BindingFactories.indexedChildren(ChipResourceIds.chip_assistive_internal),
        icon,
        backgroundColor,
        strokeColor,
        checked,
        selected,
        bindings);
  }

  /**
   * The inner chip gets full parent width, a 36dp minimum on both axes and centered gravity, then
   * the ChipProperty sizes, paddings, colors and icon. FOCUSABLE and CLICKABLE are forced to
   * false, which leaves clicks to the outer frame that carries ON_CLICK. Text is ellipsized at the
   * end, and caller bindings are added after all the defaults.
   */
  private static <T extends ViewModel2> ViewBinding<T> applyChipAttributes(
      ViewBinding<T> binding,
      ValueFunction<T, DrawableSpec> icon,
      ValueFunction<T, ColorSpec> backgroundColor,
      ValueFunction<T, ColorSpec> strokeColor,
      ValueFunction<T, Boolean> checked,
      ValueFunction<T, Boolean> selected,
      Binding<T>... bindings) {
    // With an icon, the bound horizontal values sum to 12 + 20 + 8 + 0 + 0 + 16 = 56dp beside the
    // text.
    return (ViewBinding<T>)
        ((ViewBinding<T>)
                binding.addBindings(
                    Bindings.createValueBinding(
                        Attribute.LAYOUT_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT),
                    Bindings.createValueBinding(
                        Attribute.LAYOUT_HEIGHT, ViewGroup.LayoutParams.WRAP_CONTENT),
                    Bindings.createValueBinding(
                        Attribute.MIN_WIDTH,
                        FixedDimension.ofDp(36.0)),
                    Bindings.createValueBinding(
                        Attribute.MIN_HEIGHT,
                        FixedDimension.ofDp(36.0)),
                    Bindings.createValueBinding(Attribute.LAYOUT_GRAVITY, Gravity.CENTER),
                    chipIconSize(FixedDimension.ofDp(20.0)),
                    iconEndPadding(FixedDimension.ofDp(8.0)),
                    chipMinHeight(FixedDimension.ofDp(36.0)),
                    chipCornerRadius(FixedDimension.ofDp(18.0)),
                    chipStartPadding(new StartPaddingSource(icon)),
                    textStartPadding(FixedDimension.ofDp(0.0)),
                    textEndPadding(FixedDimension.ofDp(0.0)),
                    chipEndPadding(FixedDimension.ofDp(16.0)),
                    chipBackgroundColor(new StateListSource(backgroundColor)),
                    chipStrokeColor(new StrokeStateListSource(strokeColor)),
                    chipStrokeWidth(new ScaledBooleanSource(checked)),
                    Bindings.createPredicateBinding(Attribute.SELECTED, selected),
                    chipIcon(icon),
                    Bindings.createPredicateBinding(Attribute.FOCUSABLE, VmFunctions.constant(false)),
                    Bindings.createPredicateBinding(Attribute.CLICKABLE, VmFunctions.constant(false)),
                    Bindings.createPredicateBinding(
                        Attribute.ELLIPSIZE, VmFunctions.constant(TextUtils.TruncateAt.END))))
            .addBindings(bindings);
  }

  /**
   * The default background uses the start-end pair for checked chips and for enabled-and-selected
   * chips. Chips that are only enabled use a two-color choice of the white and transparent
   * resources. All other states fall back to the single grey100 resource.
   */
  private static ColorSpec buildBackgroundColorStates() {
    return new StateBuilder()
        .addState(
            ColorPairs.startEndPair(),
            android.R.attr.state_checked)
        .addState(
            ColorPairs.startEndPair(),
            android.R.attr.state_enabled,
            android.R.attr.state_selected)
        .addState(
            ChoiceFactory.ofColors(
                ColorResource.of(NavigationColors.googleWhite),
                ColorResource.of(NavigationColors.googleTransparent)),
            android.R.attr.state_enabled)
        .addState(
            ColorResource.of(NavigationColors.googleGrey100))
        .build();
  }

  /**
   * The colors come from StateListSource, so a background function that yields null gets the
   * default background states.
   */
  private static <T extends ViewModel2> Presenter<T> chipBackgroundColor(
      ValueFunction<T, ColorSpec> source) {
    return Bindings.createPredicateBindingWithMode(
        ChipProperty.CHIP_BACKGROUND_COLOR, source, defaultValueSource);
  }

  /**
   * Takes a style resource ID. buildTextStyle passes the chip text appearance.
   */
  private static <T extends ViewModel2> Presenter<T> textAppearance(Integer resourceId) {
    return Bindings.createValueBindingWithMode(
        ChipProperty.TEXT_APPEARANCE_RESOURCE, resourceId, defaultValueSource);
  }

  /**
   * Bound to 0dp by applyChipAttributes.
   */
  private static <T extends ViewModel2> Presenter<T> textStartPadding(Dimension dimension) {
    return Bindings.createValueBindingWithMode(
        ChipProperty.TEXT_START_PADDING, dimension, defaultValueSource);
  }
}
