package com.brarilio.android.telemetry.types

import com.google.gson.annotations.SerializedName

/**
 * Gson shape of the whitelist payload, whose groups and users default to empty lists.
 */
data class WhitelistedResponse(
        @SerializedName("groups") val groups: List<GroupResponse> = mutableListOf(),
        @SerializedName("users") val users: List<String> = mutableListOf()) {
    /**
     * The JSON key "system" fills systems, and either field may be null.
     */
    data class GroupResponse(@SerializedName("name") var name: String?, @SerializedName("system") var systems: Set<LoggerType>?)
}
