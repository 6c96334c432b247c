package com.brarilio.driverapp.util

import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class NetworkErrorChecker {

    /**
     * SocketTimeoutException extends InterruptedIOException, so it must stay above that branch or
     * it would face the message check.
     */
    fun isConnectivityError(throwable: Throwable) = when (throwable) {
        is SocketTimeoutException,
        is UnknownHostException,
        is ConnectException -> true
        // An interrupted IO exception counts only when its message is "timeout"
        is InterruptedIOException -> throwable.message == "timeout"
        else -> false
    }
}
