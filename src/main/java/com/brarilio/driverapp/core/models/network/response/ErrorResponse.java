/*
 * Gson model for an error body: an id plus a nested detail with type, param and message strings,
 * each null if missing.
 */
package com.brarilio.driverapp.core.models.network.response;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @SerializedName("id")
    public String id;

    @SerializedName("error")
    public ErrorDetail error;

    public static class ErrorDetail {

        @SerializedName("type")
        public String type;

        @SerializedName("param")
        public String param;

        @SerializedName("message")
        public String message;
    }
}
