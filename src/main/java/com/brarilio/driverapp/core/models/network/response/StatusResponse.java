/*
 * Gson model for two nullable flags, success and pending, from a status call.
 */
package com.brarilio.driverapp.core.models.network.response;

import com.google.gson.annotations.SerializedName;

public class StatusResponse {

    @SerializedName("success")
    public Boolean success;

    @SerializedName("pending")
    public Boolean pending;
}
