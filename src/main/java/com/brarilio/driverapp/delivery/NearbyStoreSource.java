package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.core.models.network.response.LocalOfficeResponse;

import j.c.v;

/**
 * Implementations emit the single nearest local office, or an error.
 */
public interface NearbyStoreSource {
    v<LocalOfficeResponse> getNearestStore();
}
