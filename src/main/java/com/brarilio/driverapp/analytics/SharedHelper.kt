/*
 * Declares an empty singleton object with no members or state.
 */
package com.brarilio.driverapp.analytics

object SharedHelper
