/*
 * Unchecked RuntimeException for the i18n package that carries only a message.
 */
package com.brarilio.android.i18n

class I18nException(message: String) : RuntimeException(message)
