/*
 * Turns post-delivery feedback category responses into domain categories, copying id, group, name
 * and nameToShow one for one.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.domain.PostDeliveryFeedbackCategory
import com.brarilio.driverapp.core.models.network.response.PostDeliveryFeedbackCategoryResponse

object RouteMapper {

    fun toRouteList(response: List<PostDeliveryFeedbackCategoryResponse>): List<PostDeliveryFeedbackCategory> =
        if (response.isEmpty()) {
            // An empty input gives the same result the map branch would, so this branch only skips
            // the mapping call.
            emptyList()
        } else {
            response.map {
                PostDeliveryFeedbackCategory(
                    id = it.id,
                    group = it.group,
                    name = it.name,
                    nameToShow = it.nameToShow
                )
            }
        }
}
