/*
 * Static factory methods that return view-binding presets: text styles that pair a text appearance
 * with a typeface, text colors, square icon sizes, single-line truncation, and accessors for
 * shared marker drawable specs. The typeface descriptors are built once when the class loads and
 * are reused by every style method. Each binding method builds a new binding on every call.
 * Callers mix the returned bindings into larger view bindings, as RowBindings.row does with
 * labelTextStyle.
 */
package com.google.android.libraries.navigation.internal.drawables;

import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.binding2.Attribute;
import com.google.android.libraries.navigation.internal.binding2.Bindings;
import com.google.android.libraries.navigation.internal.binding2.FontTypes;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.drawables2.DrawableSpec;
import com.google.android.libraries.navigation.internal.drawables2.FixedDimension;
import com.google.android.libraries.navigation.internal.drawables2.ResourceRef;
import com.google.android.libraries.navigation.internal.drawables2.TypefaceDescriptor;
import com.google.android.libraries.navigation.internal.drawables2.Typefaces;
import com.google.android.libraries.navigation.internal.property.ListBinding;
import com.google.android.libraries.navigation.internal.property.Presenter;
import com.google.android.libraries.navigation.internal.res.ColorIds;
import com.google.android.libraries.navigation.internal.res.TextAppearanceIds;

@Deprecated
public final class Padding {
  /**
   * Built during static initialization, so every caller shares this one descriptor instance.
   */
  public static final TypefaceDescriptor MEDIUM =
      Typefaces.ofTypeface(FontTypes.MEDIUM);
  /**
   * Private, and used only by the primary, body and label styles.
   */
  private static final TypefaceDescriptor BOLD = 
      Typefaces.ofTypeface(FontTypes.BOLD);
  public static final TypefaceDescriptor REGULAR =
      Typefaces.ofTypeface(FontTypes.REGULAR);
  /**
   * Final, but assigned in the static block below rather than at its declaration.
   */
  public static final TypefaceDescriptor LIGHT;
  
  static {
    Typefaces.ofTypeface(FontTypes.CONDENSED);
    Typefaces.ofTypeface(FontTypes.BLACK);
    // Java requires this block to assign the final LIGHT exactly once before class initialization
    // ends.
    LIGHT = Typefaces.ofTypeface(FontTypes.LIGHT);
    Typefaces.ofTypeface(FontTypes.THIN);
    Typefaces.ofTypeface(FontTypes.ITALIC);
  }

  /**
   * Pairs the title text appearance with the bold typeface and builds a new two-element list on
   * each call.
   */
  @Deprecated
  public static <T extends ViewModel2> ListBinding<T> primaryTextStyle() {
    return ListBinding.of(
        Bindings.bindAttribute(Attribute.TEXT_APPEARANCE, TextAppearanceIds.TITLE),
        Bindings.bindAttribute(Attribute.TEXT_TYPEFACE, BOLD));
  }

  /**
   * Uses the same title appearance as primaryTextStyle and differs only in using the light
   * typeface.
   */
  @Deprecated
  public static <T extends ViewModel2> ListBinding<T> secondaryTextStyle() {
    return ListBinding.of(
        Bindings.bindAttribute(Attribute.TEXT_APPEARANCE, TextAppearanceIds.TITLE),
        Bindings.bindAttribute(Attribute.TEXT_TYPEFACE, LIGHT));
  }

  /**
   * Pairs the subtitle appearance with the light typeface.
   */
  @Deprecated
  public static <T extends ViewModel2> ListBinding<T> tertiaryTextStyle() {
    return ListBinding.of(
        Bindings.bindAttribute(Attribute.TEXT_APPEARANCE, TextAppearanceIds.SUBTITLE),
        Bindings.bindAttribute(Attribute.TEXT_TYPEFACE, LIGHT));
  }

  /**
   * The only style here that uses the regular typeface, paired with the headline appearance.
   */
  @Deprecated
  public static <T extends ViewModel2> ListBinding<T> headlineTextStyle() {
    return ListBinding.of(
        Bindings.bindAttribute(Attribute.TEXT_APPEARANCE, TextAppearanceIds.HEADLINE),
        Bindings.bindAttribute(Attribute.TEXT_TYPEFACE, REGULAR));
  }

  /**
   * Pairs the body appearance with the bold typeface.
   */
  @Deprecated
  public static <T extends ViewModel2> ListBinding<T> bodyTextStyle() {
    return ListBinding.of(
        Bindings.bindAttribute(Attribute.TEXT_APPEARANCE, TextAppearanceIds.BODY),
        Bindings.bindAttribute(Attribute.TEXT_TYPEFACE, BOLD));
  }

  /**
   * Pairs the caption appearance with the light typeface.
   */
  @Deprecated
  public static <T extends ViewModel2> ListBinding<T> captionTextStyle() {
    return ListBinding.of(
        Bindings.bindAttribute(Attribute.TEXT_APPEARANCE, TextAppearanceIds.CAPTION),
        Bindings.bindAttribute(Attribute.TEXT_TYPEFACE, LIGHT));
  }

  /**
   * Pairs the label appearance with the bold typeface; RowBindings.row applies this style to its
   * row text.
   */
  @Deprecated
  public static <T extends ViewModel2> ListBinding<T> labelTextStyle() {
    return ListBinding.of(
        Bindings.bindAttribute(Attribute.TEXT_APPEARANCE, TextAppearanceIds.LABEL),
        Bindings.bindAttribute(Attribute.TEXT_TYPEFACE, BOLD));
  }

  /**
   * Returns a single presenter rather than a list, binding the text color to a resource reference
   * for the primary text color id.
   */
  @Deprecated
  public static <T extends ViewModel2> Presenter<T> primaryTextColor() {
    return Bindings.bindAttribute(
        Attribute.TEXT_COLOR, ResourceRef.getColor(ColorIds.PRIMARY_TEXT));
  }

  /**
   * Same as primaryTextColor, but points at the secondary text color id.
   */
  @Deprecated
  public static <T extends ViewModel2> Presenter<T> secondaryTextColor() {
    return Bindings.bindAttribute(
        Attribute.TEXT_COLOR, ResourceRef.getColor(ColorIds.SECONDARY_TEXT));
  }

  /**
   * Binds width and height to the same 24 dp so the icon stays square; change both together.
   */
  @Deprecated
  public static <T extends ViewModel2> ListBinding<T> smallIconSize() {
    return ListBinding.of(
        Bindings.bindAttribute(Attribute.LAYOUT_WIDTH, FixedDimension.ofDp(24.0)),
        Bindings.bindAttribute(Attribute.LAYOUT_HEIGHT, FixedDimension.ofDp(24.0)));
  }

  /**
   * The 44 dp square counterpart of smallIconSize.
   */
  @Deprecated
  public static <T extends ViewModel2> ListBinding<T> largeIconSize() {
    return ListBinding.of(
        Bindings.bindAttribute(Attribute.LAYOUT_WIDTH, FixedDimension.ofDp(44.0)),
        Bindings.bindAttribute(Attribute.LAYOUT_HEIGHT, FixedDimension.ofDp(44.0)));
  }

  /**
   * Combines three text attributes so that overflowing text stays on one line and ends with an
   * ellipsis: max lines of 1, single-line mode, and truncation at END.
   */
  @Deprecated
  public static <T extends ViewModel2> ListBinding<T> singleLineTruncated() {
    return ListBinding.of(
        Bindings.bindAttribute(Attribute.MAX_LINES, 1),
        Bindings.bindAttribute(Attribute.SINGLE_LINE, true),
        Bindings.bindAttribute(Attribute.ELLIPSIZE, TextUtils.TruncateAt.END));
  }

  /**
   * Returns the spec held in the MarkerShapes field instead of building one, so every caller
   * shares whatever instance that field holds.
   */
  @Deprecated
  public static DrawableSpec anchoredPin() {
    return MarkerShapes.anchoredPin;
  }

  @Deprecated
  public static DrawableSpec defaultPin() {
    return MarkerShapes.defaultPin;
  }

  /**
   * Unlike the two accessors above, this one is not marked deprecated.
   */
  public static DrawableSpec defaultPinNoAnchor() {
    return MarkerShapes.defaultPinNoAnchor;
  }
}
