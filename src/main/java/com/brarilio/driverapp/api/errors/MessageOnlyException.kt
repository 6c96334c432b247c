package com.brarilio.driverapp.api.errors

/**
 * Runtime exception built from a message alone, with no cause.
 */
class MessageOnlyException(message: String) : RuntimeException(message)
