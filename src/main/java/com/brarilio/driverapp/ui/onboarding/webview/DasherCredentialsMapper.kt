/*
 * Maps a loaded Dasher to a triple of the auth token given at construction, the dasher id and the
 * applicant link, in that order.
 */
package com.brarilio.driverapp.ui.onboarding.webview

import com.brarilio.driverapp.core.models.domain.Dasher

import io.reactivex.functions.Function

internal class DasherCredentialsMapper(private val authenticationToken: String) : Function<Dasher, Triple<String, String, String>> {
    override fun apply(dasher: Dasher): Triple<String, String, String> {
        return Triple(authenticationToken, dasher.id, dasher.applicantUniqueLink)
    }
}
