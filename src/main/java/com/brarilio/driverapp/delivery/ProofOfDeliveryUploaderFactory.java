/*
 * Supplies proof-of-delivery uploaders for injection. get reads the delivery API service and
 * delivery repository providers once per call and constructs a new uploader with them; create
 * wraps given providers, and newInstance builds an uploader from ready objects.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.api.DeliveryApiService;
import com.brarilio.driverapp.delivery2.DeliveryRepository;

import javax.inject.Provider;

public final class ProofOfDeliveryUploaderFactory implements Provider<ProofOfDeliveryUploader> {

    private final Provider<DeliveryApiService> apiClientProvider;

    /**
     * Despite its name, this provides the delivery repository passed to the uploader as its second
     * argument.
     */
    private final Provider<DeliveryRepository> sessionProvider;

    public ProofOfDeliveryUploaderFactory(Provider<DeliveryApiService> apiClientProvider, Provider<DeliveryRepository> sessionProvider) {

        this.apiClientProvider = apiClientProvider;
        this.sessionProvider = sessionProvider;
    }

    public static ProofOfDeliveryUploaderFactory create(Provider<DeliveryApiService> apiClientProvider, Provider<DeliveryRepository> sessionProvider) {

        return new ProofOfDeliveryUploaderFactory(apiClientProvider, sessionProvider);
    }

    public static ProofOfDeliveryUploader newInstance(DeliveryApiService apiClient, DeliveryRepository session) {

        return new ProofOfDeliveryUploader(apiClient, session);
    }

    @Override
    public ProofOfDeliveryUploader get() {

        return newInstance(apiClientProvider.get(), sessionProvider.get());
    }
}
