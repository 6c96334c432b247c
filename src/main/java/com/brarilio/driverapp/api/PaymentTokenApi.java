/*
 * Creates payment tokens for bank accounts and uploads identity documents, using two Retrofit
 * instances from PaymentRetrofits. Token requests go out as form-encoded posts through the token
 * Retrofit, and files go out as multipart posts through the file Retrofit. Both results pass
 * through ApiResultMapper.toSingle. Only the token call also rewrites HTTP failures through
 * ErrorConverters, which is why the token Retrofit is kept in a field.
 */
package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;
import com.brarilio.driverapp.api.errors.ErrorConverters;
import com.brarilio.driverapp.core.models.network.response.ErrorResponse;
import com.brarilio.driverapp.core.models.network.response.PhotoResponse;
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class PaymentTokenApi {

	final private PaymentTokenService tokenApi;
	final private FileUploadService fileApi;
	final private ApiResultMapper resultMapper;
	private Retrofit retrofit;

	/**
	 * The constructor is package-private, so instances come from PaymentTokenApiFactory or other
	 * code in this package.
	 */
	PaymentTokenApi(PaymentRetrofits paymentRetrofits, ApiResultMapper resultMapper) {
		this.retrofit = paymentRetrofits.getTokenRetrofit();
		tokenApi = retrofit.create(PaymentTokenService.class);
		this.resultMapper = resultMapper;
		fileApi = paymentRetrofits.getFileRetrofit().create(FileUploadService.class);
	}

	public Single<ErrorResponse> createBankAccountToken(String accountNumber,
														String routingNumber,
														String country,
														String currencyCode,
														String key) {
		// Bracketed keys are form-encoded, for example as bank_account[country]=..., so the fields
		// form one nested group. key is sent as a form field here, unlike the upload, which sends
		// it in an Authorization header.
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("bank_account[account_number]", accountNumber);
		fieldMap.put("bank_account[routing_number]", routingNumber);
		fieldMap.put("bank_account[country]", country);
		fieldMap.put("bank_account[currency]", currencyCode);
		fieldMap.put("key", key);
		fieldMap.put("payment_user_agent", "DoorDashDriver/Android");

		return tokenApi.createToken(fieldMap)
				.flatMap(result -> resultMapper.toSingle(result, "/v1/tokens", ServiceHealthTelemetry.HttpMethodType.POST))
				.onErrorResumeNext(error -> {
					Throwable extractedError = error instanceof HttpException
							? ErrorConverters.extractErrorInfo(retrofit, (HttpException) error)
							: null;
					return Single.error(extractedError != null ? extractedError : error);
				});
	}

	public Single<PhotoResponse> uploadIdentityDocument(byte[] bytes, String key) {
		// The bytes are labelled multipart/form-data and, through the fixed part name, are always
		// uploaded as 1.jpg. purpose goes as a plain-text part, and key becomes "Bearer <key>".
		RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), bytes);

		String authHeader = String.format("Bearer %s", key);
		RequestBody purpose = RequestBody.create(MediaType.parse("text/plain"), "identity_document");

		return fileApi.uploadFile(authHeader, purpose, requestFile)
				.flatMap(result -> resultMapper.toSingle(result, "/v1/files", ServiceHealthTelemetry.HttpMethodType.POST));
	}

	private interface PaymentTokenService {
		@FormUrlEncoded
		@POST("/v1/tokens")
		Single<Result<ErrorResponse>> createToken(@FieldMap Map<String, Object> params);
	}

	private interface FileUploadService {
		// The part name also carries the file name of the upload
		@Multipart
		@POST("/v1/files")
		Single<Result<PhotoResponse>> uploadFile(@Header("Authorization") String bearerKey,
												 @Part("purpose") RequestBody purpose,
												 @Part("file\"; filename=\"1.jpg\" ") RequestBody file);
	}
}
