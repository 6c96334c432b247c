package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.api.DeliveryApiService;
import com.brarilio.driverapp.delivery2.DeliveryRepository;

import k.a.a;

public final class ProofOfDeliveryUploaderFactory implements a<ProofOfDeliveryUploader> {

    /**
     * Supplies the DeliveryApiService that becomes the uploader's apiClient.
     */
    private final a<DeliveryApiService> apiClientProvider;

    /**
     * Supplies the DeliveryRepository that is passed to the uploader as session.
     */
    private final a<DeliveryRepository> sessionProvider;

    public ProofOfDeliveryUploaderFactory(a<DeliveryApiService> apiClientProvider, a<DeliveryRepository> sessionProvider) {

        this.apiClientProvider = apiClientProvider;
        this.sessionProvider = sessionProvider;
    }

    public static ProofOfDeliveryUploaderFactory create(a<DeliveryApiService> apiClientProvider, a<DeliveryRepository> sessionProvider) {

        return new ProofOfDeliveryUploaderFactory(apiClientProvider, sessionProvider);
    }

    public static ProofOfDeliveryUploader newInstance(DeliveryApiService apiClient, DeliveryRepository session) {

        return new ProofOfDeliveryUploader(apiClient, session);
    }

    /**
     * Resolves both providers on every call and returns a new uploader each time.
     */
    @Override
    public ProofOfDeliveryUploader get() {

        return newInstance(apiClientProvider.get(), sessionProvider.get());
    }
}
