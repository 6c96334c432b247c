/*
 * Gson model for a purchase card; toString masks the number and shows only the last four digits.
 */
package com.brarilio.driverapp.core.models.network.response;

import com.google.gson.annotations.SerializedName;

public class PurchaseCardResponse {

    @SerializedName("last4")
    public String last4;

    @SerializedName("token")
    public String token;

    @SerializedName("delight_number")
    public String delightNumber;

    @SerializedName("is_virtual")
    public boolean isVirtual;

    @Override
    public String toString() {
        // A null last4 prints as the text null after the mask.
        return "xxxx-xxxx-xxxx-" + last4;
    }
}
