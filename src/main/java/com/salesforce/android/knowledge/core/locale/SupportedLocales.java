package com.salesforce.android.knowledge.core.locale;

import java.util.HashMap;
import java.util.Locale;

/**
 * The list of supported languages and their codes.
 */
public class SupportedLocales {
    /*
     * Key: {@link Locale#language}
     */
    private static final HashMap<String, Locale> LANGUAGE_LOCALES = new HashMap<>();
    /*
     * Key: {@link Locale#country}
     */
    private static final HashMap<String, Locale> COUNTRY_LOCALES = new HashMap<>();

    /**
     * Returns the language tag for the given locale. The tag leads with the language followed by the country, if
     * present. Example: "en-US"
     * Not all languages are supported. Throws IllegalArgumentException if a unsupported language is passed in.
     *
     * @param locale target locale
     * @return valid IETF BCP 47 tag
     */
    public static String toLanguageTag(Locale locale) {
        // Attempt to resolve by country first, as long as the language matches as well
        // EX: Traditional Chinese "zh" + "TW"
        Locale tmpLocale = COUNTRY_LOCALES.get(locale.getCountry());
        // A country match only counts if the language also matches. For example, fr_MX finds es_MX
        // by country, drops it, and falls through to plain French.
        if (tmpLocale != null && !tmpLocale.getLanguage().equals(locale.getLanguage())) {
            tmpLocale = null;
        }

        if (tmpLocale == null) {
            // The language fallback maps any region to the single supported variant. For example,
            // en_GB gives Locale.US and the tag "en-US".
            tmpLocale = LANGUAGE_LOCALES.get(locale.getLanguage());
        }

        // The language couldn't be resolved to a supported locale.
        if (tmpLocale == null) {
            throw new IllegalArgumentException("Input Language Not supported: " + locale.toString());
        }

        // zh_TW gives "zh-TW", es_MX gives "es-MX", and es_ES gives just "es" because SPANISH has
        // no country.
        final StringBuilder result = new StringBuilder(tmpLocale.getLanguage().toLowerCase());
        if (!tmpLocale.getCountry().isEmpty()) {
            result.append("-").append(tmpLocale.getCountry().toUpperCase());
        }
        return result.toString();
    }

    /**
     * Returns true if the provided {@link Locale} can be converted via {@link #toLanguageTag(Locale)}.
     */
    public static boolean isSupported(Locale locale) {
        // A null locale is reported as unsupported here. toLanguageTag would throw
        // NullPointerException for the same input.
        if (locale == null) {
            return false;
        }
        // Checking the language map alone is enough. Each country entry's language (zh, es) is
        // also a language key, so true here means toLanguageTag will not throw.
        return LANGUAGE_LOCALES.get(locale.getLanguage()) != null;
    }

    /**
     * These constants must stay above the static blocks. Static initializers run in textual order,
     * and the blocks read these constants; below them, they would still be null and class init
     * would fail.
     */
    private static final Locale DANISH = new Locale("da");
    private static final Locale DUTCH_NETHERLANDS = new Locale("nl", "NL");
    private static final Locale FINNISH = new Locale("fi");
    private static final Locale NORWEGIAN = new Locale("no");
    private static final Locale PORTUGUESE_BRAZIL = new Locale("pt", "BR");
    private static final Locale RUSSIAN = new Locale("ru");
    private static final Locale SPANISH = new Locale("es");
    private static final Locale SPANISH_MEXICO = new Locale("es", "MX");
    private static final Locale SWEDISH = new Locale("sv");
    private static final Locale THAI = new Locale("th");
    private static final Locale HEBREW = new Locale("he");
    /**
     * Both Hebrew codes are registered. If getLanguage() returns the same code for both, the later
     * put replaces the earlier entry.
     */
    private static final Locale HEBREW_LEGACY = new Locale("iw");
    private static final Locale ARABIC = new Locale("ar");

    static {
        // Create a mapping between the generic language locales to the supported variants
        // So if en_GB comes to this library, it will return en_US.
        LANGUAGE_LOCALES.put(Locale.SIMPLIFIED_CHINESE.getLanguage(), Locale.SIMPLIFIED_CHINESE);
        LANGUAGE_LOCALES.put(DANISH.getLanguage(), DANISH);
        LANGUAGE_LOCALES.put(DUTCH_NETHERLANDS.getLanguage(), DUTCH_NETHERLANDS);
        LANGUAGE_LOCALES.put(Locale.US.getLanguage(), Locale.US);
        LANGUAGE_LOCALES.put(FINNISH.getLanguage(), FINNISH);
        LANGUAGE_LOCALES.put(Locale.FRENCH.getLanguage(), Locale.FRENCH);
        LANGUAGE_LOCALES.put(Locale.GERMAN.getLanguage(), Locale.GERMAN);
        LANGUAGE_LOCALES.put(Locale.ITALIAN.getLanguage(), Locale.ITALIAN);
        LANGUAGE_LOCALES.put(Locale.JAPANESE.getLanguage(), Locale.JAPANESE);
        LANGUAGE_LOCALES.put(Locale.KOREAN.getLanguage(), Locale.KOREAN);
        LANGUAGE_LOCALES.put(NORWEGIAN.getLanguage(), NORWEGIAN);
        LANGUAGE_LOCALES.put(PORTUGUESE_BRAZIL.getLanguage(), PORTUGUESE_BRAZIL);
        LANGUAGE_LOCALES.put(RUSSIAN.getLanguage(), RUSSIAN);
        LANGUAGE_LOCALES.put(SPANISH.getLanguage(), SPANISH);
        LANGUAGE_LOCALES.put(SWEDISH.getLanguage(), SWEDISH);
        LANGUAGE_LOCALES.put(THAI.getLanguage(), THAI);
        LANGUAGE_LOCALES.put(HEBREW.getLanguage(), HEBREW);
        LANGUAGE_LOCALES.put(HEBREW_LEGACY.getLanguage(), HEBREW_LEGACY);
        LANGUAGE_LOCALES.put(ARABIC.getLanguage(), ARABIC);
    }

    static {
        // Map special country locales
        COUNTRY_LOCALES.put(Locale.TRADITIONAL_CHINESE.getCountry(), Locale.TRADITIONAL_CHINESE);
        // Only these two countries are resolved by region; for any other country the language
        // entry decides.
        COUNTRY_LOCALES.put(SPANISH_MEXICO.getCountry(), SPANISH_MEXICO);
    }
}
