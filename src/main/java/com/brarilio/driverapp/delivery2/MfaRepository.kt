package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.api.MfaApi
import com.brarilio.driverapp.api.errors.VerificationErrorChecker
import com.brarilio.driverapp.core.models.enums.AccountChangeType
import com.brarilio.driverapp.core.models.enums.ContactMethod2
import com.brarilio.driverapp.core.models.enums.MfaVerificationError
import com.brarilio.driverapp.core.models.network.response.MFASendCodeResponse
import com.brarilio.driverapp.core.models.network.response.MFAVerifyCodeResponse
import com.brarilio.driverapp.delivery.errors.MfaBlockedException
import com.brarilio.driverapp.delivery.errors.WrongMfaCodeException
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

class MfaRepository(private val mfaApi: MfaApi) {
    /**
     * Only an HttpException whose error body parses to a known verification error becomes a typed
     * exception. Anything else is logged and returned unchanged.
     */
    private fun <T> processMFAApiError(it: Throwable): Outcome<T> {
        return (it as? HttpException)?.let { httpException ->
            httpException.response()?.errorBody()?.string().let {
                VerificationErrorChecker.parseErrorsResponse(it)
            }.let { errorResponse ->
                if (VerificationErrorChecker.hasVerificationError(errorResponse)) {
                    errorResponse?.errors?.let { errors ->
                        errors.firstOrNull()
                    }.let { error ->
                        when (MfaVerificationError.fromValue(error?.code)) {
                            // Missing attempts or duration count as 0. The duration is divided by
                            // 60 with integer division, so 150 becomes 2 and anything under 60
                            // becomes 0.
                            MfaVerificationError.INVALID_CODE ->
                                WrongMfaCodeException(error?.detail?.verificationAttemptsRemaining ?: 0,
                                    (error?.detail?.blockDuration
                                        ?: 0) / 60)
                            MfaVerificationError.TOO_MANY_ATTEMPTS ->
                                MfaBlockedException((error?.detail?.blockDuration
                                    ?: 0) / 60)
                            else -> null
                        }
                    }
                } else {
                    null
                }
            }
        }.also { yieldedError ->
            if (yieldedError == null) {
                // Recognised verification errors are returned without logging.
                Logger.error(it)
            }
        }.let { knownError ->
            Outcome.error<T>(knownError ?: it)
        }
    }

    fun requestCode(
        channel: ContactMethod2,
        action: AccountChangeType,
        sendAgain: Boolean
    ): Single<Outcome<MFASendCodeResponse>> {
        // Errors never fail this Single. They come back as an error Outcome.
        return mfaApi.requestCode(channel.value, action.value, sendAgain)
            .subscribeOn(Schedulers.io())
            .map(
                MfaRequestCodeMapper
            )
            .onErrorReturn {
                processMFAApiError(it)
            }
    }

    fun verifyCode(
        code: String,
        action: AccountChangeType
    ): Single<Outcome<MFAVerifyCodeResponse>> {
        // The API takes the action before the code, the reverse of this method's parameters.
        return mfaApi.verifyCode(action.value, code)
            .subscribeOn(Schedulers.io())
            .map(
                MfaVerifyCodeMapper
            )
            .onErrorReturn {
                processMFAApiError(it)
            }
    }

    private object MfaRequestCodeMapper : Function<MFASendCodeResponse, Outcome<MFASendCodeResponse>> {
        override fun apply(t: MFASendCodeResponse): Outcome<MFASendCodeResponse> {
            return Outcome.success(t)
        }
    }

    private object MfaVerifyCodeMapper : Function<MFAVerifyCodeResponse, Outcome<MFAVerifyCodeResponse>> {
        override fun apply(t: MFAVerifyCodeResponse): Outcome<MFAVerifyCodeResponse> {
            return Outcome.success(t)
        }
    }
}
