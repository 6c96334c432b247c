package com.brarilio.driverapp.core.models.domain

/**
 * Each codeName is spelled exactly like its constant's name.
 */
enum class ResponseStatus(
    val codeName: String
) {

    SUCCESS("SUCCESS"),

    /**
     * The request was successfully processed, but no data was returned
     */
    SUCCESS_NO_DATA("SUCCESS_NO_DATA"),

    ERROR("ERROR"),

    UNKNOWN("UNKNOWN");

    companion object
}
