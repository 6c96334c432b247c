/*
 * Wraps blocking Google Tap and Pay client calls in RxJava Singles that report results as Outcome
 * values instead of errors. Each method builds its Single with fromCallable, so the client call
 * only runs on subscription, and Tasks.await blocks the subscribing thread, which must not be the
 * main thread. Failures are caught and returned as Outcome.failure, except that a token status
 * lookup failing with an ApiException cause becomes a success.
 */
package com.brarilio.driverapp.analytics

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.TokenStatus
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import io.reactivex.Single

class TapAndPayManager {

    fun getWalletId(tapAndPayClient: TapAndPayClient): Single<Outcome<String>> {
        return Single.fromCallable {
            try {
                val walletId: Task<String> = tapAndPayClient.getActiveWalletId()
                val walletIdId: String = Tasks.await<String>(walletId)
                Outcome.success(walletIdId)
            } catch (e: Throwable) {
                Outcome.failure(e)
            }
        }
    }

    fun getTokenStatus(tapAndPayClient: TapAndPayClient, tokenProvider: Int, tokenReferenceId: String): Single<Outcome<TokenStatus>> {
        return Single.fromCallable {
            try {
                val tokenStatusTask: Task<TokenStatus> = tapAndPayClient.getTokenStatus(tokenProvider, tokenReferenceId)
                val tokenStatus: TokenStatus = Tasks.await<TokenStatus>(tokenStatusTask)
                Outcome.success(tokenStatus)
            } catch (ex: Throwable) {
                // Tasks.await wraps task failures in an ExecutionException, so the API error is
                // read from the cause, and its status code is returned as a success holding a
                // TokenStatus built from an empty string, that code and true, letting callers
                // inspect the code instead of handling an error.
                if ((ex.cause is ApiException)) {
                    val apiEx: ApiException = ex.cause as ApiException
                    val statusCode: Int = apiEx.statusCode
                    Logger.info("VirtualRedCardManager", "get status error API exception: status code=$statusCode")
                    Outcome.success(TokenStatus("", statusCode, true))
                } else {
                    Outcome.failure(ex)
                }
            }
        }
    }

    fun getStableHardwareId(tapAndPayClient: TapAndPayClient): Single<Outcome<String>> {
        return Single.fromCallable {
            try {
                val secureElementId: Task<String> = tapAndPayClient.getStableHardwareId()
                val secureElementIdValue: String = Tasks.await<String>(secureElementId)
                Outcome.success(secureElementIdValue)
            } catch (e: Throwable) {
                Outcome.failure(e)
            }
        }
    }
}
