/*
 * View side of the early-access dialog: supplies a Context and shows text.
 */
package com.brarilio.driverapp.ui.schedule.injection

import android.content.Context

interface EarlyAccessView {

    fun getContext(): Context

    fun showDialog(title: String, description: String)
}
