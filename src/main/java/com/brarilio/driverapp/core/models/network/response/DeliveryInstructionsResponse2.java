/*
 * Gson model for drop-off instructions: an address, free-text notes, parking and navigation
 * points, and a parking details prompt. The getAddress helpers read through the nested address so
 * callers need no null check of their own, but the fallback differs by helper: an empty string,
 * null or false.
 */
package com.brarilio.driverapp.core.models.network.response;

import com.brarilio.driverapp.core.expansion.ExpandableType;

import com.google.gson.annotations.SerializedName;

@ExpandableType
public class DeliveryInstructionsResponse2 {

    @SerializedName("address")
    public Address address;

    @SerializedName("establishment_name")
    public String establishmentName;

    @SerializedName("dasher_instructions")
    public String dasherInstructions;

    @SerializedName("parking_tips")
    public String parkingTips;

    @SerializedName("arriving_instructions_image_url")
    public String arrivingInstructionsImageUrl;

    @SerializedName("parking_point")
    public LocationResponse parkingPoint;

    @SerializedName("navigation_point")
    public LocationResponse navigationPoint;

    @SerializedName("entry_code")
    public String entryCode;

    @SerializedName("parking_instructions")
    public String parkingInstructions;

    @SerializedName("subpremise")
    public String subpremise;

    @SerializedName("arriving_additional_instructions")
    public String arrivingAdditionalInstructions;

    @SerializedName("arrived_additional_instructions")
    public String arrivedAdditionalInstructions;

    @SerializedName("dasher_parking_details")
    public ParkingDetailsPromptResponse dasherParkingDetails;

    /**
     * Returns an empty string when address is absent.
     */
    public String getAddressStreet() {
        return address != null ? address.getStreet() : "";
    }

    /**
     * Unlike the street getter, falls back to null when address is missing, so callers must handle
     * null.
     */
    public String getAddressCity() {
        return address != null ? address.getCity() : null;
    }

    /**
     * The return type is boxed, but the missing-address branch yields false, not null; otherwise
     * the value comes from address.isLocationOverriden().
     */
    public Boolean getAddressIsVerified() {
        return address != null ? address.isLocationOverriden() : false;
    }

    /**
     * Null when there is no address, so unboxing the result into a primitive double would throw a
     * NullPointerException.
     */
    public Double getAddressLatitude() {
        return address != null ? address.getLatitude() : null;
    }

    public Double getAddressLongitude() {
        return address != null ? address.getLongitude() : null;
    }

    public String getAddressZipCode() {
        return address != null ? address.getZipCode() : "";
    }

    public String getAddressState() {
        return address != null ? address.getState() : "";
    }

    public String getAddressCountry() {
        return address != null ? address.getCountry() : "";
    }

    public String getAddressNeighborhood() {
        return address != null ? address.getStreet() : "";
    }

    public String getAddressPostalSuffix() {
        return address != null ? address.getZipCode() : "";
    }
}
