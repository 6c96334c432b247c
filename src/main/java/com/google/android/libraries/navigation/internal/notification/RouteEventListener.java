/*
 * Turns route results into heads-up actions on Tracker2. A result without an event dismisses the
 * heads-up; one with an event shows it unless the controller is navigating.
 */
package com.google.android.libraries.navigation.internal.notification;

import com.google.android.libraries.navigation.internal.navigationevent.af;

/*
 * 目的: 経路イベントを処理する
 */
final class RouteEventListener {
    private final NotificationController controller;

    RouteEventListener(NotificationController notificationController) {
        this.controller = notificationController;
    }

    /*
     * 目的: ルート情報に変化があった際に呼ばれる
     */
    public final void onRouteChanged(com.google.android.libraries.navigation.internal.vd.x result) {
        af event = result.a;
        if (event == null) {
            this.controller.headsUpController.dismiss();
        } else if (!this.controller.navigating) {
            this.controller.headsUpController.show(event);
        }
    }
}
