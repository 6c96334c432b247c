/*
 * RuntimeException with a mutable, nullable exceptionName; as a data class, its equality, hashCode
 * and toString use only that name.
 */
package com.brarilio.android.telemetry.exceptions

data class MissingPermission(var exceptionName: String?): RuntimeException()
