/*
 * Gson model wrapping a single job id string returned by the server.
 */
package com.brarilio.driverapp.core.models.network.response;

import com.google.gson.annotations.SerializedName;

public class JobResponse {

    @SerializedName("job_id")
    public String jobId;
}
