/*
 * Failure callback for loading the live-chat support UI: it logs the throwable as an error and
 * shows a short try-again toast on the given activity.
 */
package com.brarilio.driverapp.ui.chat.holder

import android.app.Activity
import android.widget.Toast
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.salesforce.android.service.common.utilities.async.Promise

class SalesforceStartFailureCallback(private val activity: Activity) :
    Promise.FailureListener {
    override fun failed(source: Promise<*>?, t: Throwable?) {
        Logger.logError(t!!, "Salesforce LiveChat failed to start")
        Toast.makeText(activity, R.string.error_generic_try_again, Toast.LENGTH_SHORT).show()
    }
}
