/*
 * Unchecked exception whose message defaults to fixed text when the caller gives none.
 */
package com.brarilio.driverapp.managers.exceptions

class NoChallengeException(message: String = "No dasher challenge summary found") : RuntimeException(message)
