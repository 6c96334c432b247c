package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.internal.i18n.CountryCode;
import com.google.android.libraries.navigation.internal.i18n.LanguageCode;

import java.util.Locale;

/**
 * Helper class for exposing locale and country information as Java {@link String}.
 */
public final class LocaleStrings {
  /**
   * Language used when the system language code is undefined.
   */
  private static final String DEFAULT_LANGUAGE = LanguageCode.DEFAULT.toString();

  /**
   * If the country information is unavailable, this is used instead.
   */
  private static final String UNKNOWN_COUNTRY = CountryCode.UN003.toString();

  /**
   * These fields are initialized when they are accessed.
   */
  private static String cachedLanguage = null;
  /**
   * Both caches are filled on the first call and never reset, so later locale changes are not
   * reflected. There is no locking, so concurrent first calls may each compute the value.
   */
  private static String cachedCountry = null;

  /**
   * Returns the cached country, reading the default locale only on the first call.
   */
  public static String getCountry2() {
    if (cachedCountry != null) {
      return cachedCountry;
    }

    CountryCode countryCode = CountryCode.forCode(Locale.getDefault().getCountry());

    // An unknown country code (ZZ) is replaced by UN003.
    if (countryCode.equals(CountryCode.ZZ)) {
      cachedCountry = UNKNOWN_COUNTRY;
    } else {
      cachedCountry = countryCode.toString();
    }

    return cachedCountry;
  }

  /**
   * Same caching as getCountry2, applied to the language.
   */
  public static String getLanguage2() {
    if (cachedLanguage != null) {
      return cachedLanguage;
    }

    LanguageCode langCode = LanguageCode.forCode(Locale.getDefault().getLanguage());

    // An undefined language code is replaced by the default language.
    if (langCode.equals(LanguageCode.UNDEFINED)) {
      cachedLanguage = DEFAULT_LANGUAGE;
    } else {
      cachedLanguage = langCode.toString();
    }

    return cachedLanguage;
  }
}
