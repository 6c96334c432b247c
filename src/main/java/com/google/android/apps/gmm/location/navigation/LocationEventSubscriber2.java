/*
 * Routes three event classes from an event bus to one InertialsDispatcher. subscribe pairs each
 * class with a subscriber holding an index from 0 to 2, the dispatcher and the
 * aq.LOCATION_DISPATCHER executor, then registers the map with the bus. a(Object) switches on that
 * index to call onCarHeading, onSensorData or onSensorStatus.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class LocationEventSubscriber2<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
   /**
    * Set by subscribe and fixed for the instance's life; it must match the switch case that casts
    * to the registered event class.
    */
   private final int index;

   private LocationEventSubscriber2(int index, Class<?> eventType, T target, aq executor) {
      super(eventType, target, executor);
      this.index = index;
   }

   /**
    * Adding an event class here needs the next index, 3, and a matching case in a(Object).
    */
   public static void subscribe(com.google.android.libraries.navigation.internal.mo.g_2 eventBus, InertialsDispatcher dispatcher) {
      ez.a builder = new ez.a<>();
      builder.b(com.google.android.libraries.navigation.internal.ej.w.class,
         new LocationEventSubscriber2<>(0, com.google.android.libraries.navigation.internal.ej.w.class, dispatcher, aq.LOCATION_DISPATCHER));
      builder.b(com.google.android.libraries.navigation.internal.ej.j_2.class,
         new LocationEventSubscriber2<>(1, com.google.android.libraries.navigation.internal.ej.j_2.class, dispatcher, aq.LOCATION_DISPATCHER));
      builder.b(com.google.android.libraries.navigation.internal.ej.r.class,
         new LocationEventSubscriber2<>(2, com.google.android.libraries.navigation.internal.ej.r.class, dispatcher, aq.LOCATION_DISPATCHER));
      eventBus.a(dispatcher, (ez) builder.a());
   }

   /**
    * Casts the event to the class tied to this index, so index 1 delivers an ej.j_2 to
    * onSensorData.
    */
   @Override
   public final void a(Object event) {
      switch (this.index) {
         case 0:
            ((InertialsDispatcher)this.a).onCarHeading((com.google.android.libraries.navigation.internal.ej.w)event);
            return;
         case 1:
            ((InertialsDispatcher)this.a).onSensorData((com.google.android.libraries.navigation.internal.ej.j_2)event);
            return;
         case 2:
            ((InertialsDispatcher)this.a).onSensorStatus((com.google.android.libraries.navigation.internal.ej.r)event);
            throw null;
         default:
            // Any index outside 0 to 2 ends here with a RuntimeException.
            throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
      }
   }
}
