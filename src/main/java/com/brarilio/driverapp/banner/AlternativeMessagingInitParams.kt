/*
 * Holds the Iterable URL handler that AlternativeMessagingService.initialize receives.
 */
package com.brarilio.driverapp.banner

import com.iterable.iterableapi.IterableUrlHandler

data class AlternativeMessagingInitParams (
    val iterableUrlHandler: IterableUrlHandler
)
