/*
 * Supplies the Dagger graph with the HTTP stack: a Gson converter, a logging interceptor that
 * writes through Timber, an OkHttpClient and a Retrofit instance. Dagger hands the logging
 * interceptor to provideOkHttpClient and the client plus converter to provideRetrofit, and each
 * request passes through the client's interceptors in the order they are added. The providers
 * carry no scope annotation, so each injection builds new objects.
 */
package com.brarilio.selfhelp.dagger

import com.brarilio.android.core.NetworkEnvironmentPrefs
import com.brarilio.selfhelp.BuildConfig
import com.google.gson.GsonBuilder
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import dagger.Module
import dagger.Provides
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

@Module
class NetworkModule {

    private val languageHeader = "Accept-Language"

    @Provides
    fun provideConverterFactory(): Converter.Factory {
        val gson = GsonBuilder().create()
        return GsonConverterFactory.create(gson)
    }

    @Provides
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        // Plants a DebugTree only when none is present, so calling this provider repeatedly does
        // not add trees that would print each line twice.
        if (BuildConfig.DEBUG && Timber.forest().none { it is Timber.DebugTree }) {
            Timber.plant(Timber.DebugTree())
        }
        return HttpLoggingInterceptor(TimberLogger)
    }

    @Provides
    fun provideOkHttpClient(interceptor: HttpLoggingInterceptor): OkHttpClient {
        val builder = OkHttpClient.Builder().addInterceptor(interceptor)

        // Sends the device locale with every request
        builder.addInterceptor(Interceptor { chain ->
            val request = chain.request()
            // Read on every request, so a locale change applies to the next call; a device set to
            // French in Canada sends fr-CA.
            val langTag = Locale.getDefault().toLanguageTag()
            val requestBuilder = request.newBuilder()
                .header(languageHeader, langTag)
            // The request is built through the New Relic OkHttp3Instrumentation helper instead of
            // calling build() on the builder directly.
            chain.proceed(OkHttp3Instrumentation.build(requestBuilder))
        })

        if (BuildConfig.DEBUG) {
            builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }

        return builder.build()
    }

    @Provides
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        gsonConverterFactory: Converter.Factory
    ): Retrofit {
        // Uses the override from NetworkEnvironmentPrefs when it returns one, otherwise the fixed
        // default host; Retrofit rejects a base URL that does not end in a slash, so an override
        // must end in one.
        return Retrofit.Builder()
            .baseUrl(NetworkEnvironmentPrefs.serverUrlOverride() ?: "https://api.company.example/")
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * Sends HttpLoggingInterceptor output through Timber.d rather than its default logger.
     */
    private object TimberLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            Timber.d(message)
        }
    }
}
