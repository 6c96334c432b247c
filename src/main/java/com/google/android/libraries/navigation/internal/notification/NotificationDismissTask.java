/*
 * Runnable that, when Tracker2 has an active item, calls that item's i() and then dismisses
 * Tracker2; with no active item it does nothing.
 */
package com.google.android.libraries.navigation.internal.notification;

import com.google.android.libraries.navigation.internal.jr.b;

/*
 * 目的: 保持中の項目があれば処理し、通知を閉じるタスク
 */
final class NotificationDismissTask implements Runnable {
    private final Tracker2 controller;

    NotificationDismissTask(Tracker2 notificationController) {
        this.controller = notificationController;
    }

    /*
     * 目的: 保持中の項目があれば処理してから通知を閉じる
     */
    @Override
    public final void run() {
        b item = this.controller.activeItem;
        // The null check guards both calls, so dismiss is skipped when no item is active.
        if (item != null) {
            item.i();
            this.controller.dismiss();
        }
    }
}
