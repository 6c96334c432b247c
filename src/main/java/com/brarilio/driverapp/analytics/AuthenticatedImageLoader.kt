package com.brarilio.driverapp.analytics

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.brarilio.android.core.Outcome
import com.brarilio.android.identity.Identity
import com.brarilio.driverapp.auth.JwtFormatter
import io.reactivex.Single

/**
 * Images the back end serves only to its signed-in users (the shop's barcode): the URL goes to Glide
 * with the dasher's token in the Authorization header. Without a token the outcome carries the
 * sign-in error.
 */
class AuthenticatedImageLoader(private val identity: Identity) {

    fun fetchImage(url: String): Single<Outcome<GlideUrl>> =
        identity.observeAuthState().map { outcome ->
            val token = outcome.value
            if (outcome.isSuccess && token != null) {
                val headers = LazyHeaders.Builder()
                    .addHeader("Authorization", JwtFormatter.formatJwt(token.accessToken))
                    .build()
                Outcome.success(GlideUrl(url, headers))
            } else {
                Outcome.error(outcome.error)
            }
        }
}
