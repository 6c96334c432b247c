/*
 * Adapts a TrackingModeHandler to the event bus so that fg.w events reach its onFingerUp on the UI
 * thread. subscribe builds a one-entry map from event class to subscriber and registers it under
 * the handler. That handler is also the key CameraTracker later passes to d to unregister.
 */
package com.google.android.libraries.navigation.internal.hp;

import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class CameraEventSubscriber<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
    private final int index;

    /**
     * The index is fixed at 0 whatever i holds, so every instance dispatches to onFingerUp.
     */
    private CameraEventSubscriber(int i, Class<?> cls, T t, aq executorType) {
        super(cls, t, executorType);
        this.index = 0;
    }

    @Override
    public final void a(Object obj) {
        switch (this.index) {
            case 0:
                ((TrackingModeHandler) this.a).onFingerUp((com.google.android.libraries.navigation.internal.fg.w) obj);
                return;
            default:
                throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }

    public static void subscribe(com.google.android.libraries.navigation.internal.mo.g_2 eventBus, TrackingModeHandler trackingModeHandler) {
        ez.a builder = new ez.a<>();
        builder.b(com.google.android.libraries.navigation.internal.fg.w.class, new CameraEventSubscriber<>(0, com.google.android.libraries.navigation.internal.fg.w.class, trackingModeHandler, aq.UI_THREAD));
        eventBus.a(trackingModeHandler, (ez) builder.a());
    }
}
