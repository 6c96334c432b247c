/*
 * Logs a failure to load post-delivery feedback categories as an error together with its
 * Throwable. It then returns a failed Outcome of the category list type holding the same error.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.models.domain.PostDeliveryFeedbackCategory
import io.reactivex.functions.Function

object FeedbackCategoriesErrorMapper :
    Function<Throwable, @JvmSuppressWildcards Outcome<List<PostDeliveryFeedbackCategory>>> {
    override fun apply(error: Throwable): Outcome<List<PostDeliveryFeedbackCategory>> {
        Logger.logError(error, "Failed to load Feedback Rating categories")
        return Outcome.failure(error)
    }
}
