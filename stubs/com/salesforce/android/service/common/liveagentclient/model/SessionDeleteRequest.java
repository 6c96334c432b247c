// Stand-in for the customer-service SDK's live chat client (its common packages are not served): the server's (empty) answer to a deleted session.
package com.salesforce.android.service.common.liveagentclient.model;

public class SessionDeleteRequest {
}
