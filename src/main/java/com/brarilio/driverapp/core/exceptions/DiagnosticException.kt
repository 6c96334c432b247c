/*
 * RuntimeException that keeps its message in a private msg field and also passes it to the
 * superclass.
 */
package com.brarilio.driverapp.core.exceptions

class DiagnosticException(private val msg: String) : RuntimeException(msg)
