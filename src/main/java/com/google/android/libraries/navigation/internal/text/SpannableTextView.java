package com.google.android.libraries.navigation.internal.text;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Arrays;

/**
 * Text view that redraws itself when its drawable state changes while its text contains spans
 * and the paint's drawable state no longer matches the view's.
 */
public class SpannableTextView extends AppCompatTextView {
    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Spans can read the paint's drawableState while drawing, so a stale paint state needs a
     * redraw. Plain text, text without spans and matching states skip the invalidate.
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        CharSequence text = getText();
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            Object[] spanObjects = spanned.getSpans(0, text.length(), Object.class);
            if (spanObjects.length > 0) {
                if (!Arrays.equals(getPaint().drawableState, getDrawableState())) {
                    invalidate();
                }
            }
        }
    }
}
