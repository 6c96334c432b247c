/*
 * Builds a LocaleInfo from the default locale's string form, such as en_US, and the given clock.
 */
package com.google.android.libraries.navigation.internal.audio;

import com.google.android.libraries.navigation.internal.locale.LocaleInfo;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.Locale;

public class LocaleHelper {
    static LocaleInfo create(Clock clock) {
        return new LocaleInfo(Locale.getDefault().toString(), clock);
    }
}
