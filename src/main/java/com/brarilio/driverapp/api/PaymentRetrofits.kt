package com.brarilio.driverapp.api

import com.brarilio.android.core.NetworkEnvironmentPrefs
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The payment processor's two services, card and bank tokens and identity file uploads, each on
 * its own host; the server setting points both at this machine.
 */
class PaymentRetrofits @JvmOverloads constructor(converterFactory: Converter.Factory = GsonConverterFactory.create()) {
    val tokenRetrofit: Retrofit = build("https://api.stripe.com/", converterFactory)
    val fileRetrofit: Retrofit = build("https://files.stripe.com/", converterFactory)

    private fun build(host: String, converterFactory: Converter.Factory): Retrofit =
        Retrofit.Builder()
            .baseUrl(NetworkEnvironmentPrefs.serverUrlOverride() ?: host)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
}
