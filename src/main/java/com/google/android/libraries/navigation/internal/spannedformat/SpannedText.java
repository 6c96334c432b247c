/*
 * Holds content with styles that stay pending until toSpannable renders it into a
 * SpannableStringBuilder, applies them over the whole text and clears them. The append methods
 * render first, so pending styles cover only the earlier text. Depth starts at 1, FormatBuilder
 * raises it for nested args, and it sets span priority.
 */
package com.google.android.libraries.navigation.internal.spannedformat;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.google.android.libraries.navigation.internal.zt.ak;

/** Wraps SpannableStringBuilder for fast appending and styling independent nested formats. */
public class SpannedText {

  private ClickableSpan clickListener;
  public int depth;
  /**
   * A SpannableStringBuilder once rendered, otherwise a CharSequence or any object that
   * String.format accepts.
   */
  public Object content;
  private SpanStyles styles;

  SpannedText(TextFormatter format, Object content) {
    this.content = content;
    this.depth = 1;
    this.styles = new SpanStyles();
  }

  public final SpannedText bold() {
    this.styles = styles.bold();
    return this;
  }

  public final SpannedText backgroundColor(int color) {
    this.styles = styles.backgroundColor(color);
    return this;
  }

  public final SpannedText foregroundColor(int color) {
    this.styles = styles.foregroundColor(color);
    return this;
  }

  public final SpannedText addStyles(SpanStyles styles) {
    this.styles = this.styles.merge(styles);
    return this;
  }

  public final SpannedText relativeSize(float size) {
    this.styles = styles.relativeSize(size);
    return this;
  }

  public final SpannedText append(SpannedText other) {
    SpannableStringBuilder builder = toSpannable("%s");
    builder.append(other.toSpannable("%s"));
    this.content = builder;
    return this;
  }

  public final SpannedText appendText(CharSequence extra) {
    SpannableStringBuilder builder = toSpannable("%s");
    builder.append(extra);
    this.content = builder;
    return this;
  }

  public final SpannedText setClickListener(ClickableSpan clickListener) {
    ak.b(this.clickListener == null,
        "Cannot add multiple click listeners to the same span.");
    this.clickListener = clickListener;
    return this;
  }

  public final SpannableStringBuilder toSpannable(String formatFlag) {
    SpannableStringBuilder builder;
    if (content instanceof SpannableStringBuilder) {
      // Reused as is, so the returned builder is the same object held in content.
      builder = (SpannableStringBuilder) content;
    } else if (formatFlag.equals("%s") && content instanceof CharSequence) {
      builder = new SpannableStringBuilder((CharSequence) content);
    } else {
      // For example, flag "%d" with Integer content 5 yields "5".
      builder = new SpannableStringBuilder(String.format(formatFlag, content));
    }

    styles.applySpans(builder, depth, 0, builder.length());

    // Clearing keeps a second render, such as the one inside append, from applying the same styles
    // again.
    styles.spans.clear();

    if (clickListener != null) {
      builder.setSpan(clickListener, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    return builder;
  }
}
