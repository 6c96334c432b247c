/*
 * Delivers four event classes from an event bus to one ServiceStateListener. register builds one
 * subscriber per class and tags each with a small integer. a(Object) uses that tag to pick which
 * listener method gets the event. The tag is fixed at construction and must match the class the
 * subscriber was registered for, because a casts the event to that class without checking it.
 */
package com.google.android.libraries.navigation.internal.notification;

import com.google.android.libraries.navigation.internal.vehicle2.j_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.session.o_2;
import com.google.android.libraries.navigation.internal.zv.ez;

/*
 * 目的: 各種イベントに対するコールバック購読を管理する
 */
public final class NavigationEventSubscriber<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
    /**
     * Chooses the branch in a; register only ever passes 0, 1, 2 or 3.
     */
    private final int eventType;

    private NavigationEventSubscriber(int i, Class<?> cls, T t, aq executorType) {
        super(cls, t, executorType);
        this.eventType = i;
    }

    /*
     * 目的: 各種イベント毎にリスナーを登録する
     */
    public static void register(com.google.android.libraries.navigation.internal.mo.g_2 eventBus, ServiceStateListener serviceStateListener) {
        ez.a builder = new ez.a<>();
        // Tags 0 to 3 here pair each event class with the listener method under the same case in
        // a. Adding an event needs a new tag here and a matching case there, kept in step.
        ez.a orLocationBuilder = (ez.a) builder.b(o_2.class, new NavigationEventSubscriber<>(0, o_2.class, serviceStateListener, aq.UI_THREAD));
        ez.a navUpdateBuilder = (ez.a) builder.b(com.google.android.libraries.navigation.internal.ul.a.class, new NavigationEventSubscriber<>(1, com.google.android.libraries.navigation.internal.ul.a.class, serviceStateListener, aq.UI_THREAD));
        ez.a settingsBuilder = (ez.a) builder.b(com.google.android.libraries.navigation.internal.im.f_2.class, new NavigationEventSubscriber<>(2, com.google.android.libraries.navigation.internal.im.f_2.class, serviceStateListener, aq.UI_THREAD));
        ez.a refreshBuilder = (ez.a) builder.b(j_2.class, new NavigationEventSubscriber<>(3, j_2.class, serviceStateListener, aq.UI_THREAD));
        // All four subscribers are built before this one call, so the listener and its whole set
        // of event classes are handed to eventBus.a together.
        eventBus.a(serviceStateListener, (ez) builder.a());
    }

    /*
     * 目的: 指定オブジェクトの指定イベントを処理する（指定は switch文による）
     */
    @Override
    public final void a(Object obj) {
        switch (this.eventType) {
            case 0:
                ((ServiceStateListener) this.a).onServiceStateEvent((o_2) obj);
                return;
            case 1:
                ((ServiceStateListener) this.a).onRouteEvent((com.google.android.libraries.navigation.internal.ul.a) obj);
                return;
            case 2:
                ((ServiceStateListener) this.a).onSettingsEvent((com.google.android.libraries.navigation.internal.im.f_2) obj);
                return;
            case 3:
                // The j_2 event is cast but not used, because onRefresh takes no argument.
                ServiceStateListener serviceStateListener = (ServiceStateListener) this.a;
                j_2 refreshEvent = (j_2) obj;
                serviceStateListener.onRefresh();
                return;
            default:
                // Reached only when a subscriber holds a tag outside 0 to 3, which register never
                // creates.
                throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }
}
