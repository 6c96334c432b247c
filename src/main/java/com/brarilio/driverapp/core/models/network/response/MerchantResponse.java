/*
 * Gson model for a merchant: id, name, a nested business object and two flags.
 */
package com.brarilio.driverapp.core.models.network.response;

import com.brarilio.driverapp.core.expansion.ExpandableType;

import com.google.gson.annotations.SerializedName;

@ExpandableType
public class MerchantResponse {

    @SerializedName("id")
    public String id;

    @SerializedName("is_error_prone")
    public boolean isErrorProne;

    @SerializedName("business")
    public BusinessResponse business;

    /**
     * Boxed, so null when absent, unlike isErrorProne, which defaults to false.
     */
    @SerializedName("did_recently_switch_from_red_card")
    public Boolean didRecentlySwitchFromRedCard;

    @SerializedName("name")
    public String name;
}
