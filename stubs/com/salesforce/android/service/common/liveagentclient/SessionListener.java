// Stand-in for the customer-service SDK's live chat client (its common packages are not served): what a session's parts are told.
package com.salesforce.android.service.common.liveagentclient;

import com.salesforce.android.service.common.liveagentclient.state.ConnectionState;

public interface SessionListener {
    void onStateChanged(ConnectionState newState, ConnectionState oldState);

    void onError(Throwable error);

    void onSessionInfoReceived(Session session);
}
