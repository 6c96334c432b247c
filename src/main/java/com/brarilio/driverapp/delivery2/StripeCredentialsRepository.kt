/*
 * Creates card tokens and caches the payment configuration. createToken runs StripeTokenSource on
 * the IO scheduler. It uses the payment SDK when no server override is set and otherwise posts the
 * card fields itself; both paths report through StripeTokenCallback into the Single.
 * getCredentials serves the cached configuration for up to 60 minutes after it was stored. After
 * that it refetches, storing the reply and its time only on success.
 */
package com.brarilio.driverapp.delivery2

import android.content.Context
import com.brarilio.android.core.NetworkEnvironmentPrefs
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.api.RetrofitSupplier
import com.brarilio.driverapp.api.StripeCredentialsApi
import com.brarilio.driverapp.core.models.network.response.PaymentConfigResponse
import com.brarilio.driverapp.delivery.errors.IllegalStateDetailTwoException
import com.stripe.android.Stripe
import com.stripe.android.TokenCallback
import com.stripe.android.model.Card
import com.stripe.android.model.Token
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import org.joda.time.DateTime
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

class StripeCredentialsRepository(private val stripeCredentialsApi: StripeCredentialsApi) {

    /**
     * getCredentials writes both cache fields together. setCredentials and setCacheTime also let
     * callers overwrite them directly.
     */
    private var stripeCredentialsCache: PaymentConfigResponse? = null
    private var cacheTime: DateTime? = null

    fun createToken(
        context: Context,
        card: Card,
        stripeKey: String
    ): Single<Token> {
        // The IO scheduler matters for the override path, because its execute() call blocks the
        // subscribing thread.
        return Single.create(StripeTokenSource(context, stripeKey, card))
            .subscribeOn(Schedulers.io())
    }

    fun getCredentials(): Single<PaymentConfigResponse?> {
        if (!isCacheExpired()) {
            return Single.just(stripeCredentialsCache)
        }

        // A failed fetch stores nothing, so the cache fields keep their previous values.
        return stripeCredentialsApi.getStripeCredentials()
            .doOnSuccess(Consumer<PaymentConfigResponse> { rsp ->
                setCredentials(rsp)
                setCacheTime(DateTime.now())
            })
    }

    /**
     * Example: with a cache time of 10:00, at 11:01 that time plus 60 minutes lies before now, so
     * the cache counts as expired; at 10:59 the cached value is still served.
     */
    fun isCacheExpired(): Boolean {
        // Without a cached value or a cache time the cache counts as expired
        return stripeCredentialsCache == null
                || (cacheTime?.plusMinutes(60)?.isBeforeNow() ?: true)
    }

    fun setCredentials(creds: PaymentConfigResponse?) {
        stripeCredentialsCache = creds
    }

    fun setCacheTime(time: DateTime?) {
        cacheTime = time
    }

    /*
        Wraps Stripe's callback-based token creation so that it can be used as a Single.
     */
    class StripeTokenSource(
        private val context: Context,
        private val stripeKey: String,
        private val card: Card
    ) : SingleOnSubscribe<Token> {
        override fun subscribe(emitter: SingleEmitter<Token>) {
            if (NetworkEnvironmentPrefs.serverUrlOverride() == null) {
                Stripe(context, stripeKey).createToken(card, StripeTokenCallback(emitter))
                return
            }
            // The SDK calls only its own host: with the server setting, the card goes to the
            // payment processor's token route of that server (PaymentRetrofits), as bank tokens do.
            val fields = mapOf("card[number]" to card.number, "card[exp_month]" to card.expMonth, "card[exp_year]" to card.expYear,
                "card[cvc]" to card.cvc, "card[currency]" to card.currency, "key" to stripeKey).filterValues { it != null }
            // filterValues drops card fields that are null, such as a missing cvc, so they are not
            // sent as form fields.
            try {
                val reply = RetrofitSupplier.create().tokenRetrofit.create(CardTokenService::class.java).createToken(fields).execute()
                // Retrofit gives a null body for unsuccessful responses. That case, or a body that
                // Token.fromString cannot parse, is reported as an HttpException built from the
                // reply.
                val token = reply.body()?.let { Token.fromString(it.string()) }
                if (token == null) StripeTokenCallback(emitter).onError(HttpException(reply))
                else StripeTokenCallback(emitter).onSuccess(token)
            } catch (e: Exception) {
                // Exceptions from building the client, sending the request or parsing the body all
                // end in the emitter's onError.
                StripeTokenCallback(emitter).onError(e)
            }
        }

        private interface CardTokenService {
            @FormUrlEncoded
            @POST("/v1/tokens")
            fun createToken(@FieldMap fields: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>
        }

        /**
         * Bridges the SDK's callback to the Single. Successes are logged with the token id and
         * then emitted; errors pass through to the emitter.
         */
        class StripeTokenCallback(
            private val emitter: SingleEmitter<Token>
        ) : TokenCallback {
            override fun onError(e: Exception) {
                if (e == null) {
                    val err = IllegalStateDetailTwoException("Something went wrong.")
                    Logger.logError(err, "Stripe card creation failed")
                    emitter.onError(err)
                } else {
                    emitter.onError(e)
                }
            }

            override fun onSuccess(token: Token) {
                if (token == null) {
                    emitter.onError(IllegalStateDetailTwoException("Stripe returned empty token."))
                } else {
                    Logger.info(
                        StripeCredentialsRepository::class.java.simpleName,
                        "Stripe card creation worked: %s",
                        token.id
                    )

                    emitter.onSuccess(token)
                }
            }
        }
    }
}
