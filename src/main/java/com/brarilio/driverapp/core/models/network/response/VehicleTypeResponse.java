/*
 * Gson model for a vehicle type with a numeric id, a name and a friendly name, the last of which
 * VehicleResponse reads.
 */
package com.brarilio.driverapp.core.models.network.response;

import com.brarilio.driverapp.core.expansion.ExpandableType;

import com.google.gson.annotations.SerializedName;

@ExpandableType
public class VehicleTypeResponse {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("friendly_name")
    public String friendlyName;
}
