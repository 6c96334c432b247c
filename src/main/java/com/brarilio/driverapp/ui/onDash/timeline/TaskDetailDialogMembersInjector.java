/*
 * Static setters that each store one manager into the matching package-private field of a
 * TaskDetailDialog; those fields must stay non-private so this class in the same package can
 * assign them.
 */
package com.brarilio.driverapp.ui.onDash.timeline;

import com.brarilio.driverapp.delivery.DasherPreferences;
import com.brarilio.driverapp.delivery.DeliveryChatManager;
import com.brarilio.driverapp.delivery.TaskManager;

public final class TaskDetailDialogMembersInjector {
    public static void injectDashRepository(TaskDetailDialog instance, DasherPreferences dashRepository) {
        instance.dashRepository = dashRepository;
    }

    public static void injectChatManager(TaskDetailDialog instance, DeliveryChatManager chatManager) {
        instance.chatManager = chatManager;
    }

    public static void injectTaskManager(TaskDetailDialog instance, TaskManager taskManager) {
        instance.taskManager = taskManager;
    }
}
