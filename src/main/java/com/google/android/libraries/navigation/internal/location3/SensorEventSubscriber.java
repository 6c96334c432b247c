/*
 * Dispatches three event types from the bus to a SensorController. register creates one subscriber
 * per event class, each carrying an index and the LOCATION_SENSORS executor type, and passes them
 * to the bus with the controller. When an event arrives, onEvent switches on the index to call the
 * matching controller method, so the index given in register must match the case in onEvent.
 */
package com.google.android.libraries.navigation.internal.location3;

import com.google.android.libraries.navigation.internal.locationaccess.CalloutParametersAccess;
import com.google.android.libraries.navigation.internal.eventbus.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.vehicle2.Acceleration;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class SensorEventSubscriber<T> extends AbstractSubscriber<T> {
    private final int index;

    private SensorEventSubscriber(int index, Class<?> eventClass, T subscriber, ExecutorType executorType) {
        super(eventClass, subscriber, executorType);
        this.index = index;
    }

    @Override
    public final void onEvent(Object event) {
        Object subscriber = this.target;
        switch (this.index) {
            // register pairs index 0 with SensorReading, 1 with Acceleration and 2 with
            // CalloutParametersAccess; changing one side without the other causes a
            // ClassCastException at dispatch.
            case 0:
                ((SensorController) subscriber).onReading((SensorReading) event);
                return;
            case 1:
                ((SensorController) subscriber).onVector((Acceleration) event);
                return;
            case 2:
                ((SensorController) subscriber).onSpeed((CalloutParametersAccess) event);
                return;
            // Any index outside 0 to 2 fails here instead of being ignored.
            default:
                throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }

    public static void register(EventBus eventBus, SensorController sensorController) {
        ez.a eventMapBuilder = new ez.a<>();
        eventMapBuilder.b(SensorReading.class,
                new SensorEventSubscriber<>(0, SensorReading.class, sensorController, ExecutorType.LOCATION_SENSORS));
        eventMapBuilder.b(Acceleration.class,
                new SensorEventSubscriber<>(1, Acceleration.class, sensorController, ExecutorType.LOCATION_SENSORS));
        eventMapBuilder.b(CalloutParametersAccess.class,
                new SensorEventSubscriber<>(2, CalloutParametersAccess.class, sensorController, ExecutorType.LOCATION_SENSORS));
        eventBus.register(sensorController, (ez) eventMapBuilder.a());
    }
}
