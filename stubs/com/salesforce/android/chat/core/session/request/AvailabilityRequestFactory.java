// Stand-in for the customer-service SDK's chat core (not served): makes availability requests.
package com.salesforce.android.chat.core.session.request;

public class AvailabilityRequestFactory {
    public AvailabilityService createAvailabilityService(String organizationId, String deploymentId, String buttonId, boolean estimateWaitTime) {
        return new AvailabilityService(organizationId, deploymentId, buttonId, estimateWaitTime);
    }
}
