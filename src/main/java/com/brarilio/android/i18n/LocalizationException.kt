/*
 * Unchecked localization error; MonetaryFields.plus throws it on mismatched currencies.
 */
package com.brarilio.android.i18n

class LocalizationException(message: String) : RuntimeException(message)
