/*
 * Calls the maps geocode and directions endpoints through its own Retrofit stack, built once by
 * buildRetrofit from the constructor. That stack has a Gson with a fixed date format and a
 * DateDeserializer, and an OkHttp client with two interceptors. The first appends the key query
 * parameter to every request; the second logs request lines with the key masked. The base URL is
 * the server override when one is set. The public methods build query values and an experience-id
 * header, then map each Result through ApiResultMapper.toSingle.
 */
package com.brarilio.driverapp.api;

import android.text.TextUtils;

import com.brarilio.android.core.NetworkEnvironmentPrefs;
import com.brarilio.android.navigation.common.models.LatLng;
import com.brarilio.driverapp.api.adapter.ApiResultMapper;
import com.brarilio.android.core.NetworkEnvironmentPrefs;
import com.brarilio.driverapp.core.models.network.response.DirectionsResponse;
import com.brarilio.driverapp.core.models.network.response.GeocodeResponse;
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import io.reactivex.Single;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

@Instrumented
public class MapsApi {

	private final MapsService mapsApi;
	private final ApiResultMapper resultMapper;

	public MapsApi(String mapsApiKey, ApiResultMapper resultMapper) {
		mapsApi = buildRetrofit(mapsApiKey).create(MapsService.class);
		this.resultMapper = resultMapper;
	}

	private Retrofit buildRetrofit(String mapsApiKey) {
		Gson gson = new GsonBuilder()
				.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
				.registerTypeAdapter(Date.class, new DateDeserializer())
				.serializeNulls()
				.create();

		OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
		httpClientBuilder
				.addInterceptor(chain -> {
					// Runs for every request this client makes, so callers never pass the key
					// themselves; OkHttp requests are immutable, so the URL and request are
					// rebuilt.
					Request original = chain.request();

					// Request customization: add the API key as a query parameter
					HttpUrl originalHttpUrl = original.url();
					HttpUrl urlWithParams = originalHttpUrl.newBuilder()
							.addQueryParameter("key", mapsApiKey)
							.build();
					Request.Builder requestBuilder = original.newBuilder()
							.url(urlWithParams);
					Request request = OkHttp3Instrumentation.build(requestBuilder);
					return chain.proceed(request);
				});

		// Keep the API key out of the logged request lines
		HttpLoggingInterceptor logger = new HttpLoggingInterceptor(message -> HttpLoggingInterceptor.Logger.DEFAULT
				.log(TextUtils.isEmpty(mapsApiKey) ? message : message.replace(mapsApiKey, "<redacted>")));
		// BASIC logs request and response lines, which include the full URL. Because the key
		// interceptor was added first, that URL already carries key=..., which is why the logger
		// masks it. The isEmpty check also skips replace when the key is null, where replace would
		// throw.
		logger.setLevel(HttpLoggingInterceptor.Level.BASIC);
		httpClientBuilder.addInterceptor(logger);

		// The override is read twice; when it returns null, the fixed public maps host is the
		// base.
		return new Retrofit.Builder()
				.baseUrl(NetworkEnvironmentPrefs.serverUrlOverride() != null ? NetworkEnvironmentPrefs.serverUrlOverride() : "https://maps.googleapis.com/")
				.client(httpClientBuilder.build())
				.addConverterFactory(GsonConverterFactory.create(gson))
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.build();
	}

	/**
	 * experienceId travels in the X-Goog-Maps-Experience-ID header and address as an encoded query
	 * value; the key is appended later by the interceptor.
	 */
	public Single<GeocodeResponse> geocodeAddress(String address, String experienceId) {
		return mapsApi.geocode(experienceId, address)
				.flatMap(result -> resultMapper.toSingle(result, "/maps/api/geocode/json", ServiceHealthTelemetry.HttpMethodType.GET));
	}

	/**
	 * from and to become "lat,lng" strings, so (40.0, -73.5) gives "40.0,-73.5". experienceIds
	 * must not be null, because joinExperienceIds calls size on it.
	 */
	public Single<DirectionsResponse> getDirections(LatLng from, LatLng to, List<LatLng> waypoints, List<String> experienceIds) {
		Map<String, String> params = new HashMap<>();
		params.put("origin", from.latitude + "," + from.longitude);
		params.put("destination", to.latitude + "," + to.longitude);
		params.put("traffic_model", "best_guess");
		params.put("departure_time", "now");
		// Waypoints are joined with "|" and no trailing bar, so [(1.0,2.0),(3.0,4.0)] gives
		// "1.0,2.0|3.0,4.0". A null or empty list leaves the parameter out.
		if (waypoints != null && waypoints.size() > 0) {
			StringBuilder waypointsBuilder = new StringBuilder();
			for (int i = 0; i < waypoints.size(); i++) {
				LatLng waypoint = waypoints.get(i);
				waypointsBuilder.append(waypoint.latitude).append(",").append(waypoint.longitude);
				if (i < waypoints.size() - 1) {
					waypointsBuilder.append("|");
				}
			}
			params.put("waypoints", waypointsBuilder.toString());
		}

		String experienceId = joinExperienceIds(experienceIds);

		return mapsApi.directions(experienceId, params)
				.flatMap(result -> resultMapper.toSingle(result, "maps/api/directions/json", ServiceHealthTelemetry.HttpMethodType.GET));
	}

	/**
	 * An empty list gives null, one id is returned as is, and more ids are joined with ", ", so
	 * ["a","b"] becomes "a, b".
	 */
	private String joinExperienceIds(List<String> experienceIds) {
		String experienceId = null;

		if (experienceIds.size() == 1) {
			experienceId = experienceIds.get(0);
		} else if (experienceIds.size() > 1) {
			experienceId = TextUtils.join(", ", experienceIds);
		}
		return experienceId;
	}

	/**
	 * geocode uses an absolute path and directions a relative one. Retrofit resolves both to the
	 * same place only while the base URL has no path segment of its own.
	 */
	private interface MapsService {

		@GET("/maps/api/geocode/json")
		Single<Result<GeocodeResponse>> geocode(@Header("X-Goog-Maps-Experience-ID") String experienceId,
												@Query("address") String address);

		@GET("maps/api/directions/json")
		Single<Result<DirectionsResponse>> directions(@Header("X-Goog-Maps-Experience-ID") String experienceId,
													 @QueryMap Map<String, String> map);
	}
}
