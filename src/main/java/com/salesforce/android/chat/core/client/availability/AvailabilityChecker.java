/*
 * Asks Live Agent whether agents are available and returns the answer as a promise. The builder
 * fills in a client builder, a request factory and an availability service from the chat
 * configuration. Each getAvailability call then builds a client and sends the service request, and
 * an AvailabilityCallback moves the response, completion or failure into a Deferred. Any exception
 * thrown while building or sending becomes an already-resolved Unknown result for the configured
 * pod.
 */
package com.salesforce.android.chat.core.client.availability;

import com.google.gson.GsonBuilder;
import com.salesforce.android.chat.core.ChatConfiguration;
import com.salesforce.android.chat.core.session.request.AvailabilityRequestFactory;
import com.salesforce.android.chat.core.session.request.AvailabilityService;
import com.salesforce.android.chat.core.internal.availability.response.AvailabilityResponse;
import com.salesforce.android.chat.core.internal.availability.response.AvailabilityResponseDeserializer;
import com.salesforce.android.chat.core.model.AgentAvailability;
import com.salesforce.android.service.common.liveagentclient.LiveAgentClient;
import com.salesforce.android.service.common.utilities.async.Deferred;
import com.salesforce.android.service.common.utilities.async.Promise;
import com.salesforce.android.service.common.utilities.validation.Preconditions;

public class AvailabilityChecker {
    /**
     * Holds the client builder rather than a client, so every getAvailability call builds a fresh
     * LiveAgentClient with the pod and Gson set up in the builder.
     */
    private final LiveAgentClient.Builder client;
    private final ChatConfiguration chatConfig;
    private final AvailabilityService service;

    private Deferred<AgentAvailability> defaultResponse() {
        return Deferred.resolved(
                new AvailabilityResponse(AgentAvailability.AvailabilityStatus.Unknown, chatConfig.getLiveAgentPod(), null)
        );
    }

    private void requestAvailability(final LiveAgentClient client,
                                     final AvailabilityCallback callback) {
        client.send(service, AvailabilityResponse.class).addListeners(callback);
    }

    /**
     * Requests Availability of agents to the Live Agent service
     *
     * @return A promise that provides an {@link AgentAvailability}
     * object representing the current status of agents.
     */
    public Promise<AgentAvailability> getAvailability() {
        // Create a future to be set with this response
        Deferred<AgentAvailability> result = Deferred.create();

        // Only exceptions thrown synchronously here reach the catch; failures reported later
        // through the promise go to the callback's failed method instead.
        try {
            // Setup our callback and request
            final LiveAgentClient client = this.client.build();
            final AvailabilityCallback callback = new AvailabilityCallback(chatConfig, result);
            requestAvailability(client, callback);
        } catch (Exception e) {
            // Default to an unknown availability response if the request fails for any reason
            result = defaultResponse();
        }
        // This is either the pending deferred that the callback completes, or the replacement
        // already resolved with Unknown; callers get a promise in both cases.
        return result;
    }

    private AvailabilityChecker(AvailabilityCheckerBuilder builder) {
        this.client = builder.client;
        this.chatConfig = builder.chatConfig;
        this.service = builder.service;
    }

    /**
     * Builder for our AvailabilityChecker, constructs the AvailabilityChecker object
     */
    public static class AvailabilityCheckerBuilder {
        private ChatConfiguration chatConfig;
        private LiveAgentClient.Builder client;
        private AvailabilityService service;
        private AvailabilityRequestFactory factory;
        private boolean enabled = false;

        /**
         * chatConfig must be set through setChatConfig before build, because every default below
         * reads from it.
         */
        public AvailabilityChecker build() {
            // Validate params
            Preconditions.checkNotNull(chatConfig);

            // The default client builder registers AvailabilityResponseDeserializer, seeded with
            // the configured pod, for AvailabilityResponse, so responses from this client are
            // parsed by it; it also points the client at that pod.
            if (client == null) {
                AvailabilityResponseDeserializer deserializer =
                        new AvailabilityResponseDeserializer(chatConfig.getLiveAgentPod());

                GsonBuilder builder = new GsonBuilder()
                        .registerTypeAdapter(AvailabilityResponse.class,
                                deserializer);

                LiveAgentClient.Builder providers = new LiveAgentClient.Builder();
                providers.gsonBuilder(builder);
                providers.liveAgentPod(chatConfig.getLiveAgentPod());

                client = providers;
            }

            if (factory == null) {
                factory = new AvailabilityRequestFactory();
            }

            // The service is created last because it needs the factory from the step above; it
            // carries the organization, deployment and button ids and the enabled flag, which is
            // false unless changed in this builder.
            if (service == null) {
                service = factory.createAvailabilityService(chatConfig.getOrganizationId(),
                        chatConfig.getDeploymentId(),
                        chatConfig.getButtonId(),
                        enabled);
            }

            return new AvailabilityChecker(this);
        }

        public AvailabilityCheckerBuilder setChatConfig(ChatConfiguration chatConfig) {
            this.chatConfig = chatConfig;
            return this;
        }
    }
}
