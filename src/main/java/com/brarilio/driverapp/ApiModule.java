/*
 * Builds OkHttp clients, Retrofit instances and API service objects that all target the
 * "api-dasher" base URL for the current network environment. Authenticated clients come from
 * createHttpClient, which sets timeouts, a per-client cookie jar, an optional TokenAuthenticator,
 * identity headers and an environment-specific tracking interceptor. createUnauthRetrofit keeps
 * only the timeouts. Two static PublishSubjects carry status events: authStateSubject goes into
 * each TokenAuthenticator made by createAuthInterceptor, and dasherStateSubject goes into the
 * retry call adapter made by createCallAdapter. Callers usually take the Gson from createGson and
 * wrap it with createGsonConverter before passing it to the Retrofit and service builders.
 */
package com.brarilio.driverapp;

import com.brarilio.android.core.NetworkEnvironmentPrefs;
import com.brarilio.android.core.OutcomeStatus;
import com.brarilio.android.identity.Identity;
import com.brarilio.android.tracking.TrackingManager;
import com.brarilio.driverapp.analytics.AppUtils;
import com.brarilio.driverapp.analytics.UrlBuilder;
import com.brarilio.driverapp.api.DasherApi;
import com.brarilio.driverapp.api.DateDeserializer;
import com.brarilio.driverapp.api.GlobalVariableApi;
import com.brarilio.driverapp.api.LocationUpdateApi;
import com.brarilio.driverapp.api.adapter.ApiResultMapper;
import com.brarilio.driverapp.auth.TokenAuthenticator;
import com.brarilio.driverapp.delivery.RemoteConfigHelper;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.engagement.appinfo.AppVersionInfo;
import com.brarilio.driverapp.retry.RetryCallAdapterFactory;
import com.brarilio.driverapp.util.PreferenceStore;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the HTTP clients, Retrofit instances and API services. Every builder method makes a new
 * OkHttpClient, so clients never share a cookie store. It needs no application, so the component's
 * builder makes one with new ApiModule(); AppModule extends it, so the factories that take the
 * AppModule reach the same bindings.
 */
@Instrumented
public class ApiModule {
    /**
     * Static, so all module instances and every TokenAuthenticator built here share this field.
     * authStateStream and getAuthStateSubject expose it.
     */
    private static PublishSubject<OutcomeStatus> authStateSubject = PublishSubject.create();
    /**
     * Static like authStateSubject, so every module instance hands the same subject to
     * RetryCallAdapterFactory in createCallAdapter and exposes it through dasherStateStream.
     */
    private static PublishSubject<OutcomeStatus> dasherStateSubject = PublishSubject.create();

    /**
     * Each call builds a separate client with its own CookieManager, so cookies received by one
     * client are never sent by another. When authInterceptor is null, as in createRetrofitService,
     * requests carry the headers but no token handling.
     */
    private OkHttpClient createHttpClient(
        TokenAuthenticator authInterceptor,
        NetworkEnvironmentPrefs coreConfig,
        TrackingManager trackingManager) {

        OkHttpClient.Builder clientBuilder = newClientBuilder();
        clientBuilder.readTimeout(30, TimeUnit.SECONDS);
        clientBuilder.callTimeout(60, TimeUnit.SECONDS);
        // ACCEPT_ALL stores cookies from any host, and a null store makes CookieManager keep them
        // in memory only, so they are lost when the client is discarded.
        clientBuilder.cookieJar(new JavaNetCookieJar(new CookieManager(null, CookiePolicy.ACCEPT_ALL)));

        // The same object is registered twice: as an OkHttp Authenticator it is asked to retry
        // after 401/407 challenges, and as an application interceptor it sees every outgoing
        // request.
        if (authInterceptor != null) {
            clientBuilder.authenticator(authInterceptor);
            clientBuilder.addInterceptor(authInterceptor);
        }

        // The version values are read once, when the client is built, so an existing client keeps
        // them. The language tag is read inside the interceptor, so a locale change applies to the
        // next request.
        final String userAgent = "DoorDashDriver/Android " + AppVersionInfo.getInstance().getVersionName();
        final String clientVersion = AppVersionInfo.getInstance().getVersionLabel();
        // OkHttp runs application interceptors in the order they are added, so the auth
        // interceptor sees each request before these headers are set and before the tracking
        // interceptor runs.
        clientBuilder.addInterceptor(chain -> {
            Request request = chain.request();

            String acceptLanguage = AppUtils.getLanguageTag();
            // header() replaces any value already set under the same name instead of adding a
            // second one.
            Request newRequest = request.newBuilder()
                .header("User-Agent", userAgent)
                .header("Accept-Language", acceptLanguage)
                .header("Client-Version", clientVersion)
                .build();

            return chain.proceed(newRequest);
        });

        // Staging gets the headers interceptor, production the correlation interceptor
        switch (coreConfig.getEnvironment()) {
            case STAGING:
                clientBuilder.addInterceptor(trackingManager.getHeadersInterceptor());
                break;
            // Any environment other than STAGING or PRODUCTION reaches default and gets no
            // tracking interceptor.
            case PRODUCTION:
                clientBuilder.addInterceptor(trackingManager.getCorrelationInterceptor());
            default:
        }

        return clientBuilder.build();
    }

    /**
     * Shared by createRxRetrofit, createRetrofitService and createAuthRetrofit. They differ only
     * in the call adapter they pass and in whether an authenticator is supplied. Each call also
     * creates a new client through createHttpClient.
     */
    private Retrofit buildRetrofit(Converter.Factory gsonConverterFactory,
                                   PreferenceStore preferenceStore,
                                   TokenAuthenticator authInterceptor,
                                   CallAdapter.Factory callAdapterFactory,
                                   NetworkEnvironmentPrefs networkEnvironmentPrefs,
                                   TrackingManager trackingManager) {
        OkHttpClient httpClient = createHttpClient(authInterceptor, networkEnvironmentPrefs, trackingManager);
        return new Retrofit.Builder()
            .baseUrl(UrlBuilder.buildUrl(networkEnvironmentPrefs.getEnvironment(), "api-dasher"))
            .client(httpClient)
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .build();
    }

    /**
     * The read timeout limits the wait between bytes to 30s, and the call timeout caps the whole
     * call, redirects and retries included, at 60s. For example, a slow body that keeps arriving
     * within 30s of each read is still cut off at 60s.
     */
    private OkHttpClient.Builder newClientBuilder() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.readTimeout(30, TimeUnit.SECONDS);
        clientBuilder.callTimeout(60, TimeUnit.SECONDS);
        return clientBuilder;
    }

    /**
     * Unlike buildRetrofit, this client has no cookie jar, so OkHttp's default stores no cookies.
     * It also has no authenticator, no User-Agent, Accept-Language or Client-Version headers and
     * no tracking interceptor, but it uses the same base URL.
     */
    Retrofit createUnauthRetrofit(Converter.Factory gsonConverterFactory,
                                  CallAdapter.Factory callAdapterFactory,
                                  NetworkEnvironmentPrefs networkEnvironmentPrefs) {
        OkHttpClient httpClient = newClientBuilder().build();
        return new Retrofit.Builder()
            .baseUrl(UrlBuilder.buildUrl(networkEnvironmentPrefs.getEnvironment(), "api-dasher"))
            .client(httpClient)
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .build();
    }

    /**
     * Each call makes a new authenticator, but all of them emit into the one static
     * authStateSubject, so authStateStream subscribers see events from any of them.
     */
    TokenAuthenticator createAuthInterceptor(Identity identity) {
        return new TokenAuthenticator(identity, authStateSubject);
    }

    Converter.Factory createGsonConverter(Gson gson) {
        // Requests and responses are (de)serialized with the given Gson, normally the one from
        // createGson.
        return GsonConverterFactory.create(gson);
    }

    /**
     * DasherApi is handed the authenticated OkHttpClient itself rather than a Retrofit instance,
     * along with the converter and environment it needs.
     */
    DasherApi createApiService(
        TokenAuthenticator authInterceptor,
        Converter.Factory gsonConverterFactory,
        NetworkEnvironmentPrefs networkEnvironmentPrefs,
        TrackingManager trackingManager,
        ApiResultMapper apiResultMapper) {

        OkHttpClient httpClient = createHttpClient(authInterceptor, networkEnvironmentPrefs, trackingManager);

        return new DasherApi(httpClient, gsonConverterFactory, networkEnvironmentPrefs, apiResultMapper);
    }

    NetworkEnvironmentPrefs createCoreConfig() {
        return new NetworkEnvironmentPrefs();
    }

    Retrofit createRxRetrofit(Converter.Factory gsonConverterFactory,
                              PreferenceStore preferenceStore,
                              TokenAuthenticator authInterceptor,
                              NetworkEnvironmentPrefs networkEnvironmentPrefs,
                              TrackingManager trackingManager) {
        // RxJava2CallAdapterFactory.create() makes calls run synchronously on whatever thread
        // subscribes, so callers choose the thread with subscribeOn.
        CallAdapter.Factory rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();
        return buildRetrofit(
            gsonConverterFactory,
            preferenceStore,
            authInterceptor,
            rxJavaCallAdapterFactory,
            networkEnvironmentPrefs,
            trackingManager);
    }

    /**
     * The null authenticator means GlobalVariableApi requests get the identity headers and the
     * tracking interceptor but no token handling.
     */
    GlobalVariableApi createRetrofitService(Converter.Factory gsonConverterFactory,
                                               PreferenceStore preferenceStore,
                                               NetworkEnvironmentPrefs networkEnvironmentPrefs,
                                               TrackingManager trackingManager,
                                               ApiResultMapper apiResultMapper) {
        CallAdapter.Factory rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();
        Retrofit retrofit = buildRetrofit(
            gsonConverterFactory,
            preferenceStore,
            null,
            rxJavaCallAdapterFactory,
            networkEnvironmentPrefs,
            trackingManager);
        return new GlobalVariableApi(retrofit, apiResultMapper);
    }

    Gson createGson() {
        // In the date pattern, Z writes the zone as a numeric offset such as +0000. The adapter
        // registered for Date takes precedence over Gson's built-in Date handling. serializeNulls
        // writes null fields as JSON null instead of leaving them out.
        return new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .registerTypeAdapter(Date.class, new DateDeserializer())
            .serializeNulls()
            .create();
    }

    /**
     * Unlike createRxRetrofit, the call adapter comes from the caller, for example the retry
     * factory from createCallAdapter.
     */
    Retrofit createAuthRetrofit(Converter.Factory gsonConverterFactory,
                                PreferenceStore preferenceStore,
                                TokenAuthenticator authInterceptor,
                                CallAdapter.Factory callAdapterFactory,
                                NetworkEnvironmentPrefs networkEnvironmentPrefs,
                                TrackingManager trackingManager) {
        return buildRetrofit(
            gsonConverterFactory,
            preferenceStore,
            authInterceptor,
            callAdapterFactory,
            networkEnvironmentPrefs,
            trackingManager);
    }

    /**
     * PublishSubject does not replay, so subscribers only get events emitted after they subscribe.
     */
    Observable<OutcomeStatus> dasherStateStream() {
        return dasherStateSubject.serialize();
    }

    CallAdapter.Factory createCallAdapter(RemoteConfigHelper remoteConfigStore,
                                          DasherExperimentHelper experimentHelper,
                                          Scheduler scheduler) {
        // The factory receives dasherStateSubject, the same subject that dasherStateStream
        // exposes.
        return RetryCallAdapterFactory.create(
            remoteConfigStore,
            experimentHelper,
            dasherStateSubject,
            scheduler);
    }

    TrackingManager createTrackingConfig() {
        return new TrackingManager();
    }

    Observable<OutcomeStatus> authStateStream() {
        return authStateSubject.serialize();
    }

    /**
     * Returns the raw subject rather than an Observable view like authStateStream does, so the
     * holder can emit into it as well as subscribe.
     */
    PublishSubject<OutcomeStatus> getAuthStateSubject() {
        return authStateSubject;
    }

    LocationUpdateApi createLegacyApi(
        TokenAuthenticator authInterceptor,
        NetworkEnvironmentPrefs coreConfig,
        TrackingManager trackingManager) {
        // LocationUpdateApi gets the same authenticated client setup as the other services, plus
        // the environment prefs.
        OkHttpClient httpClient = createHttpClient(authInterceptor, coreConfig, trackingManager);
        return new LocationUpdateApi(httpClient, coreConfig);
    }
}
