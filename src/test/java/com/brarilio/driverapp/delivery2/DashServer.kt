/*
 * Starts a local server, points the app at it, and builds the client stack that the tests pass to
 * the app's services. The OkHttp client puts a JWT header with a fixed token on every request.
 * Retrofit uses the server's base URL, Gson, and an RxJava2 adapter on the io scheduler. init
 * stores that token in the server's TOKENS table so requests are treated as dasher DASHER. A test
 * must stop server when it is done.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.AppType
import com.brarilio.android.core.CommonCore
import com.brarilio.android.telemetry.Telemetry
import com.brarilio.android.telemetry.TelemetryConfig
import com.brarilio.driverapp.api.adapter.ApiResultMapper
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry
import com.google.gson.JsonObject
import localserver.IdentityRoutes
import localserver.LocalServer
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The local server with a signed-in dasher (1001), and the app's Retrofit pointed at it (Robolectric tests). */
class DashServer {
    val server: LocalServer = LocalServer.start().pointAppHere()
    /**
     * The interceptor rebuilds each request with the Authorization header, which is what the
     * server checks against its TOKENS table.
     */
    val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "JWT $TOKEN").build()) }
        .build()
    val retrofit: Retrofit = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(io.reactivex.schedulers.Schedulers.io()))
        .build()
    val results = ApiResultMapper(ServiceHealthTelemetry())

    init {
        // Each call is wrapped in runCatching, so a throw from configuring a second instance in
        // the same process does not fail the constructor.
        runCatching { CommonCore.configure(RuntimeEnvironment.getApplication(), AppType.DASHER) }
        runCatching { Telemetry.initialize(TelemetryConfig(AppType.DASHER, "device-1")) }
        // The token record has expires_at set to Long.MAX_VALUE, so it never expires during a
        // test.
        server.store().put(IdentityRoutes.TOKENS, JsonObject().apply {
            addProperty("id", TOKEN)
            addProperty("user_id", DASHER)
            addProperty("expires_at", Long.MAX_VALUE)
        })
    }

    /**
     * Returns the rows of the named table as a list copy at the time of the call.
     */
    fun table(name: String) = server.store().table(name).values.toList()

    companion object {
        const val DASHER = "1001"
        private const val TOKEN = "dash-test-token"
    }
}
