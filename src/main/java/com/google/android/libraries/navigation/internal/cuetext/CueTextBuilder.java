/*
 * Collects cue text as styled lines. Address drives an instance through the Appender calls; each
 * call styles its piece and hands it to appendSpannable, which places it on a line, starts a new
 * line or marks the text as truncated. Separators wait in pendingText and join only the next
 * piece. lines, pendingText, lineBreakPending and truncated carry state across calls, so the order
 * of calls shapes the result. The static methods build throwaway instances or turn CueSpan ranges
 * in location text into icons or bold text.
 */
package com.google.android.libraries.navigation.internal.cuetext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.google.android.libraries.navigation.internal.clock.ClockHolder;
import com.google.android.libraries.navigation.internal.clock.ClockProvider;
import com.google.android.libraries.navigation.internal.iconlookup.ResultHolder;
import com.google.android.libraries.navigation.internal.maneuver.Maneuver;
import com.google.android.libraries.navigation.internal.cr.ManeuverIcons;
import com.google.android.libraries.navigation.internal.navevents2.DistanceSetting;
import com.google.android.libraries.navigation.internal.navres.ChallengeRule;
import com.google.android.libraries.navigation.internal.route.CueSpan;
import com.google.android.libraries.navigation.internal.route.LocationFix;
import com.google.android.libraries.navigation.internal.locator.ServiceLocator;
import com.google.android.libraries.navigation.internal.spannedformat.RoundedDistanceFormatter;
import com.google.android.libraries.navigation.internal.spannedformat.SpanStyles;
import com.google.android.libraries.navigation.internal.spannedformat.SpannedText;
import com.google.android.libraries.navigation.internal.spannedformat.TextFormatter;
import com.google.android.libraries.navigation.internal.zt.ai;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.fh;

import java.util.ArrayList;
import java.util.List;

public final class CueTextBuilder implements Address.Appender {
    private static final com.google.android.libraries.navigation.internal.zx.b LOGGER = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/jj/a");
    /**
     * Bold style for distance numbers, used by appendDistance when boldTitle is set and always by
     * formatCueText.
     */
    private static final SpanStyles DEFAULT_STYLE = new SpanStyles().bold();
    /**
     * Output lines. The constructor seeds one empty builder so the first piece has a target, and
     * each wrap or multi-line break adds another. The static helpers read it after formatting.
     */
    public final List<SpannableStringBuilder> lines;
    /**
     * Lines a multi-line builder may fill with breakable pieces before the width rules take over;
     * also part of the multi-line test in the constructor.
     */
    private final int maxLines;
    /**
     * Cap on the lines that width wrapping may create. Once it is reached, an overflowing piece
     * sets truncated instead of wrapping.
     */
    private final int maxTotalLines;
    /**
     * Compared with Layout.getDesiredWidth of the whole line, so it only matters when paint is
     * non-null.
     */
    private final int maxWidth;
    /**
     * When true, the piece that overflowed the last allowed line stays in it after truncation.
     * When false it is deleted.
     */
    private final boolean keepOverflow;
    private final TextPaint paint;
    private final boolean boldTitle;
    private final int color;
    private final float titleSizeRatio;
    private final float bodySizeRatio;
    private final float iconScale;
    private final int iconSizePx;
    private final com.google.android.libraries.navigation.internal.afr.a<RoundedDistanceFormatter> cueProvider;
    private final DistanceSetting.DistanceUnit optionsProvider;
    /**
     * True only when maxLines is above 1 and not above maxTotalLines. It decides whether breakable
     * pieces end lines and whether separators are kept.
     */
    private final boolean multiLine;
    /**
     * Null when no Context was given, which turns icon and maneuver pieces into no-ops.
     */
    private final TextFormatter resourceFormatter;
    /**
     * Unit style for distances: the body size ratio plus the builder color.
     */
    private final SpanStyles styleOptions;
    /**
     * Separators queued until the next piece. They are written just ahead of it and removed with
     * it if it wraps.
     */
    private final SpannableStringBuilder pendingText;
    /**
     * Set once a breakable piece sits on the current line. A width overflow only wraps or
     * truncates while it is set, so the first piece on a line is never moved. It is cleared
     * whenever a new line starts.
     */
    private boolean lineBreakPending;
    /**
     * Once set, width-checked pieces are dropped, while no-wrap details are still appended.
     */
    private boolean truncated;

    /**
     * Single-line builder with no paint, so width checks never run. The body size ratio is fixed
     * at 1.0 and no distance formatter is set, so appendDistance adds nothing.
     */
    public static CueTextBuilder create(Context context, boolean boldTitle, int color, float titleSizeRatio, float ignoredSizeRatio, float iconScale) {
        return new CueTextBuilder(context, 1, 1, -1, true, null, boldTitle, color, titleSizeRatio, 1.0F, iconScale, 0, null, null);
    }

    /**
     * Without a Context there is no formatter, and the icon is skipped. The drawable is spanned at
     * scale 1.2 with text. When ai.a(label) holds, the icon is appended alone; otherwise the label
     * follows after a space, scaled by iconScale and bold when boldTitle is set. Either way the
     * piece is breakable and width-checked.
     */
    private final void appendIconLabel(String text, String label, Drawable icon) {
        if (this.resourceFormatter == null) {
            return;
        }
        Spannable iconText = this.resourceFormatter.spanDrawableWith(icon, 1.2F, text);
        if (ai.a(label)) {
            this.appendSpannable(iconText, true, true);
        } else {
            SpannedText labelText = this.resourceFormatter.wrap((Object) label).relativeSize(this.iconScale);
            if (this.boldTitle) {
                labelText.bold();
            }

            this.appendSpannable(this.resourceFormatter.wrap((Object) iconText).append((CharSequence) " ").append(labelText).build("%s"), true, true);
        }
    }

    /**
     * Shares appendIconLabel with appendPrimaryIcon, so both icon kinds render the same way.
     */
    @Override
    public final void appendSecondaryIcon(String text, String label, Drawable icon) {
        this.appendIconLabel(text, label, icon);
    }

    /**
     * In multi-line mode separators are dropped, since breakable pieces already split lines.
     * Whitespace-only separators get no color span; others take the builder color. Nothing reaches
     * a line until the next appendSpannable flushes pendingText.
     */
    @Override
    public final void appendSeparator(String separator) {
        if (!this.multiLine) {
            SpannableStringBuilder separatorText = new SpannableStringBuilder(separator);
            if (!separator.trim().isEmpty()) {
                separatorText.setSpan(new ForegroundColorSpan(this.color), 0, separatorText.length(), 33);
            }

            this.pendingText.append((CharSequence) separatorText);
        }
    }

    /**
     * Appends text to the last line. In multi-line mode a breaking piece starts a new line afterwards;
     * otherwise, when the line gets wider than {@code maxWidth}, the piece moves to a new line or the
     * text is marked as truncated once no more lines are allowed.
     */
    private final void appendSpannable(CharSequence text, boolean allowsBreak, boolean checkWidth) {
        // The loop body runs at most twice. A second pass only follows adding a line, and that
        // clears lineBreakPending, so the width check cannot fire again.
        while (true) {
            // After truncation only unchecked pieces get through. Checked ones return here and
            // leave pendingText queued.
            if (!this.truncated || !checkWidth) {
                SpannableStringBuilder line = fh.d(this.lines);
                // start is taken before pendingText is flushed, so a later delete removes the
                // separator together with the piece. Because pendingText was already cleared, the
                // separator is not carried to the new line.
                int start = line.length();
                if (this.pendingText.length() > 0) {
                    line.append((CharSequence) this.pendingText);
                    this.pendingText.clear();
                }

                line.append(text);
                // Multi-line case: while fewer than maxLines lines exist, a breakable piece ends
                // its line. With maxLines 3 and maxTotalLines 3, three breakable names fill three
                // lines, and later pieces fall back to the width rules below.
                if (!this.multiLine || !allowsBreak || this.lines.size() >= this.maxLines) {
                    if (checkWidth && this.lineBreakPending && this.paint != null && (float) this.maxWidth < Layout.getDesiredWidth((CharSequence) line, this.paint)) {
                        if (this.lines.size() < this.maxTotalLines) {
                            this.lines.add(new SpannableStringBuilder());
                            this.lineBreakPending = false;
                            line.delete(start, line.length());
                            continue;
                        }

                        // Without keepOverflow the overflowing piece is cut, leaving only the
                        // earlier pieces on the line.
                        if (!this.keepOverflow) {
                            line.delete(start, line.length());
                        }

                        this.truncated = true;
                        return;
                    }

                    // Only breakable pieces open a wrap point. A detail appended after a name
                    // keeps the flag that the name set.
                    this.lineBreakPending |= allowsBreak;
                    return;
                }

                // Reached only in multi-line mode for a breakable piece, so the next piece starts
                // on a fresh line.
                this.lines.add(new SpannableStringBuilder());
                this.lineBreakPending = false;
                return;
            }

            return;
        }
    }

    /**
     * Only the name is bold, and only when boldTitle is set; the prefix and suffix stay plain. The
     * whole piece is a break point and is width-checked.
     */
    @Override
    public final void appendName(String prefix, String name, String suffix) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (!ai.a(prefix)) {
            text.append(prefix);
        }

        int nameStart = text.length();
        text.append(name);
        if (this.boldTitle) {
            text.setSpan(new StyleSpan(1), nameStart, text.length(), 33);
        }

        if (!ai.a(suffix)) {
            text.append(suffix);
        }

        this.appendSpannable(text, true, true);
    }

    /**
     * Detail text takes the body size ratio and the color. It is not a break point, so in
     * multi-line mode it never ends a line by itself.
     */
    @Override
    public final void appendDetail(String detail) {
        SpannableStringBuilder text = new SpannableStringBuilder(detail);
        float sizeRatio = this.bodySizeRatio;
        text.setSpan(new RelativeSizeSpan(sizeRatio), 0, text.length(), 33);
        text.setSpan(new ForegroundColorSpan(this.color), 0, text.length(), 33);
        this.appendSpannable(text, false, true);
    }

    /**
     * Plain text with no spans, handled like a detail: width-checked but not a break point.
     */
    @Override
    public final void appendText(String text) {
        this.appendSpannable(text, false, true);
    }

    /**
     * Unlike appendName, the prefix and suffix are colored and scaled by titleSizeRatio, while the
     * name gets only the optional bold span.
     */
    @Override
    public final void appendStyledName(String prefix, String name, String suffix) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (!ai.a(prefix)) {
            text.append(prefix);
            setSpanStyle(text, 0, text.length(), this.color, this.titleSizeRatio);
        }

        int nameStart = text.length();
        text.append(name);
        if (this.boldTitle) {
            text.setSpan(new StyleSpan(1), nameStart, text.length(), 33);
        }

        int suffixStart = text.length();
        if (!ai.a(suffix)) {
            text.append(suffix);
            setSpanStyle(text, suffixStart, text.length(), this.color, this.titleSizeRatio);
        }

        this.appendSpannable(text, true, true);
    }

    @Override
    public final void appendPrimaryIcon(String text, String label, Drawable icon) {
        this.appendIconLabel(text, label, icon);
    }

    /**
     * Skips width checks entirely, so it never wraps, never sets truncated and is appended even
     * after truncation.
     */
    @Override
    public final void appendDetailNoWrap(String detail) {
        SpannableStringBuilder text = new SpannableStringBuilder(detail);
        setSpanStyle(text, 0, text.length(), this.color, this.bodySizeRatio);
        this.appendSpannable(text, false, false);
    }

    /**
     * Needs a Context-backed formatter. When ManeuverIcons returns no icon, nothing is appended
     * and lineBreakPending keeps its value.
     */
    @Override
    public final void appendManeuver(Maneuver maneuver) {
        if (this.resourceFormatter == null) {
            return;
        }
        Drawable icon = ManeuverIcons.getSizedIcon(maneuver, this.iconSizePx);
        if (icon != null) {
            this.appendSpannable(this.resourceFormatter.spanDrawable(icon, 1.0F), true, true);
        }

    }

    /**
     * Both the formatter provider and the unit must be set, otherwise the call does nothing. The
     * number is bold only with boldTitle, and the unit uses styleOptions.
     */
    @Override
    public final void appendDistance(int distance) {
        if (this.cueProvider != null && this.optionsProvider != null) {
            RoundedDistanceFormatter formatter = this.cueProvider.a();
            DistanceSetting.DistanceUnit unit = this.optionsProvider;
            SpanStyles numberStyle;
            if (this.boldTitle) {
                numberStyle = DEFAULT_STYLE;
            } else {
                numberStyle = null;
            }

            CharSequence distanceText = formatter.formatSpannedDistance(distance, unit, true, true, numberStyle, this.styleOptions);
            this.appendSpannable(distanceText, true, true);
        }
    }

    /**
     * Size span first, then color, both over the range from start to end.
     */
    private static void setSpanStyle(Spannable text, int start, int end, int color, float sizeRatio) {
        text.setSpan(new RelativeSizeSpan(sizeRatio), start, end, 33);
        text.setSpan(new ForegroundColorSpan(color), start, end, 33);
    }

    public CueTextBuilder(Context context, int maxLines, int maxTotalLines, int maxWidth, boolean keepOverflow, TextPaint paint, boolean boldTitle, int color, float titleSizeRatio, float bodySizeRatio, float iconScale, int iconSizePx, com.google.android.libraries.navigation.internal.afr.a<RoundedDistanceFormatter> cueProvider, DistanceSetting.DistanceUnit optionsProvider) {
        this.maxLines = maxLines;
        this.maxTotalLines = maxTotalLines;
        this.maxWidth = maxWidth;
        this.keepOverflow = keepOverflow;
        this.paint = paint;
        this.boldTitle = boldTitle;
        this.color = color;
        this.titleSizeRatio = titleSizeRatio;
        this.bodySizeRatio = bodySizeRatio;
        this.iconScale = iconScale;
        this.iconSizePx = iconSizePx;
        this.cueProvider = cueProvider;
        this.optionsProvider = optionsProvider;
        boolean multi;
        // maxLines 3 with maxTotalLines 3 gives multi-line mode. 1 with 1, or 3 with 2, gives
        // single-line mode.
        if (maxLines <= maxTotalLines && maxLines > 1) {
            multi = true;
        } else {
            multi = false;
        }

        this.multiLine = multi;
        this.styleOptions = (new SpanStyles()).relativeSize(bodySizeRatio).color(color);
        this.lineBreakPending = false;
        this.truncated = false;
        this.pendingText = new SpannableStringBuilder();
        if (context != null) {
            this.resourceFormatter = new TextFormatter(context.getResources());
        } else {
            this.resourceFormatter = null;
        }

        this.lines = new ArrayList<>();
        // Seed line, so appendSpannable always has a line to write to.
        this.lines.add(new SpannableStringBuilder());
    }

    /**
     * Renders one cue with a throwaway single-line builder filled by Address.formatCue, and
     * returns entry 0 of dy.a(builder.lines).
     */
    private static CharSequence renderIconCue(Context context, CueSpan span, boolean withIcon, float iconScale, Drawable icon, String iconKey) {
        CueTextBuilder builder = create(context, true, 0, 1.0F, 1.0F, iconScale);
        Address.formatCue(span, builder, icon, iconKey);
        return (CharSequence) dy.a(builder.lines).get(0);
    }

    private static void formatCuesWithIcons(Context context, SpannableStringBuilder text, float iconScale) {
        ClockProvider clockProvider = ServiceLocator.locate(ClockHolder.class).getClockProvider();
        // The span array is taken once, before any replacement edits the text.
        CueSpan[] spans = text.getSpans(0, text.length(), CueSpan.class);

        for (int index = 0; index < spans.length; ++index) {
            CueSpan span = spans[index];
            String iconKey = span.getIconKey();
            Drawable icon = null;
            // With no icon key or no ClockProvider, icon stays null and the cue falls back to bold
            // text.
            if (iconKey != null && clockProvider != null) {
                ResultHolder result = clockProvider.lookup(iconKey, String.valueOf(Address.class.getName()).concat("#formatCuesWithIcons()"), null);
                // Only a ready result whose type is 3 or 6 supplies a drawable. Anything else,
                // including a null result, also falls back to bold.
                if (result != null && result.isReady() && (result.getType() == 3 || result.getType() == 6)) {
                    icon = result.getDrawable(context);
                }
            }

            if (icon != null) {
                // The cue's range is replaced by its rendered icon form, scaled by iconScale.
                text.replace(text.getSpanStart(span), text.getSpanEnd(span), renderIconCue(context, span, true, iconScale, icon, iconKey));
            } else {
                text.setSpan(new StyleSpan(1), text.getSpanStart(span), text.getSpanEnd(span), 33);
            }

            // The CueSpan is removed in both branches.
            text.removeSpan(span);
        }

    }

    /**
     * Works on a SpannableStringBuilder copy, so location.text itself keeps its CueSpans.
     */
    public static Spannable buildText(Context context, LocationFix location, float iconScale) {
        SpannableStringBuilder text = new SpannableStringBuilder(location.text);
        formatCuesWithIcons(context, text, iconScale);
        return text;
    }

    /**
     * For zero or negative distances this is plain buildText at scale 1.0. Otherwise the bold
     * distance and the cue text fill ChallengeRule.distanceCueFormat, and CueSpans become bold
     * with no icon lookup. This path calls context.getResources, so the Context must be non-null.
     */
    public static Spannable buildCountedText(Context context, RoundedDistanceFormatter formatter, int distance, LocationFix location, DistanceSetting.DistanceUnit unit, float iconScale) {
        Spanned cueText = location.text;
        if (distance <= 0) {
            return buildText(context, location, 1.0F);
        } else {
            CharSequence distanceText = formatCueText(formatter, distance, unit);
            TextFormatter textFormatter = new TextFormatter(context.getResources());
            SpannableStringBuilder text = textFormatter.format(ChallengeRule.distanceCueFormat).withArgs(distanceText, cueText).build("%s");
            applyBoldSpans(text);
            return text;
        }
    }

    /**
     * Replaces each CueSpan with a StyleSpan of style 1 (Typeface.BOLD) over the same range.
     */
    private static void applyBoldSpans(Spannable text) {
        CueSpan[] spans = text.getSpans(0, text.length(), CueSpan.class);
        int count = spans.length;

        for (int index = 0; index < count; ++index) {
            CueSpan span = spans[index];
            text.setSpan(new StyleSpan(1), text.getSpanStart(span), text.getSpanEnd(span), 33);
            text.removeSpan(span);
        }

    }

    /**
     * The number is bold through DEFAULT_STYLE; the unit style is null.
     */
    public static CharSequence formatCueText(RoundedDistanceFormatter formatter, int distance, DistanceSetting.DistanceUnit unit) {
        return formatter.formatSpannedDistance(distance, unit, true, true, DEFAULT_STYLE, null);
    }

    /**
     * A null Context makes icons and maneuvers add nothing, and a null paint turns off width
     * checks. maxTotalLines 1 keeps multi-line mode off whatever the cue count, so every piece
     * lands on one line. toString drops the spans, and an empty list gives an empty string.
     */
    public static String getCueSummary(Address address, LocationFix location) {
        Address.CueList cueList = address.splitCues(location, Address.CueMode.SINGLE_CUE);
        CueTextBuilder builder = new CueTextBuilder(null, cueList.cues.size(), 1, 0, true, null, true, 0, 1.0F, 1.0F, 1.0F, 0, null, null);
        address.formatCues(cueList.cues, cueList.options, false, null, builder);
        List lines = dy.a(builder.lines);
        return lines.isEmpty() ? "" : ((CharSequence) lines.get(0)).toString();
    }
}
