package com.google.android.libraries.navigation.internal.spannedformat;

import android.text.SpannableStringBuilder;

import java.util.Arrays;
import java.util.MissingFormatArgumentException;
import java.util.regex.Matcher;

/** Spanned text whose content is a template that takes format args. */
public final class FormatBuilder extends SpannedText {

  /**
   * These styles cover only the template text between the args, applied in format(); the inherited
   * SpannedText styles are separate and toSpannable applies them over the whole result.
   */
  private SpanStyles styles = new SpanStyles();

  FormatBuilder(TextFormatter formatter, CharSequence text) {
    super(formatter, text);
  }

  /** Replaces the placeholders in the content with {@code args}. */
  public FormatBuilder format(Object... args) {
    // Only the characters are copied, so spans already on the content are dropped, and calling
    // format again re-parses the substituted text.
    SpannableStringBuilder builder = new SpannableStringBuilder(content.toString());
    // Any "{0}" switches the whole template to brace placeholders; otherwise %-style flags are
    // parsed, so one call uses only one syntax.
    if (builder.toString().contains("{0}")) {
      applyBraceArgs(builder, args);
    } else {
      applyIndexedArgs(builder, args);
    }

    applyStyles(builder);

    // Remove the placeholder spans that were inserted while replacing the args.
    TextFormatter.Placeholder[] placeholders =
        builder.getSpans(0, builder.length(), TextFormatter.Placeholder.class);
    // Placeholders go once styling is done, or an outer FormatBuilder nesting this text would take
    // them as its own args in applyStyles.
    for (TextFormatter.Placeholder placeholder : placeholders) {
      builder.removeSpan(placeholder);
    }
    content = builder;
    return this;
  }

  /** Replaces {0} style formatter args.  */
  private void applyBraceArgs(SpannableStringBuilder builder, Object... args) {
    for (int argIndex = 0; argIndex < args.length; argIndex++) {
      String flag = "{" + argIndex + "}";
      // Only the first occurrence is replaced; an arg without a placeholder throws, and
      // placeholders beyond args.length stay as text.
      int index = builder.toString().indexOf(flag);
      if (index < 0) {
        throw new MissingFormatArgumentException(flag);
      }
      CharSequence text = formatArg("%s", args[argIndex]);
      builder.replace(index, index + flag.length(), text);
      // Mark the inserted arg so that the template styles skip it.
      TextFormatter.Placeholder placeholder = new TextFormatter.Placeholder();
      builder.setSpan(placeholder, index, index + text.length(), 0);
    }
  }

  /** Replaces %s %2$ style formatter args. */
  private void applyIndexedArgs(SpannableStringBuilder builder, Object... args) {
    int argCount = 0;
    // The matcher runs over a snapshot, so spanDiffOffset turns snapshot positions into builder
    // positions. Example: "%s=%s" with "abc" grows the text by 1, so the second match at 3 is
    // replaced at 4.
    Matcher matcher = TextFormatter.formatPattern.matcher(builder.toString());
    int spanDiffOffset = 0;
    while (matcher.find()) {
      String flag = matcher.group();
      if (flag.equals("%%")) {
        builder.replace(matcher.start() + spanDiffOffset, matcher.end() + spanDiffOffset, "%");
        spanDiffOffset--;
        continue;
      }

      // ord flag looks like: 2$
      String ordFlag = matcher.group(1);
      int argIndex;
      String realFlag;
      // Positional flags still advance argCount, so in "%2$s %s" the plain %s takes args[1];
      // "%2$d" gives argIndex 1 and flag "%d".
      if (ordFlag != null) {
        // substring away the $ to get the numeric index
        argIndex = Integer.parseInt(ordFlag.substring(0, ordFlag.length() - 1)) - 1;
        // substring away the ordinal to get the real format flag
        realFlag = "%" + flag.substring(ordFlag.length() + 1);
      } else {
        argIndex = argCount;
        realFlag = flag;
      }

      if (argIndex >= args.length) {
        throw new MissingFormatArgumentException(flag);
      }

      CharSequence text = formatArg(realFlag, args[argIndex]);
      builder.replace(matcher.start() + spanDiffOffset, matcher.end() + spanDiffOffset, text);
      // Add this placeholder span so that replacements of future args adjusts accordingly.
      TextFormatter.Placeholder placeholder = new TextFormatter.Placeholder();
      builder.setSpan(
        placeholder, matcher.start() + spanDiffOffset,
        (matcher.start() + spanDiffOffset + text.length()), 0);
      spanDiffOffset += (text.length() - flag.length());
      argCount++;
    }
  }

  /** Adds styles that are applied to the template text outside of the args. */
  public FormatBuilder setStyles(SpanStyles styles) {
    this.styles = this.styles.merge(styles);
    return this;
  }

  private CharSequence formatArg(String flag, Object arg) {
    if (arg instanceof SpannedText) {
      SpannedText spannedText = (SpannedText) arg;
      // Template styles get a depth above any nested arg, which means a higher span priority; an
      // arg at depth 2 makes this at least 3.
      this.depth = Math.max(spannedText.depth + 1, this.depth);
      return spannedText.toSpannable(flag);
    }
    // We want SpannableStringBuilder instead of string so that any existing formatting is kept.
    if (flag.equals("%s") && arg instanceof CharSequence) {
      return (CharSequence) arg;
    }
    return String.format(flag, arg);
  }

  /**
   * Applies styles to the parts of the text that lie between the inserted args. Does not check if
   * the segment is already styled. This can cause duplicate overlapping styles.
   */
  private void applyStyles(SpannableStringBuilder builder) {
    if (styles.spans.size() == 0) {
      return;
    }

    TextFormatter.Placeholder[] placeHolders =
        builder.getSpans(0, builder.length(), TextFormatter.Placeholder.class);
    int[] starts = new int[placeHolders.length];
    int[] ends = new int[placeHolders.length];
    for (int i = 0; i < placeHolders.length; i++) {
      starts[i] = builder.getSpanStart(placeHolders[i]);
      ends[i] = builder.getSpanEnd(placeHolders[i]);
    }

    // Sorting starts and ends separately keeps them paired only because inserted args never
    // overlap.
    Arrays.sort(starts);
    Arrays.sort(ends);

    // Style only the gaps before, between and after the args.
    int prevPos = 0;
    for (int i = 0; i < placeHolders.length; i++) {
      // Empty gaps, such as adjacent args or an arg at position 0, get no spans.
      if (starts[i] > prevPos) {
        styles.applySpans(builder, depth, prevPos, starts[i]);
      }
      prevPos = ends[i];
    }
    if (prevPos < builder.length()) {
      styles.applySpans(builder, depth, prevPos, builder.length());
    }
  }
}
