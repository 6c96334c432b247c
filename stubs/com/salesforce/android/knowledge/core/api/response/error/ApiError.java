// Stand-in for the customer-service SDK's knowledge core (not served): one error of the knowledge
// server's error answer (Gson reads it).
package com.salesforce.android.knowledge.core.api.response.error;

import com.google.gson.annotations.SerializedName;

public class ApiError {
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("message")
    private String message;

    /** The server refuses a search it cannot run (a query too short or a bad page). */
    public boolean isInvalidSearch() {
        return "INVALID_SEARCH".equals(errorCode);
    }
}
