// Stand-in for the customer-service SDK's live chat client (its common packages are not served): names the client's log.
package com.salesforce.android.service.common.liveagentclient;

public final class LiveAgentClientTag {
    private LiveAgentClientTag() {
    }
}
