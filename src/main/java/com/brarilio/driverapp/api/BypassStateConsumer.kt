/*
 * Singleton RxJava consumer that passes each bypass state response, with its endpoint path, to
 * ResponseAcknowledger; BypassStateApi runs it on success.
 */
package com.brarilio.driverapp.api

import com.brarilio.driverapp.api.missingdata.ResponseAcknowledger
import com.brarilio.driverapp.core.models.network.response.BypassStateResponse
import io.reactivex.functions.Consumer

object BypassStateConsumer : Consumer<BypassStateResponse> {
    override fun accept(response: BypassStateResponse) {
        ResponseAcknowledger.acknowledge(response, "/v3/dasher/commando_mode/")
    }
}
