/*
 * Joins text pieces into one string, skipping null or empty pieces and putting the separator
 * string loaded from resources between the pieces that are kept; toString returns the joined text.
 */
package com.google.android.libraries.navigation.internal.spannedformat;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.resources.Strings;

/** Joins non-empty text segments with a separator. */
final public class  DistanceTextBuilder {

    private boolean empty;

    private final String prefix;

    private final String separator;

    private final StringBuffer buffer;

    public DistanceTextBuilder(Context context) {
        this(context.getResources());
    }

    private DistanceTextBuilder(Resources resources) {

        this.prefix = resources.getString(Strings.distance_text_prefix);
        this.separator = resources.getString(Strings.distance_text_separator);
        this.buffer = new StringBuffer();
    }

    private void appendWithSeparator(CharSequence text) {

        // A separator goes in only when the buffer already holds text, so the first kept piece has
        // none before it; appending "a", null and "b" yields "a", the separator, then "b".
        if (buffer.length() != 0) {
            buffer.append(separator);
        }

        buffer.append(text);
    }

    public DistanceTextBuilder append(CharSequence text) {

        if (text != null && text.length() != 0) {
            appendWithSeparator(text);
            empty = false;
        }

        return this;
    }

    @Override
    public String toString() {
        return buffer.toString();
    }
}
