/*
 * Fetches the support chat configuration for a delivery and reduces it to a chat button id wrapped
 * in an Outcome. onErrorReturn sits after map, so it catches both request errors and errors thrown
 * while mapping. The returned Single therefore emits an error Outcome rather than failing. Both
 * mappers are stateless objects shared by every call.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.api.SupportChatConfigApi
import com.brarilio.driverapp.core.models.network.response.SupportChatConfigResponse
import io.reactivex.Single
import io.reactivex.functions.Function

class SupportChannelRepository(
    private val selfHelpApi: SupportChatConfigApi
) {
    fun getSupportChannel(deliveryId: Int, language: String?): Single<Outcome<String>> {
        return selfHelpApi.fetchSupportChatConfig(deliveryId, language)
            .map(ButtonIdMapper)
            .onErrorReturn(ErrorOutcomeMapper)
    }

    object ButtonIdMapper : Function<SupportChatConfigResponse, Outcome<String>> {
        override fun apply(configResponse: SupportChatConfigResponse): Outcome<String> {
            val buttonId = configResponse.salesforceChatButtonId

            // Null, empty and whitespace-only ids become an error Outcome. For example, an id of "
            // " produces an IllegalStateException whose message ends with those two spaces. A null
            // id produces a message ending in "null".
            return when {
                buttonId.isNullOrBlank() -> {
                    val exception = IllegalStateException("Incorrect ButtonId in the backend response: ${configResponse.salesforceChatButtonId}")
                    Outcome.error(exception)
                }
                else -> Outcome.success(buttonId)
            }
        }
    }

    object ErrorOutcomeMapper : Function<Throwable, Outcome<String>> {
        override fun apply(error: Throwable): Outcome<String> {
            return Outcome.error(error)
        }
    }
}
