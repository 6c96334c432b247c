/*
 * Returns the JVM default Locale, read anew on each call.
 */
package com.brarilio.driverapp.util

import java.util.Locale

/**
 * Wrapper around Locale.getDefault.
 */
class LocaleProvider {
  fun getLocale(): Locale = Locale.getDefault()
}
