/*
 * Static setters that each store one dependency into a package-private field of a
 * TimelineActivity: the DashManager goes into dashStateManager, the chat manager into chatManager,
 * and the TaskManager into the field named dashRepository.
 */
package com.brarilio.driverapp.ui.onDash.timeline;

import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DeliveryChatManager;
import com.brarilio.driverapp.delivery.TaskManager;

public final class TimelineActivityMembersInjector {
    public static void injectDashManager(TimelineActivity instance, DashManager dashStateManager) {
        instance.dashStateManager = dashStateManager;
    }

    public static void injectChatManager(TimelineActivity instance, DeliveryChatManager chatManager) {
        instance.chatManager = chatManager;
    }

    public static void injectTaskManager(TimelineActivity instance, TaskManager taskManager) {
        instance.dashRepository = taskManager;
    }
}
