/*
 * Gson model for an amount, fee and currency; amount and fee are boxed Integers, null when the
 * server omits them.
 */
package com.brarilio.driverapp.core.models.network.response;

import com.google.gson.annotations.SerializedName;

public class PaymentAmountResponse {

    @SerializedName("amount")
    public Integer amount;

    @SerializedName("fee")
    public Integer fee;

    @SerializedName("currency")
    public String currency;
}
