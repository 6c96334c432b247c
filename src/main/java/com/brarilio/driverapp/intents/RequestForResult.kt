/*
 * Holds an intent together with the integer code that goes with it.
 */
package com.brarilio.driverapp.intents

import android.content.Intent

data class RequestForResult(val intent: Intent, val code: Int)
