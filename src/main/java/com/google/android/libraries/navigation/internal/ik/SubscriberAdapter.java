/*
 * Subscribes a NavigationListener to four event types on the event bus, each through its own
 * adapter that holds an index from 0 to 3 and UI_THREAD. subscribe collects class and adapter
 * pairs in an ez builder and passes the result to eventBus.a with the listener. a(Object) then
 * dispatches by index: 0 to onStart, 1 to onStateUpdate, 2 to onPause and 3 to onResume.
 */
package com.google.android.libraries.navigation.internal.ik;

import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.session.ab;
import com.google.android.libraries.navigation.internal.session.ac;
import com.google.android.libraries.navigation.internal.session.ag;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class SubscriberAdapter<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
    /**
     * Must match the numbers used in subscribe, because a(Object) picks the listener method from
     * this index alone.
     */
    private final int mode;

    private SubscriberAdapter(int mode, Class<?> cls, T t, aq executorType) {
        super(cls, t, executorType);
        this.mode = mode;
    }

    /**
     * Called on every handler start; each event class is paired with the index of its method, so,
     * for example, ab events carry index 2 and reach onPause.
     */
    public static void subscribe(g_2 eventBus, NavigationEventHandler.NavigationListener navigationListener) {
        ez.a builder = new ez.a<>();
        builder.b(ag.class,
                new SubscriberAdapter<>(0,
                        ag.class, navigationListener, aq.UI_THREAD));
        builder.b(com.google.android.libraries.navigation.internal.me.a.class,
                new SubscriberAdapter<>(1,
                        com.google.android.libraries.navigation.internal.me.a.class, navigationListener, aq.UI_THREAD));
        builder.b(ab.class,
                new SubscriberAdapter<>(2,
                        ab.class, navigationListener, aq.UI_THREAD));
        builder.b(ac.class,
                new SubscriberAdapter<>(3,
                        ac.class, navigationListener, aq.UI_THREAD));
        eventBus.a(navigationListener, (ez) builder.a());
    }

    // Routes the event to the listener method picked by this subscriber's index.
    @Override
    public final void a(Object obj) {
        int i = this.mode;
        // Only index 1 passes the event on; 0, 2 and 3 cast it but call methods that take no
        // argument, and any index outside 0 to 3 throws RuntimeException.
        if (i != 0) {
            if (i == 1) {
                ((NavigationEventHandler.NavigationListener) a).onStateUpdate((com.google.android.libraries.navigation.internal.me.a) obj);
            } else if (i == 2) {
                NavigationEventHandler.NavigationListener navigationListener = (NavigationEventHandler.NavigationListener) a;
                ab event = (ab) obj;
                navigationListener.onPause();
            } else if (i == 3) {
                NavigationEventHandler.NavigationListener navigationListener = (NavigationEventHandler.NavigationListener) a;
                ac event = (ac) obj;
                navigationListener.onResume();
            } else {
                throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
            }
        } else {
           NavigationEventHandler.NavigationListener navigationListener = (NavigationEventHandler.NavigationListener) a;
           ag event = (ag) obj;
           navigationListener.onStart();
        }
    }
}
