package com.brarilio.android.telemetry.types

/**
 * Whitelisted group names mapped to their logger types, plus a mutable set of whitelisted users.
 */
data class WhitelistedData(val groups: Map<String, Set<LoggerType>> = mutableMapOf(),
                              val users: MutableSet<String> = mutableSetOf())
