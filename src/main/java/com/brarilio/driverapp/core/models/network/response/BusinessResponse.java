/*
 * Gson model holding only a business name, nested inside MerchantResponse under the business key.
 */
package com.brarilio.driverapp.core.models.network.response;

import com.brarilio.driverapp.core.expansion.ExpandableType;

import com.google.gson.annotations.SerializedName;

@ExpandableType
public class BusinessResponse {

    @SerializedName("name")
    public String name;
}
