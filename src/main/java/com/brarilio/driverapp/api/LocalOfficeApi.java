/*
 * Fetches nearby local offices as an Observable list. The constructor creates the
 * LocalOfficeService proxy from a supplied Retrofit. getLocalOffices builds a query map, calls the
 * GET endpoint and hands each Result to ApiResultMapper.toObservable, together with the path and
 * method type.
 */
package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;
import com.brarilio.driverapp.core.expansion.FieldExpander;
import com.brarilio.driverapp.core.models.network.response.LocalOfficeResponse;
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class LocalOfficeApi {
	LocalOfficeService localOfficeApi;
	private final ApiResultMapper resultMapper;

	public LocalOfficeApi(Retrofit retrofit, ApiResultMapper resultMapper) {
		localOfficeApi = retrofit.create(LocalOfficeService.class);
		this.resultMapper = resultMapper;
	}

	/**
	 * The query starts from the parameters FieldExpander builds for LocalOfficeResponse, and lat,
	 * lng and limit are then added, overwriting any expander key of the same name. For example,
	 * (37.7, -122.4, 5) adds lat=37.7, lng=-122.4 and limit=5 beside the expanded fields.
	 */
	public Observable<List<LocalOfficeResponse>> getLocalOffices(double latitude, double longitude, int limit) {
		Map<String, Object> fieldMap = FieldExpander.buildQueryParams(LocalOfficeResponse.class);
		fieldMap.put("lat", latitude);
		fieldMap.put("lng", longitude);
		fieldMap.put("limit", limit);
		return localOfficeApi.fetchLocalOffices(fieldMap)
				.flatMap(result -> resultMapper.toObservable(result, "/v1/dasher_local_offices/",
						ServiceHealthTelemetry.HttpMethodType.GET));
	}

	private interface LocalOfficeService {

		@GET("/v1/dasher_local_offices/")
		Observable<Result<List<LocalOfficeResponse>>> fetchLocalOffices(@QueryMap Map<String, Object> fieldMap);
	}
}
