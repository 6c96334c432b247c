/*
 * Gson model for a vehicle's id, make, model, color, year, plate and nested vehicle type; the year
 * is kept as a string.
 */
package com.brarilio.driverapp.core.models.network.response;

import com.brarilio.driverapp.core.expansion.ExpandableType;

import com.google.gson.annotations.SerializedName;

@ExpandableType
public class VehicleResponse {

    @SerializedName("id")
    public int id;

    @SerializedName("make")
    public String make;

    @SerializedName("model")
    public String model;

    @SerializedName("color")
    public String color;

    @SerializedName("year")
    public String year;

    @SerializedName("license_plate")
    public String licensePlate;

    // Expandable
    @SerializedName("vehicle_type")
    public VehicleTypeResponse vehicleType;

    /**
     * Returns an empty string rather than null when the vehicle type is missing; a present type
     * with a null friendly name still yields null.
     */
    public String getVehicleTypeFriendlyName() {
        if (vehicleType == null) {
            return "";
        }
        return vehicleType.friendlyName;
    }
}
