/*
 * Subclass of java.text.ParseException, which is checked for Java callers and records the failing
 * offset.
 */
package com.brarilio.driverapp.managers.exceptions

import java.text.ParseException

class DateParseException(message: String, errorOffset: Int) : ParseException(message, errorOffset)
