/*
 * Builds localized help-page addresses from a Locale: each public method formats a fixed address
 * around a tag produced by localeTag. That tag is the bare language unless the language-country
 * pair appears in regionalLocales, so regional variants only reach the address for the listed
 * pairs.
 */
package com.google.android.libraries.navigation.internal.qf;

import com.google.android.libraries.navigation.internal.zv.ew;

import java.util.Locale;

public final class HelpUrls {
    /**
     * Entries use a lowercase language and an uppercase country joined by a hyphen, exactly the
     * form localeTag builds, since lookup is an exact string match.
     */
    private static final ew<String> regionalLocales = ew.a("en-GB", "fr-CA", "pt-BR", "pt-PT", "ro-MD", "sr-ME", new String[]{"zh-CN", "zh-TW"});

    public static String termsUrl(Locale locale) {
        return String.format("https://www.google.com/intl/%s/help/terms_maps/", new Object[]{localeTag(locale)});
    }

    @Deprecated
    public static String privacyPolicyUrl(Locale locale) {
        String string = localeTag(locale);
        return new StringBuilder(string.length() + 52).append("https://myaccount.google.com/privacypolicy").append("?hl=").append(string).toString();
    }

    /**
     * For example, Locale("pt", "br") gives "pt-BR", which is listed and returned whole, while
     * en_US gives "en-US", which is not listed, so "en" is returned.
     */
    private static String localeTag(Locale locale) {
        String lowerCase = locale.getLanguage();
        // Uppercasing with Locale.US keeps the country code independent of the device's default
        // locale, so the tag still matches the set's entries.
        String country = locale.getCountry().toUpperCase(Locale.US);
        StringBuilder sb = new StringBuilder(lowerCase.length() + 1 + String.valueOf(country).length());
        sb.append(lowerCase);
        sb.append("-");
        sb.append(country);
        String tag = sb.toString();
        if (regionalLocales.contains(tag)) {
            return tag;
        }
        return lowerCase;
    }
}
