package com.google.android.libraries.navigation.internal.spannedformat;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * An object that can format text for TextViews with Resources strings via a {@link FormatBuilder}.
 */
public final class TextFormatter {
  /** Matches a single format specifier in a format string. */
  public static final Pattern formatPattern =
          Pattern.compile("%(\\d+\\$)?([-#+ 0,(\\<]*)?(\\d+)?(\\.\\d+)?([tT])?([a-zA-Z%])");

  private final Resources resources;

  public TextFormatter(Resources resources) {
    this.resources = resources;
  }

  public SpannedText formatObject(Object object) {
    return new SpannedText(this, object);
  }

  /**
   * Returns a new (string format) builder for Android Spanned text.
   *
   * @param text the format string
   */
  public FormatBuilder formatText(CharSequence text) {
    return new FormatBuilder(this, text);
  }

  /**
   * Returns a new (string format) builder for Android Spanned text.
   *
   * @param formatResId the identifier of a format string
   */
  public FormatBuilder formatString(int formatResId) {
    // The resource is resolved now, so the builder holds the format text for the current
    // configuration.
    return new FormatBuilder(this, resources.getString(formatResId));
  }

  /**
   * Looks up a format string for a quantity and returns a new (format) builder.
   *
   * @param resId The identifier of the Resources quantity
   * @param quantity A quantity
   */
  public FormatBuilder formatQuantity(int resId, int quantity) {
    // Only the plural form is chosen by quantity here. The value itself still has to be supplied
    // as a format argument.
    String countString = resources.getQuantityString(resId, quantity);
    return new FormatBuilder(this, countString);
  }

  /**
   * Returns a string format argument with a replacement {@link DrawableSpan} for a nbsp character.
   *
   * @param drawable the drawable to draw
   * @param scale is a multiplier of the text size for the drawable's height
   */
  public Spannable spanDrawable(Drawable drawable, float scale) {
    // A non-breaking space gives the drawable one character to replace without allowing a line
    // break at that spot.
    return spanDrawableWith(drawable, scale, "\u00A0");
  }

  /**
   * Returns a string format argument with a replacement {@link DrawableSpan} for a nbsp character.
   *
   * @param drawable the drawable to draw
   */
  public Spannable spanDrawableSized(Drawable drawable, float width, float height) {
    return spanDrawableSizedWith(drawable, width, height, "\u00A0");
  }

  /**
   * Returns a string format argument with a replacement {@link DrawableSpan} for the given
   * text, which is typically a space or a nbsp.
   *
   * @param drawable the drawable to draw
   * @param scale is a multiplier of the text size for the drawable's height
   * @param replacement the text to replace with the drawable (usually a space or nbsp)
   */
  public Spannable spanDrawableWith(Drawable drawable, float scale, String replacement) {
    DrawableSpan draweableSpan = new DrawableSpan(drawable, scale);
    return applySpan(draweableSpan, replacement);
  }

  /**
   * Returns a string format argument with a replacement {@link DrawableSpan} for the given
   * text, which is typically a space or a nbsp.
   *
   * @param drawable the drawable to draw
   * @param replacement the text to replace with the drawable (usually a space or nbsp)
   */
  public Spannable spanDrawableSizedWith(
      Drawable drawable, float width, float height, String replacement) {
    DrawableSpan draweableSpan = new DrawableSpan(drawable, width, height);
    return applySpan(draweableSpan, replacement);
  }

  private static Spannable applySpan(DrawableSpan span, String replacement) {
    SpannableStringBuilder spannable = new SpannableStringBuilder(replacement);
    // The span covers the whole replacement. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
    // either edge outside it.
    spannable.setSpan(span, 0, replacement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannable;
  }

  static class Placeholder {
  }
}
