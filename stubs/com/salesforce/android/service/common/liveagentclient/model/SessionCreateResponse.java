// Stand-in for the customer-service SDK's live chat client (its common packages are not served): the server's answer to a new session (Gson reads it).
package com.salesforce.android.service.common.liveagentclient.model;

import com.google.gson.annotations.SerializedName;

public class SessionCreateResponse {
    @SerializedName("id")
    private String id;
    @SerializedName("key")
    private String key;
    @SerializedName("affinityToken")
    private String affinityToken;
    @SerializedName("clientPollTimeout")
    private int clientPollTimeout;

    public String getId() { return id; }
    public String getKey() { return key; }
    public String getAffinityToken() { return affinityToken; }
    public int getClientPollTimeout() { return clientPollTimeout; }
}
