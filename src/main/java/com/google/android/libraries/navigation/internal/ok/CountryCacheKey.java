package com.google.android.libraries.navigation.internal.ok;

/** Defines the keys we need to cache for country metadata. */
enum CountryCacheKey {
  /**
   * Each key selects one cached field in CountryCodeProvider and one flag in
   * CountryStatusReporter.
   */
  NETWORK_COUNTRY_KEY,
  PHONE_TYPE_KEY,
  SIM_COUNTRY_KEY;
}
