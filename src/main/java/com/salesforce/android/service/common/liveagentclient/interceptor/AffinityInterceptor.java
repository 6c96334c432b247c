/*
 * Keeps the affinity header on outgoing OkHttp requests in step with the session last reported
 * through the session-listener callback. onSessionInfoReceived stores the session. Each
 * intercepted request then has a disagreeing header value replaced by that session's token. State
 * changes and errors are ignored.
 */
package com.salesforce.android.service.common.liveagentclient.interceptor;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.salesforce.android.service.common.liveagentclient.Session;
import com.salesforce.android.service.common.liveagentclient.SessionListener;
import com.salesforce.android.service.common.liveagentclient.state.ConnectionState;
import com.salesforce.android.service.common.utilities.logging.LoggerFactory;
import com.salesforce.android.service.common.utilities.logging.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Updates a {@link Request}'s header with the current session's affinity.
 */
@Instrumented
public class AffinityInterceptor implements Interceptor, SessionListener {
    protected static final Logger LOG = LoggerFactory.getLogger(AffinityInterceptor.class);

    /**
     * Null until onSessionInfoReceived is called. While it is null, requests pass through unchanged.
     */
    private Session session;

    @Override
    public void onSessionInfoReceived(Session session) {
        this.session = session;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The header is read as it was sent, so a request without it is never given one here.
        String affinity = chain.request().header("x-liveagent-affinity");
        Request.Builder chainRequest = chain.request().newBuilder();
        // The header is rewritten only when all four conditions hold: it exists, a session is
        // known, it differs from the session token, and it is not the literal string "null". For
        // example, a header "abc" with session token "xyz" becomes "xyz", while "null", as
        // ReconnectRequest sends, passes through unchanged.
        if (affinity != null && session != null && !affinity.equals(session.getAffinityToken()) && !affinity.equals("null")) {
            LOG.warn("Affinity token {} is invalid. Sending {} instead to {}", affinity, session.getAffinityToken(), chain.request().url());
            chainRequest.header("x-liveagent-affinity", session.getAffinityToken());
        }

        // The builder is always rebuilt and forwarded, even when nothing changed, through the
        // instrumentation wrapper around Request.Builder.build.
        return chain.proceed(OkHttp3Instrumentation.build(chainRequest));
    }

    @Override
    public void onStateChanged(ConnectionState state, ConnectionState newState) { /* No state changes to update */ }

    @Override
    public void onError(Throwable exception) { /* Errors are ignored. */ }
}
