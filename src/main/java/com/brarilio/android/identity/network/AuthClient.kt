/*
 * Sends JSON map bodies to three auth endpoints: exchange a code, refresh a token and verify a
 * token. Each call carries the client secret as its Authorization header. Each public method
 * builds its parameter map and receives the raw Retrofit Response. In flatMap it then either
 * copies the expiry and refresh hint from the headers onto the parsed body and emits it, or fails
 * with an ApiException that keeps the status and correlation ID. Every request passes through
 * AuthInterceptor and, when enabled, a body logger. The Retrofit service is created once in init
 * and is used by all three calls.
 */
package com.brarilio.android.identity.network

import com.brarilio.android.core.NetworkEnvironmentPrefs
import com.brarilio.android.identity.manager.ClientType
import com.brarilio.android.identity.switchmap.IdentityUrls
import com.brarilio.android.identity.switchmap.UserAgentProvider
import com.google.gson.GsonBuilder
import io.reactivex.Single
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import java.util.Date
import java.util.HashMap

/** Responsible for communicating with the auth server. */
class AuthClient internal constructor(
    private val clientSecret: String,
    private val deviceId: String,
    envConfig: NetworkEnvironmentPrefs,
    userAgentHelper: UserAgentProvider,
    loggingEnabled: Boolean,
    layout: ClientType
) {

    /** Retrofit. */
    private val api: AuthApi

    init {
        // Null values are written as JSON null instead of being dropped from the body.
        val gson = GsonBuilder().serializeNulls().create()
        // The User-Agent depends on the client type and is fixed for the lifetime of this client.
        val userAgent = userAgentHelper.getUserAgent(layout)

        // The endpoint paths start with "/", so Retrofit resolves them against the host root of
        // this base URL, and any path on the base URL is not kept.
        val retrofit = Retrofit.Builder()
            .baseUrl(IdentityUrls.getBaseUrl(envConfig.environment))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(buildHttpClient(loggingEnabled, userAgent))
            .build()
        api = retrofit.create(AuthApi::class.java)
    }

    /**
     * Verify an existing token & return its associated user info.
     * @throws ApiException if verification fails.
     */
    fun verifyToken(token: String): Single<UserResponse> {
        // The verify body is {"token": token}. Its key is a literal, not one of the companion
        // constants.
        val params = HashMap<String, Any>().apply {
            put("token", token)
        }

        // Because the service returns Response, a non-2xx status arrives here as a value instead
        // of an error, so the check below decides between success and failure.
        return api.verify(clientSecret, params)
            .flatMap { response ->
                val body = response.body()
                // A successful status with an empty body also becomes an ApiException.
                if (response.isSuccessful && (body != null)) {
                    // For verify, the expiry and refresh hint go onto the user body itself,
                    // because this reply has no token object.
                    body.expirationDate = response.headers().expirationFrom()
                    body.needsRefresh = response.headers().needsRefreshFrom()
                    Single.just(body)
                } else {
                    Single.error(ApiException(response))
                }
            }
    }

    /**
     * Refresh an existing token.
     * @throws ApiException if refresh fails.
     */
    fun refreshToken(token: String, refreshToken: String): Single<RefreshTokenResponse> {
        // The refresh body sends the current token, this device's ID and the refresh token
        // together.
        val params = HashMap<String, Any>().apply {
            put(PARAM_AUTH_TOKEN, token)
            put(PARAM_DEVICE_ID, deviceId)
            put(PARAM_REFRESH_TOKEN, refreshToken)
        }

        return api.refresh(clientSecret, params)
            .flatMap { response ->
                val body = response.body()
                if (response.isSuccessful && (body != null)) {
                    // If the reply lacks a "token" object, the header values are discarded and the
                    // body is still emitted. EntityMapper then produces empty token strings from
                    // it.
                    body.tokenBody?.expirationDate = response.headers().expirationFrom()
                    body.tokenBody?.needsRefresh = response.headers().needsRefreshFrom()
                    Single.just(body)
                } else {
                    Single.error(ApiException(response))
                }
            }
    }

    /**
     * Fetch a [AuthResponse] by exchanging an authorization code.
     * @throws ApiException if web auth fails.
     */
    fun fetchToken(code: String): Single<AuthResponse> {
        val params = HashMap<String, Any>().apply {
            // The code is nested, giving the body {"code": {"code": code}}, with PARAM_CODE as
            // both keys.
            put(PARAM_CODE, HashMap<String, String>().apply { put(PARAM_CODE, code) })
        }

        return api.requestToken(clientSecret, params)
            .flatMap { response ->
                val body = response.body()
                if (response.isSuccessful && (body != null)) {
                    response.headers().expirationFrom()
                    body.tokenBody?.expirationDate = response.headers().expirationFrom()
                    body.tokenBody?.needsRefresh = response.headers().needsRefreshFrom()
                    Single.just(body)
                } else {
                    Single.error(ApiException(response))
                }
            }
    }

    /**
     * The logger is a network interceptor, so it runs after AuthInterceptor and sees the headers
     * it added.
     */
    private fun buildHttpClient(loggingEnabled: Boolean, userAgent: String): OkHttpClient {
        val builder = OkHttpClient.Builder()

        if (loggingEnabled) {
            builder.addNetworkInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }

        // As an application interceptor, AuthInterceptor runs once per call, even when OkHttp
        // follows redirects or retries beneath it.
        return builder.addInterceptor(AuthInterceptor(userAgent, deviceId)).build()
    }

    /**
     * Each endpoint takes the client secret as the Authorization header and a JSON map body. It
     * returns the raw Response so status and headers stay readable. Without wildcards in the
     * generated signatures, since Retrofit refuses a Map<String, ?> body.
     */
    @JvmSuppressWildcards
    private interface AuthApi {
        @POST(URL_VERIFY)
        fun verify(
            @Header("Authorization") clientSecret: String,
            @Body params: Map<String, Any>
        ): Single<Response<UserResponse>>

        @POST(URL_REFRESH)
        fun refresh(
            @Header("Authorization") clientSecret: String,
            @Body params: Map<String, Any>
        ): Single<Response<RefreshTokenResponse>>

        @POST(URL_TOKEN)
        fun requestToken(
            @Header("Authorization") clientSecret: String,
            @Body params: Map<String, Any>
        ): Single<Response<AuthResponse>>
    }

    /**
     * Returns the current time plus the server's max age in seconds. For example, a header of
     * "3600s" is stripped to "3600", giving now plus 3,600,000 ms.
     */
    private fun Headers.expirationFrom(): Date {
        // With no header, the default is 7200 seconds.
        var token = 7200L
        val header = get("Dd-Token-Max-Age")
        if (header != null) {
            // Every character except digits and dots is removed. A leftover such as "3600.5" or an
            // empty string fails toLongOrNull and falls back to 7200.
            token = header.replace("[^0-9.]".toRegex(), "").toLongOrNull() ?: 7200
        }
        val expiration = Date().time + (token * 1000)
        return Date(expiration)
    }

    private fun Headers.needsRefreshFrom() = this.preferRefresh()

    /**
     * The flag is true only for the exact, case-sensitive value "true". A missing header or any
     * other value gives false.
     */
    private fun Headers.preferRefresh() = get("Dd-Prefer-Refresh") == "true"

    /**
     * These paths and parameter keys are public constants. The paths are used in the AuthApi
     * annotations, and most of the keys in the request maps.
     */
    companion object {

        // Public API References
        const val URL_TOKEN = "/api/v1/auth/token"
        const val URL_REFRESH = "/api/v1/auth/token/refresh"
        const val URL_VERIFY = "/api/v1/auth/token/verify"

        // Param references
        const val PARAM_AUTH_TOKEN = "auth_token"
        const val PARAM_DEVICE_ID = "device_id"
        const val PARAM_REFRESH_TOKEN = "refresh_token"
        const val PARAM_CODE = "code"
    }
}
