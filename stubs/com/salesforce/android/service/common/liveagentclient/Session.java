// Stand-in for the customer-service SDK's live chat client (its common packages are not served): a chat session the server created.
package com.salesforce.android.service.common.liveagentclient;

public class Session {
    private final String id;
    private final String sessionKey;
    private final String affinityToken;
    private final int clientPollTimeout;

    public Session(String id, String sessionKey, String affinityToken, int clientPollTimeout) {
        this.id = id;
        this.sessionKey = sessionKey;
        this.affinityToken = affinityToken;
        this.clientPollTimeout = clientPollTimeout;
    }

    public String getId() { return id; }
    public String getSessionKey() { return sessionKey; }
    public String getAffinityToken() { return affinityToken; }
    /** Seconds the server holds a poll open. */
    public int getClientPollTimeout() { return clientPollTimeout; }
}
