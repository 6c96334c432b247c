/*
 * Gson model for a saved payment card: card id, token, last four digits, brand, and whether it is
 * the default card.
 */
package com.brarilio.driverapp.core.models.network.response;

import com.google.gson.annotations.SerializedName;

public class PaymentCardResponse {

    @SerializedName("stripe_card_id")
    public String stripeCardId;

    @SerializedName("token")
    public String token;

    @SerializedName("last4")
    public String last4;

    @SerializedName("brand")
    public String brand;

    @SerializedName("is_default")
    public boolean isDefault;
}
