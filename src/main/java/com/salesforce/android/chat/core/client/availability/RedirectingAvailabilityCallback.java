package com.salesforce.android.chat.core.client.availability;

import com.salesforce.android.chat.core.internal.availability.response.AvailabilityResponse;
import com.salesforce.android.service.common.liveagentclient.LiveAgentClient;
import com.salesforce.android.service.common.liveagentclient.request.HttpRequest;
import com.salesforce.android.service.common.utilities.async.Promise;

/**
 * Follows pod redirects in availability responses by resending the same request to the pod that
 * the response names.
 */
class RedirectingAvailabilityCallback extends AvailabilityCallback {
    private LiveAgentClient client;
    private int redirectCount;
    private HttpRequest request;

    /**
     * Determines if we should be redirecting to another pod
     *
     * @param redirectsPod the pod we are being redirected to
     * @return whether we should redirect or not
     */
    private boolean shouldRedirect(final String redirectsPod) {
        // Redirects only while redirectCount is 0 or 1, so at most twice. A response naming the
        // configured pod, compared case-insensitively, is never redirected. With a third differing
        // pod, the response is passed through.
        return (!redirectsPod.equalsIgnoreCase(chatConfig.getLiveAgentPod()) && redirectCount < 2);
    }

    @Override
    public void accept(Promise<?> source, AvailabilityResponse response) {
        final String redirectsPod = response.getLiveAgentPod();
        // This callback is removed from the old promise before resending, so that promise's
        // completion cannot settle the shared deferred early.
        if (shouldRedirect(redirectsPod)) {
            // Stop listening to the original request
            ((Promise<AvailabilityResponse>) source).removeListeners(this);
            // Set our pod again
            client.setLiveAgentPod(redirectsPod);
            // Increment our redirectCount
            redirectCount++;
            // Re-send the request to the redirected pod
            client.send(request, AvailabilityResponse.class).addListeners(this);
        } else {
            // Call super so that we can do default behavior
            super.accept(source, response);
        }
    }

    protected RedirectingAvailabilityCallback() {
        super(null, null);
    }

}
