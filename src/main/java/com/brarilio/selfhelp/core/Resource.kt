package com.brarilio.selfhelp.core

import androidx.annotation.Keep

/**
 * Typically used to represent the state of async work.
 *
 * @param status The status of the result
 * @param data The payload, if any
 * @param message If status == ERROR, the error description
 */
class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    @Keep
    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    /**
     * Equality compares status, data and message by value, so two separately built resources with
     * equal fields are equal.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is Resource<*> -> status == other.status &&
            data == other.data &&
            message == other.message
        else -> false
    }

    /**
     * Null data or message hashes as 0, which keeps equal resources on the same hash code.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "Resource(status=$status, data=$data, message=$message)"

    companion object factory {
        fun <T> loading(data: T?) = Resource(Status.LOADING, data, null)
        fun <T> success(data: T) = Resource(Status.SUCCESS, data, null)
        /**
         * Only error sets a message; loading and success always leave it null.
         */
        fun <T> error(msg: String, data: T?) = Resource(Status.ERROR, data, msg)
    }
}
