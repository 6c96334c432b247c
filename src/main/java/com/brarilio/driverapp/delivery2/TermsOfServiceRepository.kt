/*
 * Wraps the terms-of-service API for accepting terms and for fetching the latest terms. Responses
 * are turned into Outcome or OutcomeEmpty values, and errors are logged and then returned as error
 * outcomes rather than thrown to subscribers.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeEmpty
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.UrlUtils
import com.brarilio.driverapp.api.TermsOfServiceApi
import com.brarilio.driverapp.core.models.domain.DasherTermsOfService
import com.brarilio.driverapp.core.models.network.response.DasherTermsOfServiceResponse
import com.brarilio.driverapp.util.ResourceProvider
import com.brarilio.driverapp.util.UrlResolver
import io.reactivex.Single
import io.reactivex.functions.Function

class TermsOfServiceRepository(
    private val dasherTOSApi: TermsOfServiceApi,
    private val resourceProvider: ResourceProvider
) {
    fun acceptTerms(dasherId: String?): Single<OutcomeEmpty> {
        // The response body is discarded, so any successful response counts as accepted.
        return dasherTOSApi.acceptTermsOfService(dasherId)
            .map(AcceptTermsMapper)
            .onErrorReturn(AcceptTermsErrorMapper)
    }

    fun getLatestTerms(): Single<Outcome<DasherTermsOfService>> {
        return dasherTOSApi.getLatestTermsOfService()
            .map {
                // The default URL is built from a string resource on every emission. It is handed
                // to UrlResolver together with the response, and a null version becomes an empty
                // string.
                val defaultUrl = UrlUtils.buildUrl(resourceProvider.getString(R.string.url_tos_default))
                val termsUrl = UrlResolver.resolveUrl(it, defaultUrl)
                Outcome.success(DasherTermsOfService(termsUrl, it.version.orEmpty()))
            }
            .onErrorReturn(LatestTermsErrorMapper)
    }

    private object AcceptTermsMapper : Function<DasherTermsOfServiceResponse, OutcomeEmpty> {
        override fun apply(it: DasherTermsOfServiceResponse) = OutcomeEmpty.success()
    }

    private object AcceptTermsErrorMapper : Function<Throwable, OutcomeEmpty> {
        override fun apply(error: Throwable): OutcomeEmpty {
            // Logs before converting, so the failure is recorded even though subscribers only
            // receive an OutcomeEmpty.error.
            Logger.logError(error, "Error accepting Dasher Terms of service")
            return OutcomeEmpty.error(error)
        }
    }

    private object LatestTermsErrorMapper : Function<Throwable, Outcome<DasherTermsOfService>> {
        override fun apply(error: Throwable): Outcome<DasherTermsOfService> {
            // Logs the fetch failure and then returns an error Outcome, so getLatestTerms never
            // terminates with onError for API failures.
            Logger.logError(error, "Error fetching latest terms of service")
            return Outcome.error(error)
        }
    }
}
