package com.brarilio.driverapp.util

import n.a.a.b

class DateTimeProvider {
  /**
   * Shift checks take this provider instead of reading the clock themselves.
   */
  fun now(): b = b.m0()
}
