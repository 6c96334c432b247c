/*
 * Declares one accessor that hands out a transit Preferences message; implementers choose its
 * source.
 */
package com.google.android.libraries.navigation.internal.transitfilters;

import com.google.android.libraries.navigation.internal.transitprefs.TransitPrefsProto;

/** A provider for transit preferences. */
public interface PreferencesProvider {
  TransitPrefsProto.Preferences getPreferences();
}
