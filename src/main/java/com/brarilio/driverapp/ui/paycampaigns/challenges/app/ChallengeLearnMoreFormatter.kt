/*
 * Joins subtitle and link title with one space, passing that, the link title and a style resource
 * to SpanFormatter.
 */
package com.brarilio.driverapp.ui.paycampaigns.challenges.app

import android.app.Application
import android.content.Context
import com.brarilio.driverapp.R
import com.brarilio.driverapp.application.SpanFormatter

class ChallengeLearnMoreFormatter(application: Application) {

    private val context: Context = application

    fun buildLearnMoreText(
        subTitle: String,
        linkTitle: String
    ): CharSequence {
        // Trims the result, dropping edge whitespace such as an empty subtitle's space.
        return SpanFormatter.styleActionText(
            "$subTitle $linkTitle",
            linkTitle,
            context,
            R.style.challengeLearnMoreText
        ).trim()
    }
}
