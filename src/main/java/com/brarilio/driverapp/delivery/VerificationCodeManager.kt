/*
 * Requests and checks multi-factor verification codes through MfaRepository, turning network
 * responses into the app's own Outcome types. Code requests run on the IO scheduler and are mapped
 * by RequestCodeResultMapper into an MfaSendCode. verifyCode checks the code locally first and
 * tells the caller through a callback whether a network verification is starting. Repository
 * errors are passed through as error Outcomes.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.models.enums.AccountChangeType
import com.brarilio.driverapp.core.models.enums.ContactMethod2
import com.brarilio.driverapp.core.models.enums.MfaSendCode
import com.brarilio.driverapp.core.models.network.response.MFASendCodeResponse
import com.brarilio.driverapp.core.models.network.response.MFAVerifyCodeResponse
import com.brarilio.driverapp.delivery.errors.MfaCodeEmptyException
import com.brarilio.driverapp.delivery.errors.MfaCodeTooShortException
import com.brarilio.driverapp.delivery2.MfaRepository
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class VerificationCodeManager(private val repository: MfaRepository) {

    /**
     * Same as requestCode except forceResend is true for the repository call.
     */
    fun requestCodeForceResend(
        channel: ContactMethod2,
        action: AccountChangeType
    ): Single<Outcome<MfaSendCode>> = requestCodeInternal(channel, action, true)

    fun requestCode(channel: ContactMethod2, action: AccountChangeType): Single<Outcome<MfaSendCode>> =
        requestCodeInternal(channel, action, false)

    /**
     * subscribeOn moves the repository subscription to an IO thread; the mapping runs downstream
     * of it.
     */
    private fun requestCodeInternal(
        channel: ContactMethod2,
        action: AccountChangeType,
        forceResend: Boolean
    ): Single<Outcome<MfaSendCode>> = repository.requestCode(channel, action, forceResend)
        .subscribeOn(Schedulers.io())
        .map(RequestCodeResultMapper)

    private object RequestCodeResultMapper : Function<Outcome<MFASendCodeResponse>, Outcome<MfaSendCode>> {

        override fun apply(responseResult: Outcome<MFASendCodeResponse>): Outcome<MfaSendCode> {
            val response = responseResult.value
            return if (responseResult.isSuccess && response != null) {
                val action = AccountChangeType.fromValue(response.action)
                // An unsupported action is only logged; the success Outcome still carries
                // UNDEFINED.
                if (action == AccountChangeType.UNDEFINED) {
                    Logger.logException(IllegalStateException("${response.action} action is not supported."))
                }

                // Any channel other than exactly "email", including null or a different case, maps
                // to TEXT.
                val channel = if (response.channel == "email") {
                    ContactMethod2.EMAIL
                } else {
                    ContactMethod2.TEXT
                }
                // A missing contact address is replaced with an empty string rather than failing.
                Outcome.success(MfaSendCode(action, response.contactAddress ?: "", channel))
            } else {
                Outcome.error(responseResult.error)
            }
        }
    }

    /**
     * onVerifyStartDelegate is called synchronously before the Single is returned: false when
     * local validation rejects the code, true just before the repository call is built.
     */
    fun verifyCode(
        code: String,
        action: AccountChangeType,
        onVerifyStartDelegate: (Boolean) -> Unit
    ): Single<Outcome<String>> = when {
        code.isEmpty() -> {
            onVerifyStartDelegate.invoke(false)
            Single.just(Outcome.error(MfaCodeEmptyException()))
        }
        // Length is counted in characters with no digit check. Example: "12345" is too short,
        // while "123456" and "1234567" both go to the repository.
        code.length < 6 -> {
            onVerifyStartDelegate.invoke(false)
            Single.just(Outcome.error(MfaCodeTooShortException()))
        }
        else -> {
            onVerifyStartDelegate.invoke(true)
            repository.verifyCode(code, action)
                .subscribeOn(Schedulers.io())
                .map(VerifyCodeResultMapper)
        }
    }

    private object VerifyCodeResultMapper : Function<Outcome<MFAVerifyCodeResponse>, Outcome<String>> {

        override fun apply(responseResult: Outcome<MFAVerifyCodeResponse>): Outcome<String> {
            val response = responseResult.value
            return if (responseResult.isSuccess && response != null) {
                // If the response's action is null, !! throws inside map, and RxJava turns that
                // into an onError on the returned Single instead of an error Outcome.
                Outcome.success(response.action!!)
            } else {
                Outcome.error(responseResult.error)
            }
        }
    }
}
