/*
 * Exposes a checklist row's check-in button for a FlexibleAdapter list.
 */
package com.brarilio.driverapp.ui.dashboardV2.checkIn

import android.widget.Button
import butterknife.BindView
import com.brarilio.driverapp.R
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * View holder for the Check In CheckListItem
 *
 */
class CheckInCheckListItemViewHolder protected constructor() :
    FlexibleViewHolder(null, null) {
    /**
     * Set by ButterKnife binding. Because it is lateinit, reading it before binding throws.
     */
    @BindView(R.id.btn_check_in)
    lateinit var checkInButton: Button
}
