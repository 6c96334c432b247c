/*
 * Periodic task for NavigationStatusNotifier. While guided navigation is active, it refreshes the
 * notification and reposts the notifier's periodicUpdater on mainHandler one second later. The
 * loop goes on until the flag is false or stop removes the callback.
 */
package com.google.android.libraries.navigation.internal.notification;

/*
 * 目的: 案内中は通知を更新し、1秒ごとに再実行する定期タスク
 */
final class StatusRefreshTask implements Runnable {
    private final NavigationStatusNotifier notifier;

    StatusRefreshTask(NavigationStatusNotifier navigationStatusNotifier) {
        this.notifier = navigationStatusNotifier;
    }

    /*
     * 目的: 案内中であれば通知を更新し、次の実行を予約する
     */
    @Override
    public final void run() {
        // Once the flag is false the task does not repost itself, and the loop ends until
        // onNavigationUpdate posts it again.
        if (this.notifier.guidedNavigationActive) {
            this.notifier.updateNotification();
            NavigationStatusNotifier navigationStatusNotifier = this.notifier;
            // Reposts periodicUpdater, which is this same object when the notifier built it, so
            // removeCallbacks(periodicUpdater) can still cancel it.
            navigationStatusNotifier.mainHandler.postDelayed(navigationStatusNotifier.periodicUpdater, 1000L);
        }
    }
}
