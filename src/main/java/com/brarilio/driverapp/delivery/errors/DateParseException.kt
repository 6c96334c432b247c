/*
 * ParseException subtype; errorOffset marks the position where parsing failed.
 */
package com.brarilio.driverapp.delivery.errors

import java.text.ParseException

class DateParseException(message: String, errorOffset: Int) : ParseException(message, errorOffset)
