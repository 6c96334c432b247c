/*
 * Wraps any throwable as an error Outcome of a chat channel, so failures travel as values.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.android.core.Outcome
import com.brarilio.android.ddchat.model.domain.DDChatChannel

import io.reactivex.functions.Function

object ErrorOutcomeMapper : Function<Throwable, Outcome<DDChatChannel>> {

    override fun apply(t: Throwable): Outcome<DDChatChannel> {
        return Outcome.error(t)
    }
}
