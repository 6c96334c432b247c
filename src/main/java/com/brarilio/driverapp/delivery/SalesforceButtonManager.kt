/*
 * Looks up a support channel's button id from SupportChannelRepository on the IO scheduler. Failed
 * Outcomes are logged without being changed.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.delivery2.SupportChannelRepository
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SalesforceButtonManager(
    private val repository: SupportChannelRepository
) {
    fun getSalesforceButtonId(channelId: Int, channelName: String?): Single<Outcome<String>> =
        repository
            .getSupportChannel(channelId, channelName)
            .subscribeOn(Schedulers.io())
            .doOnSuccess(SalesforceButtonIdLogger)

    /**
     * Side effect only: doOnSuccess passes the Outcome on unchanged. A failure delivered as an
     * error signal bypasses this logger.
     */
    private object SalesforceButtonIdLogger : Consumer<Outcome<String>> {
        override fun accept(result: Outcome<String>) {
            if (!result.isSuccess) {
                Logger.logError(result.error, "Failed to obtain SalesforceButtonId")
            }
        }
    }
}
