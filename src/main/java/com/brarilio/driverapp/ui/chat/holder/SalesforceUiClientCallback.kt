/*
 * Success callback for loading the support UI; it launches the delivered knowledge session on the
 * given activity.
 */
package com.brarilio.driverapp.ui.chat.holder

import android.app.Activity
import com.salesforce.android.knowledge.ui.KnowledgeSession
import com.salesforce.android.service.common.utilities.async.Promise

class SalesforceUiClientCallback(private val activity: Activity) :
    Promise.ValueListener<KnowledgeSession> {
    override fun accept(source: Promise<*>?, uIClient: KnowledgeSession) {
        uIClient.launch(activity)
    }
}
