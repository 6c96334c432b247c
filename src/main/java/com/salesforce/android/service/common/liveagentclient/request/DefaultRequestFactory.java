/*
 * Builds each session request from the values it needs off a Session. A reconnect takes only the
 * session key plus the offset, an end or delete takes the key and the affinity token, and session
 * creation takes nothing.
 */
package com.salesforce.android.service.common.liveagentclient.request;

import com.salesforce.android.service.common.liveagentclient.Session;

public class DefaultRequestFactory implements RequestFactory {
    @Override
    public ReconnectRequest createReconnectRequest(Session session, long offset) {
        // The session is dereferenced here, so it must be non-null for every method except
        // createSessionRequest.
        return new ReconnectRequest(session.getSessionKey(), offset);
    }

    @Override
    public CreateSessionRequest createSessionRequest() {
        return new CreateSessionRequest();
    }

    @Override
    public EndSessionRequest createEndSessionRequest(Session session) {
        return new EndSessionRequest(session.getSessionKey(), session.getAffinityToken());
    }

    @Override
    public DeleteSessionRequest createDeleteSessionRequest(Session session) {
        return new DeleteSessionRequest(session.getSessionKey(), session.getAffinityToken());
    }
}
