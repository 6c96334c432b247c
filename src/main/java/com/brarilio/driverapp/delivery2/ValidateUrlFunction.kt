/*
 * Once an upload status arrives, emits the stored URL without its query string on success, or an
 * S3UploadException error on failure.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.OutcomeStatus
import com.brarilio.driverapp.api.errors.S3UploadException
import io.reactivex.Single
import io.reactivex.functions.Function
import java.net.URL

class ValidateUrlFunction(private val url: String) : Function<OutcomeStatus, Single<URL>> {
    override fun apply(outcome: OutcomeStatus): Single<URL> {
        return if (outcome.isSuccess) {
            // Strip the query part from the URL.
            Single.just(URL(Regex("\\?").split(url, 0)[0]))
        } else {
            // A failed status becomes an upload error, not an empty result.
            Single.error(S3UploadException())
        }
    }
}
