/*
 * Converts the network list of post-delivery feedback categories into domain categories through
 * RouteMapper.toRouteList and wraps the result in a successful Outcome. The @JvmSuppressWildcards
 * annotations make the generated Java signatures use the exact List and Outcome types instead of
 * wildcard types.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.domain.PostDeliveryFeedbackCategory
import com.brarilio.driverapp.core.models.network.response.PostDeliveryFeedbackCategoryResponse
import com.brarilio.driverapp.mapper.RouteMapper
import io.reactivex.functions.Function

object FeedbackCategoriesMapper :
    Function<@JvmSuppressWildcards List<PostDeliveryFeedbackCategoryResponse>, @JvmSuppressWildcards Outcome<List<PostDeliveryFeedbackCategory>>> {
    override fun apply(postDeliveryFeedbackCategories: List<PostDeliveryFeedbackCategoryResponse>): Outcome<List<PostDeliveryFeedbackCategory>> {
        val domainModelList = RouteMapper.toRouteList(postDeliveryFeedbackCategories)
        return Outcome.success(domainModelList)
    }
}
