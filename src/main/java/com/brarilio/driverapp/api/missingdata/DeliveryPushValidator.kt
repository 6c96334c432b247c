/*
 * Logs a DeliveryPushMissingData event when a push arrives without a content UUID, recording the
 * content id and push type name for tracing.
 */
package com.brarilio.driverapp.api.missingdata

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.banner.PushMessageType

object DeliveryPushValidator {

    @JvmStatic
    fun validatePush(contentUuid: String?, contentId: String?, pushDataType: PushMessageType) {
        // Nothing is logged when contentUuid is present, even if contentId is null.
        if (contentUuid == null) {
            Logger.logEvent("DeliveryPushMissingData") {
                mapOf(
                    "MissingField" to "contentUuid",
                    "ContentId" to (contentId ?: ""),
                    "PushType" to pushDataType.typeName
                )
            }
        }
    }
}
