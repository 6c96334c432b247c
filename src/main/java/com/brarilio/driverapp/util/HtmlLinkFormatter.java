package com.brarilio.driverapp.util;

import android.text.Html;

import java.util.Locale;

/** Formats text that may hold HTML links and returns it styled for a TextView. */
public final class HtmlLinkFormatter {

    private HtmlLinkFormatter() {
    }

    public static CharSequence format(String format, Object... args) {
        return Html.fromHtml(String.format(Locale.getDefault(), format, args), Html.FROM_HTML_MODE_LEGACY);
    }
}
