/*
 * Collects character styles in a list through chainable adders and stamps them onto a range of a
 * SpannableStringBuilder; applySpans is how SpannedText and FormatBuilder turn collected styles
 * into spans.
 */
package com.google.android.libraries.navigation.internal.spannedformat;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import java.util.ArrayList;

/** Represents styles. */
public final class SpanStyles {

  public final ArrayList<CharacterStyle> spans = new ArrayList<>();

  public final SpanStyles bold() {
    spans.add(new StyleSpan(Typeface.BOLD));
    return this;
  }

  public final SpanStyles backgroundColor(int color) {
    spans.add(new BackgroundColorSpan(color));
    return this;
  }

  public final SpanStyles foregroundColor(int color) {
    spans.add(new ForegroundColorSpan(color));
    return this;
  }

  public final SpanStyles relativeSize(float scale) {
    spans.add(new RelativeSizeSpan(scale));
    return this;
  }

  /**
   * Merges current spans with givenSpanStyles and returns.
   */
  public final SpanStyles merge(SpanStyles other) {
    // Mutates this set and shares the other set's style objects rather than copying them; the
    // other set is left unchanged.
    spans.addAll(other.spans);
    return this;
  }

  /** Applies spans to given range in builder.  */
  final void applySpans(SpannableStringBuilder builder, int depth, int start, int end) {
    // Depth goes into the priority bits (Spanned.SPAN_PRIORITY_SHIFT is 16), so depth 2 gives
    // 0x20000 combined with SPAN_EXCLUSIVE_EXCLUSIVE.
    int combinedSpanFlags = (depth << 16) | Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
    for (CharacterStyle characterStyle : spans) {
      // wrap yields a fresh span per call, because one span object holds only one range in a
      // builder; this lets one style cover several gaps.
      builder.setSpan(CharacterStyle.wrap(characterStyle), start, end, combinedSpanFlags);
    }
  }
}
