/*
 * Delivers one event class from the event bus to a RouteEventListener. register creates a single
 * subscriber for vd.x and hands it, with the listener, to eventBus.a. a(Object) casts the event
 * and calls onRouteChanged.
 */
package com.google.android.libraries.navigation.internal.notification;

import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.zv.ez;

/*
 * 目的: ルートに関するイベントの購読を管理する
 */
public final class RouteEventSubscriber<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
    private final int eventType;

    private RouteEventSubscriber(int i, Class<?> cls, T t, aq executorType) {
        super(cls, t, executorType);
        this.eventType = 0;
    }

    /*
     * 目的: ルート更新に関するイベントのリスナー登録
     */
    public static void register(com.google.android.libraries.navigation.internal.mo.g_2 eventBus, RouteEventListener routeEventListener) {
        ez.a builder = new ez.a<>();
        // Passes aq.UI_THREAD, as each NavigationEventSubscriber does.
        ez.a routeResultBuilder = (ez.a) builder.b(com.google.android.libraries.navigation.internal.vd.x.class, new RouteEventSubscriber<>(0, com.google.android.libraries.navigation.internal.vd.x.class, routeEventListener, aq.UI_THREAD));
        eventBus.a(routeEventListener, (ez) builder.a());
    }

    /*
     * 目的: ルート更新が通知された際におこなう処理
     */
    @Override
    public final void a(Object obj) {
        switch (this.eventType) {
            case 0:
                ((RouteEventListener) this.a).onRouteChanged((com.google.android.libraries.navigation.internal.vd.x) obj);
                return;
            default:
                // Any eventType other than 0 ends here with a RuntimeException.
                throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }
}
