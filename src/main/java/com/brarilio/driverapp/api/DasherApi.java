/*
 * Wraps four POST endpoints on a service whose base URL UrlBuilder derives from the current
 * network environment and "drs". The constructor builds a private Retrofit from the given OkHttp
 * client and converter plus an RxJava 2 call adapter, then creates the DasherEndpoints proxy. Each
 * public method builds path, multipart or body arguments and makes the call. It then flatMaps the
 * raw Result through ApiResultMapper, together with a path template and a ServiceHealthTelemetry
 * method type, to get a status, an Outcome or the bare body. No field changes after construction.
 */
package com.brarilio.driverapp.api;

import android.text.TextUtils;

import com.brarilio.android.core.NetworkEnvironmentPrefs;
import com.brarilio.android.core.Outcome;
import com.brarilio.android.core.OutcomeStatus;
import com.brarilio.driverapp.analytics.UrlBuilder;
import com.brarilio.driverapp.api.adapter.ApiResultMapper;
import com.brarilio.driverapp.core.models.network.response.PayAmountResponse;
import com.brarilio.driverapp.core.models.network.response.SelfHelpReportStoreClosedResponse;
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry;

import io.reactivex.Single;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

public class DasherApi {

    /**
     * The proxy is created once in the constructor, and every endpoint call in this class goes
     * through it.
     */
    final private DasherEndpoints dasherApi;
    final private ApiResultMapper resultMapper;

    public DasherApi(OkHttpClient okHttpClient,
                     Converter.Factory gsonConverterFactory,
                     NetworkEnvironmentPrefs environmentPrefs,
                     ApiResultMapper resultMapper) {

        // The environment is read only here, so a later environment change does not move an
        // existing DasherApi to another base URL; a new instance is needed.
        dasherApi = createRetrofit(okHttpClient, gsonConverterFactory, environmentPrefs).create(DasherEndpoints.class);
        this.resultMapper = resultMapper;
    }

    /**
     * Sends no body: the two ids only fill the path. The mapper reduces the Void result to an
     * OutcomeStatus, so callers learn whether the call succeeded but receive no payload.
     */
    public Single<OutcomeStatus> getFundings(String dasherId, String deliveryId) {
        return dasherApi
                .postFunding(dasherId, deliveryId)
                .flatMap(result -> resultMapper.toVoidOutcomeSingle(result,
                        "/v2/dashers/{dasher_id}/deliveries/{delivery_id}/fundings/", ServiceHealthTelemetry.HttpMethodType.GET));
    }

    /**
     * The photo is optional here: photoPart stays null when photo is null, while the text fields
     * are always built. dasher_self_help is fixed to "true", which separates this call from
     * reportStoreClosedWithDate on the same endpoint.
     */
    public Single<Outcome<SelfHelpReportStoreClosedResponse>> reportStoreClosed(String dasherId,
                                                                                File photo,
                                                                                String storeId,
                                                                                String deliveryId,
                                                                                String deactivateUntil) {
        MultipartBody.Part photoPart = null;
        if (photo != null) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), photo);
            photoPart = MultipartBody.Part.createFormData("file", photo.getName(), requestFile);
        }

        // Each map key becomes the name of a multipart part, and each value is a text/plain body
        // from textPart.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("store", textPart(storeId));
        params.put("delivery", textPart(deliveryId));
        params.put("dasher_self_help", textPart("true"));
        params.put("deactivate_until", textPart(deactivateUntil));
        return dasherApi.postReportStoreClosedDetails(
                dasherId,
                photoPart,
                params).flatMap(result -> resultMapper.toOutcomeSingle(result,
                        "/v1/dashers/{dasher_id}/report_store_closed/", ServiceHealthTelemetry.HttpMethodType.POST));
    }

    /**
     * Hits the same endpoint as reportStoreClosed, with four differences. photo must not be null,
     * because it is read without a check. No self-help flag is sent. deactivate_until_dt is added
     * only when non-empty, so null or "" leaves it out. The response is mapped with toSingle to a
     * bare PayAmountResponse rather than an Outcome.
     */
    public Single<PayAmountResponse> reportStoreClosedWithDate(String dasherId,
                                                               File photo,
                                                               String storeId,
                                                               String deliveryId,
                                                               String deactivateUntil,
                                                               String deactivateUntilDt) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), photo);
        MultipartBody.Part photoPart = MultipartBody.Part.createFormData("file", photo.getName(), requestFile);

        // The local map shares the helper's name; the textPart(...) calls below still resolve to
        // the method, because Java keeps variable and method names apart.
        Map<String, RequestBody> textPart = new HashMap<>();
        textPart.put("store", textPart(storeId));
        textPart.put("delivery", textPart(deliveryId));
        textPart.put("deactivate_until", textPart(deactivateUntil));
        if (!TextUtils.isEmpty(deactivateUntilDt)) {
            textPart.put("deactivate_until_dt", textPart(deactivateUntilDt));
        }

        return dasherApi.postReportStoreClosed(
                dasherId,
                photoPart,
                textPart).flatMap(result -> resultMapper.toSingle(result,
                        "/v1/dashers/{dasher_id}/report_store_closed/", ServiceHealthTelemetry.HttpMethodType.GET));
    }

    /**
     * The map is serialized by the converter as the JSON request body with keys delight_number and
     * last4. The Void result is reduced to a status only.
     */
    public Single<OutcomeStatus> updatePurchaseCard(String dasherId,
                                                    String cardDelightNumber,
                                                    String last4) {
        Map<String, Object> fieldMap = new HashMap<>();
        fieldMap.put("delight_number", cardDelightNumber);
        fieldMap.put("last4", last4);

        return dasherApi
                .postUpdatePurchaseCard(dasherId, fieldMap)
                .flatMap(result -> resultMapper.toVoidOutcomeSingle(result,
                        "/v1/dashers/{dasher_id}/update_purchase_card/", ServiceHealthTelemetry.HttpMethodType.GET));
    }

    /**
     * Every text field is sent as text/plain, so the server reads it as a plain form value rather
     * than a file.
     */
    private RequestBody textPart(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * The RxJava 2 adapter is what lets the endpoint methods below return Single<Result<T>>, which
     * the public methods then flatMap through the mapper.
     */
    private Retrofit createRetrofit(OkHttpClient client, Converter.Factory gsonConverterFactory, NetworkEnvironmentPrefs environmentPrefs) {
        return new Retrofit.Builder()
                .baseUrl(UrlBuilder.buildUrl(environmentPrefs.getEnvironment(), "drs"))
                .client(client)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * postReportStoreClosedDetails and postReportStoreClosed share one path and argument shape and
     * differ only in the response type Retrofit parses, so the same request can be read as either
     * model.
     */
    interface DasherEndpoints {
        @Multipart
        @POST("/v1/dashers/{dasher_id}/report_store_closed/")
        Single<Result<SelfHelpReportStoreClosedResponse>> postReportStoreClosedDetails(@Path("dasher_id") String dasherId,
                                                                                       @Part MultipartBody.Part file,
                                                                                       @PartMap Map<String, RequestBody> params);

        @Multipart
        @POST("/v1/dashers/{dasher_id}/report_store_closed/")
        Single<Result<PayAmountResponse>> postReportStoreClosed(@Path("dasher_id") String dasherId,
                                                                @Part MultipartBody.Part file,
                                                                @PartMap Map<String, RequestBody> params);

        @POST("/v2/dashers/{dasher_id}/deliveries/{delivery_id}/fundings/")
        Single<Result<Void>> postFunding(@Path("dasher_id") String id, @Path("delivery_id") String deliveryId);

        @POST("/v1/dashers/{dasher_id}/update_purchase_card/")
        Single<Result<Void>> postUpdatePurchaseCard(@Path("dasher_id") String id, @Body Map<String, Object> params);
    }

}
