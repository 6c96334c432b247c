/*
 * Receives each dashboard event that ChatEventHub forwards to its message listeners.
 */
package com.salesforce.android.chat.ui.chatevents;

import com.salesforce.android.chat.core.model.DashboardEvent;

public interface ChatMessageListener {

    void onMessage(DashboardEvent dashboardEvent);

}
