/*
 * Receives the four events from NavigationEventSubscriber and applies them to the controller's
 * Tracker2, its status notifier and its navigating flag. A service-state event first clears the
 * status when b() is false. It then runs handleServiceState either directly or, when
 * navigationSession.a_5.bl is set, on the controller's uiExecutor. Route, settings and refresh
 * events go straight to the status notifier on the calling thread.
 */
package com.google.android.libraries.navigation.internal.notification;

import com.google.android.libraries.navigation.internal.session.o_2;

/*
 * 目的: サービス状態の変更イベントを処理する
 */
final class ServiceStateListener {
    private final NotificationController controller;

    ServiceStateListener(NotificationController notificationController) {
        this.controller = notificationController;
    }

    /*
     * 目的: 設定のフラグが有効か（別Executorで処理するか）を返す
     */
    private final boolean isNavigationActive() {
        if (!this.controller.navigationSession.a_5.bl) {
            return false;
        }
        return true;
    }

    /*
     * 目的: ナビゲーションステータスをクリアする
     */
    private final void clearNotification() {
        // -1 marks no active index for Tracker2; handleServiceState writes the same -1 outside
        // guided mode.
        this.controller.headsUpController.activeIndex = -1;
        this.controller.statusNotifier.clearState();
    }

    /*
     * 目的: 入力のroute or locationに変化を通知する
     */
    public final void onServiceStateEvent(o_2 routeOrLocation) {
        if (!routeOrLocation.b()) {
            // Clearing runs at once even when the rest is posted, so it always comes before
            // handleServiceState.
            clearNotification();
        }
        if (isNavigationActive()) {
            // The lambda keeps routeOrLocation, and handleServiceState reads it later on
            // uiExecutor, after this method has returned.
            this.controller.uiExecutor.execute(() -> {
                handleServiceState(routeOrLocation);
            });
        } else {
            handleServiceState(routeOrLocation);
        }
    }

    /*
     * 目的: サービス状態にもとづきnotificationを通知する
     */
    final void handleServiceState(o_2 routeOrLocation) {
        // Only a guided event (d() true) carries a status to take the index from; any other event
        // gives -1.
        int index = routeOrLocation.d() ? routeOrLocation.e().l.c().b() : -1;
        this.controller.headsUpController.activeIndex = index;
        this.controller.statusNotifier.onServiceStateEvent(routeOrLocation);
    }

    /*
     * 目的: ルート更新イベントを処理する
     */
    public final void onRouteEvent(com.google.android.libraries.navigation.internal.ul.a update) {
        this.controller.statusNotifier.onNavigationUpdate(update);
    }

    /*
     * 目的: イベントから案内状態とヘッズアップ通知の抑制状態を反映する
     */
    public final void onSettingsEvent(com.google.android.libraries.navigation.internal.im.f_2 event) {
        this.controller.navigating = event.d;
        // Suppression is set before updateNotification, so the refresh already sees the new flag
        // and the zeroed timestamp.
        this.controller.statusNotifier.setHeadsUpSuppressed(event.c);
        this.controller.statusNotifier.updateNotification();
        if (this.controller.navigating) {
            // Only a true flag calls onNavigating; turning navigation off calls nothing on
            // Tracker2.
            this.controller.headsUpController.onNavigating();
        }
    }

    /*
     * 目的: Notificationの更新アクション発生を通知する
     */
    public final void onRefresh() {
        this.controller.statusNotifier.updateNotification();
    }
}
