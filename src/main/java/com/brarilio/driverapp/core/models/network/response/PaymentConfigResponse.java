/*
 * Gson model for payment setup values: a public key, a currency code and a country short name.
 */
package com.brarilio.driverapp.core.models.network.response;

import com.google.gson.annotations.SerializedName;

public class PaymentConfigResponse {

    @SerializedName("public_key")
    public String publicKey;

    @SerializedName("currency_code")
    public String currencyCode;

    @SerializedName("country_shortname")
    public String countryShortname;
}
