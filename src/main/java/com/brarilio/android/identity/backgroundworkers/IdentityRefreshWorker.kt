/*
 * Runs one background token refresh through the shared Identity manager and turns the outcome into
 * a WorkManager result. A successful Outcome logs info and records a success event, then returns
 * success. A failed Outcome, or an error raised inside the Single, is logged and returns
 * Result.failure. No path returns Result.retry.
 */
package com.brarilio.android.identity.backgroundworkers

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.brarilio.android.core.Outcome
import com.brarilio.android.identity.Identity
import com.brarilio.android.identity.auth.Token
import com.brarilio.android.identity.error.NoCachedTokenException
import com.brarilio.android.logging.Logger
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Responsible for refreshing an authenticated users' access token in the background.
 */
class IdentityRefreshWorker(context: Context, parameters: WorkerParameters) : RxWorker(context, parameters) {

    override fun createWork(): Single<Result> {
        // If initialize has not run in this process, requireService throws NotInitializedException
        // from createWork itself, before onErrorReturn is attached to any Single.
        return Identity().observeUserProfile()
                .map(RefreshResultHandler)
                .onErrorReturn(RefreshErrorHandler)
    }

    /**
     * RefreshResultHandler
     *
     * Applies success state or failure state based on successful or failed token refresh.
     * Responsible for logging through [Logger].
     *
     */
    private object RefreshResultHandler : Function<Outcome<Token>, Result> {
        override fun apply(result: Outcome<Token>): Result {
            // A failed Outcome arrives as a normal value, not as a stream error, so it is handled
            // in this branch and not by RefreshErrorHandler.
            return if (result.isSuccess) {
                Logger.info(TAG, "Token refresh succeed.")
                Logger.recordEvent("identity_back_refresh", true, SuccessLogExtras)
                Result.success()
            } else {
                Logger.verbose(TAG, "Token refresh failed: ${result.error.message}")
                // NoCachedTokenException is logged only at verbose level and is not recorded as an
                // error event.
                if (result.error !is NoCachedTokenException) {
                    Logger.logEventWithError("identity_back_refresh", result.error, FailureLogExtras)
                }
                Result.failure()
            }
        }

        /**
         * Supplies an empty extras map to the recorded event.
         */
        private object SuccessLogExtras : () -> Map<String, String> {
            override fun invoke(): Map<String, String> {
                return emptyMap()
            }
        }

        private object FailureLogExtras : () -> Map<String, String> {
            override fun invoke(): Map<String, String> {
                return emptyMap()
            }
        }
    }

    /**
     * RefreshErrorHandler
     *
     * Applies failure state on unexpected error.
     * Responsible for logging verbose info to [Logger.verbose] and [Logger.logEventWithError]
     *
     */
    private object RefreshErrorHandler : Function<Throwable, Result> {
        override fun apply(err: Throwable): Result {
            // This runs only when the Single itself errors. Every such error is recorded, with no
            // exemption for NoCachedTokenException.
            Logger.verbose(TAG, "Unexpected error while refreshing token: ${err.message}")
            Logger.logEventWithError("identity_back_refresh", err, ErrorLogExtras)
            return Result.failure()
        }

        private object ErrorLogExtras : () -> Map<String, String> {
            override fun invoke(): Map<String, String> {
                return emptyMap()
            }
        }
    }

    companion object {
        private const val TAG = "IdentityRefreshWorker"
    }
}
