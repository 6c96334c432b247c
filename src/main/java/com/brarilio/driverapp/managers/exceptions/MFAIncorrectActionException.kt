/*
 * Subclass of IllegalStateException, creatable only inside the module, whose message ends with the
 * given action's string form, so the message shows which AccountChangeType was passed.
 */
package com.brarilio.driverapp.managers.exceptions

import com.brarilio.driverapp.core.models.enums.AccountChangeType

class MFAIncorrectActionException internal constructor(action: AccountChangeType) : IllegalStateException("MFA flow was started with an incorrect " + " action: " + action)
