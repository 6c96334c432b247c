/*
 * Relays the outcome of an availability request into a Deferred. A received response becomes its
 * value, and success finishes it. On failure it stores an Unknown availability for the configured
 * pod and then fails it with the error. chatConfig is package-visible so that subclasses can read
 * the configured pod.
 */
package com.salesforce.android.chat.core.client.availability;

import com.salesforce.android.chat.core.ChatConfiguration;
import com.salesforce.android.chat.core.internal.availability.response.AvailabilityResponse;
import com.salesforce.android.chat.core.model.AgentAvailability;
import com.salesforce.android.service.common.utilities.async.Deferred;
import com.salesforce.android.service.common.utilities.async.Promise;
import com.salesforce.android.service.common.utilities.logging.Logger;
import com.salesforce.android.service.common.utilities.logging.LoggerFactory;

class AvailabilityCallback implements Promise.ValueListener<AvailabilityResponse>, Promise.FailureListener, Promise.SuccessListener {
    private final Logger logger = LoggerFactory.getLogger(RedirectingAvailabilityCallback.class);

    final ChatConfiguration chatConfig;
    private final Deferred<AgentAvailability> future;

    AvailabilityCallback(ChatConfiguration chatConfig, Deferred<AgentAvailability> future) {
        this.chatConfig = chatConfig;
        this.future = future;
    }

    @Override
    public void accept(Promise<?> source, AvailabilityResponse response) {
        this.future.setValue(response);
    }

    @Override
    public void succeeded(Promise<?> source) {
        future.finish();
    }

    @Override
    public void failed(Promise<?> source, Throwable error) {
        // The Unknown status is set before fail, so the deferred holds a fallback value alongside
        // the error; the warning then logs only the error's localized message.
        this.future.setValue(
                new AvailabilityResponse(AgentAvailability.AvailabilityStatus.Unknown,
                        chatConfig.getLiveAgentPod(), null)
        );
        this.future.fail(error);
        logger.warn("Error encountered checking agent availability\n{}",
                error.getLocalizedMessage());
    }
}
