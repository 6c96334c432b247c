/*
 * Subclass of IllegalStateException that can only be built inside the module and exposes the
 * attempt count given by the thrower.
 */
package com.brarilio.driverapp.managers.exceptions

class MFABlockedException internal constructor(val attempts: Int) : IllegalStateException("MFA blocked, no more attempts")
