/*
 * Callbacks the announcements presenter uses to show the list, loading and error states, and the
 * referral button's visibility and text.
 */
package com.brarilio.driverapp.ui.dashboardV2.announcement

import com.brarilio.driverapp.core.models.domain.Announcement

interface AnnouncementsView {

    fun showAnnouncements(announcements: List<Announcement>)

    fun showLoading()

    fun hideLoading()

    fun setReferralButtonVisibility(visibility: Int)

    fun setReferralButtonText(text: String)

    fun showError()
}
