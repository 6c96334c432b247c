/*
 * Uploads a local file with a PUT to an absolute URL chosen by the caller, with @Url overriding
 * the Retrofit base URL. The mapper receives that URL, plus a description carrying the caller's
 * source and the file size, and yields an OutcomeStatus.
 */
package com.brarilio.driverapp.api

import com.brarilio.android.core.OutcomeStatus
import com.brarilio.driverapp.api.adapter.ApiResultMapper
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry.HttpMethodType
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url
import java.io.File
import java.net.URL

class S3UploadApi(
    private val retrofit: Retrofit,
    private val retrofitResultHelper: ApiResultMapper
) {

    private val service: S3Service by lazy { retrofit.create(S3Service::class.java) }

    interface S3Service {
        @PUT
        fun putFile(@Url url: String, @Body body: RequestBody): Single<Result<Unit>>
    }

    fun uploadFile(
        file: File,
        url: URL,
        contentType: String = "",
        source: String
    ): Single<OutcomeStatus> {
        // An empty contentType, the default, parses to null, so the body is sent without a media
        // type.
        val media = MediaType.parse(contentType)

        val requestBody = RequestBody.create(media, file)
        val urlString: String = url.toString()
        // Example: source "receipt" and a 2048-byte file give "receipt fileSize: 2048 bytes"; a
        // missing file reports 0.
        val description = "$source fileSize: ${file.length()} bytes"

        return service
            .putFile(
                url = urlString,
                body = requestBody
            )
            .flatMap {
                retrofitResultHelper.toUnitOutcomeSingle(it, urlString, HttpMethodType.PUT, description)
            }
    }
}
