/*
 * Sends one client-parameters request without account credentials and records its outcome. fetch
 * marks the RPC client factory's request options anonymous, starts a timing span and an async
 * trace, builds the request body from the context, locale and ParamsBuilder, and sends it on the
 * given executor. The response handler stores the result through the supplied StatsContext under
 * the account, locale and current time, records success and cache status, then forwards to the
 * caller's callback. The error handler records the error status and forwards the error. In both
 * cases the span and the trace end before the callback runs.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import android.content.Context;

import com.google.android.libraries.navigation.internal.accounts.AccountId;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.metrics.EventHandle;
import com.google.android.libraries.navigation.internal.metrics.HistogramHandle;
import com.google.android.libraries.navigation.internal.metrics.SpanHandle;
import com.google.android.libraries.navigation.internal.metrics2.FetchStatus;
import com.google.android.libraries.navigation.internal.metrics2.IncognitoMetrics;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.qj.MetricRecorder;
import com.google.android.libraries.navigation.internal.request.RequestOptions;
import com.google.android.libraries.navigation.internal.routing2.ClientParametersResponse;
import com.google.android.libraries.navigation.internal.routing2.SharingBatch;
import com.google.android.libraries.navigation.internal.rpc.Cancellable;
import com.google.android.libraries.navigation.internal.rpc.RpcCallback;
import com.google.android.libraries.navigation.internal.rpc.RpcError;
import com.google.android.libraries.navigation.internal.rpc.RpcRequest;
import com.google.android.libraries.navigation.internal.rpcclient.RpcClientFactory;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.tracing.AsyncTrace;

import java.util.Locale;
import java.util.concurrent.Executor;

public class ParamsFetcher {

    private static final Logger LOGGER = Logger.forPath("com/google/android/libraries/navigation/internal/nf/bg");

    public final Provider<MetricRecorder> statsProvider;

    public final Clock timeSource;

    private final Context context;

    private final Provider<ParamsBuilder> paramsBuilderSource;

    private final Provider<RpcClientFactory> clientFactory;

    private final Executor executor;

    public ParamsFetcher(Context context2, Clock clock, Provider<RpcClientFactory> clientFactory2, Provider<ParamsBuilder> paramsBuilderSource2, Provider<MetricRecorder> statsProvider2, Executor executor2) {
        this.context = context2;
        this.timeSource = clock;
        this.clientFactory = clientFactory2;
        this.paramsBuilderSource = paramsBuilderSource2;
        this.statsProvider = statsProvider2;
        this.executor = executor2;
    }

    /**
     * The account is not part of the request; it is only the key under which statsContext.save
     * stores the response. callback may be null, in which case results are only recorded. The
     * returned Cancellable comes from send.
     */
    public Cancellable fetch(AccountId accountId, Locale locale, StatsContext statsContext, RpcCallback<SharingBatch, ClientParametersResponse> callback) {
        AsyncTrace.begin("IncognitoClientParametersFetcher.fetch", 1);
        RequestOptions options = this.clientFactory.get().getRequestOptions();
        // The options are changed before getClient() is called and the request is built, and the
        // credentials are cleared along with setting the anonymous flag.
        options.anonymous = true;
        options.credentials = null;
        final SpanHandle fetchTimer = ((EventHandle) this.statsProvider.get().read(IncognitoMetrics.clientParametersFetchTime)).start();
        SharingBatch clientInfo = ClientInfoBuilder.buildDefaultClientInfo(this.context, locale, this.paramsBuilderSource);
        return this.clientFactory.get().getClient().send(clientInfo, new RpcCallback<SharingBatch, ClientParametersResponse>() {
            @Override
            public void onResponse(RpcRequest<SharingBatch> call, ClientParametersResponse response) {
                fetchTimer.stop();
                // The trace name and cookie 1 match the begin call above; the error path ends the
                // trace the same way.
                AsyncTrace.end("IncognitoClientParametersFetcher.fetch", 1);
                ((HistogramHandle) ParamsFetcher.this.statsProvider.get().read(IncognitoMetrics.clientParametersPrefetchStatus)).record(FetchStatus.SUCCESS.code);
                boolean saved = statsContext.save(accountId, locale, ParamsFetcher.this.timeSource.now(), response);
                ((HistogramHandle) ParamsFetcher.this.statsProvider.get().read(IncognitoMetrics.clientParametersCacheStatus)).record(saved ? 0 : 1);
                RpcCallback<SharingBatch, ClientParametersResponse> outerCallback = callback;
                if (outerCallback != null) {
                    outerCallback.onResponse(call, response);
                }
            }

            @Override
            public void onError(RpcRequest<SharingBatch> call, RpcError error) {
                fetchTimer.stop();
                AsyncTrace.end("IncognitoClientParametersFetcher.fetch", 1);
                ((HistogramHandle) ParamsFetcher.this.statsProvider.get().read(IncognitoMetrics.clientParametersPrefetchStatus)).record(error.getStatus().code);
                RpcCallback<SharingBatch, ClientParametersResponse> outerCallback = callback;
                if (outerCallback != null) {
                    outerCallback.onError(call, error);
                }
            }
        }, this.executor);
    }
}
