/*
 * NullPointerException subtype created with no message or cause.
 */
package com.brarilio.driverapp.delivery.errors

class NullValueException : NullPointerException()
