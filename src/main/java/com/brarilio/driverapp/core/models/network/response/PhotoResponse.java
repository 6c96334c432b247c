/*
 * Gson model for a photo with id, url and size; size reads 0 if absent.
 */
package com.brarilio.driverapp.core.models.network.response;

import com.google.gson.annotations.SerializedName;

public class PhotoResponse {

    @SerializedName("id")
    public String id;

    @SerializedName("url")
    public String url;

    @SerializedName("size")
    public int size;
}
