/*
 * Gson model for a latitude and longitude pair; the boxed Double fields stay null when a key is
 * missing.
 */
package com.brarilio.driverapp.core.models.network.response;

import com.google.gson.annotations.SerializedName;

public class CoordinatesResponse {

    @SerializedName("lat")
    public Double lat;

    @SerializedName("lng")
    public Double lng;
}
