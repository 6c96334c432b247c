// Stand-in for the customer-service SDK's common UI (not served): the typeface that a view's
// android:textStyle attribute asks for.
package com.salesforce.android.service.common.ui.internal.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class TextStyler {
    private final Typeface typeface;

    TextStyler(Typeface typeface) {
        this.typeface = typeface;
    }

    public static TextStyler create(Context context, AttributeSet attrs) {
        int style = attrs == null ? Typeface.NORMAL
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", Typeface.NORMAL);
        return new TextStyler(Typeface.defaultFromStyle(style));
    }

    public Typeface getTypeface() {
        return typeface;
    }

    /** The text as it is; the typeface carries the style. */
    public CharSequence styleText(CharSequence text) {
        return text;
    }
}
