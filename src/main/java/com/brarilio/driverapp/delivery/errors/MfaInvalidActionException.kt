/*
 * IllegalStateException whose message embeds the given AccountChangeType action through string
 * interpolation.
 */
package com.brarilio.driverapp.delivery.errors

import com.brarilio.driverapp.core.models.enums.AccountChangeType

class MfaInvalidActionException(action: AccountChangeType) :
    IllegalStateException("MFA flow was started with an incorrect  action: $action")
