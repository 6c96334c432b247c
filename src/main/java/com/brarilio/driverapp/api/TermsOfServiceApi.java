/*
 * Reads the latest terms of service and accepts a chosen version for the current dasher,
 * identified as "me" in the path, through a proxy made from a supplied Retrofit. Both methods map
 * the raw Result through ApiResultMapper.toSingle, so callers receive a
 * DasherTermsOfServiceResponse rather than the Result wrapper.
 */
package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;
import com.brarilio.driverapp.core.models.network.response.DasherTermsOfServiceResponse;
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry;

import io.reactivex.Single;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class TermsOfServiceApi {

    /**
     * The field is public and not final, so other code can call the raw endpoints or swap the
     * proxy, skipping the mapper.
     */
    public TermsOfServiceService api;
    private final ApiResultMapper resultMapper;

    public TermsOfServiceApi(Retrofit retrofit, ApiResultMapper resultMapper) {
        api = retrofit.create(TermsOfServiceService.class);
        this.resultMapper = resultMapper;
    }

    public Single<DasherTermsOfServiceResponse> getLatestTermsOfService() {
        return api.getLatestTermsOfServiceCall()
                .flatMap(result -> resultMapper.toSingle(result, "/v1/dashers/me/terms_of_service/latest/",
                        ServiceHealthTelemetry.HttpMethodType.GET));
    }

    public Single<DasherTermsOfServiceResponse> acceptTermsOfService(@Path("version_id") String versionIdToAccept) {
        return api.acceptTermsOfServiceCall(versionIdToAccept)
                .flatMap(result -> resultMapper.toSingle(result, "/v1/dashers/me/terms_of_service/{version_id}/",
                        ServiceHealthTelemetry.HttpMethodType.POST));
    }

    private interface TermsOfServiceService {
        @GET("/v1/dashers/me/terms_of_service/latest/")
        Single<Result<DasherTermsOfServiceResponse>> getLatestTermsOfServiceCall();

        @POST("/v1/dashers/me/terms_of_service/{version_id}/")
        Single<Result<DasherTermsOfServiceResponse>> acceptTermsOfServiceCall(@Path("version_id") String versionId);
    }
}
