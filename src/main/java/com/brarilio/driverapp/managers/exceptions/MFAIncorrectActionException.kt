package com.brarilio.driverapp.managers.exceptions

import com.brarilio.driverapp.core.models.enums.MfaAction

/**
 * The message embeds the action's toString(). The constructor is internal to this module.
 */
class MFAIncorrectActionException internal constructor(action: MfaAction) : IllegalStateException("MFA flow was started with an incorrect " + " action: " + action)
