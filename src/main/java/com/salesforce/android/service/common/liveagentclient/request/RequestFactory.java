/*
 * Abstracts creation of the four session requests, so callers obtain reconnect, create, end and
 * delete requests without constructing them directly.
 */
package com.salesforce.android.service.common.liveagentclient.request;

import com.salesforce.android.service.common.liveagentclient.Session;

public interface RequestFactory {
    ReconnectRequest createReconnectRequest(Session session, long offset);

    CreateSessionRequest createSessionRequest();

    EndSessionRequest createEndSessionRequest(Session session);

    DeleteSessionRequest createDeleteSessionRequest(Session session);
}
