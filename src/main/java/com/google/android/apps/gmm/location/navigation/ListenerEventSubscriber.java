/*
 * Routes nine kinds of events from an event bus to one LocationDispatcher. subscribe creates one
 * subscriber per event class and registers them all with the bus. Each subscriber holds a fixed
 * index, the dispatcher as target and aq.LOCATION_DISPATCHER as executor, and the subscribers are
 * collected in a map keyed by event class. When an event arrives, a(Object) switches on the
 * subscriber's index, casts the event to the class it was registered for and calls the matching
 * dispatcher method. The index given in subscribe and the case in the switch must stay paired:
 * index 5 is registered for d, and case 5 calls onDistanceStep with a d.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.ux.b;
import com.google.android.libraries.navigation.internal.ux.d;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class ListenerEventSubscriber<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
   /**
    * Chooses which switch case a(Object) runs. subscribe sets it once per instance to a value from
    * 0 to 8, and it must name the case that casts to the same event class passed to the
    * constructor.
    */
   private final int index;

   /**
    * Private, so subscribe is the only creator, which keeps every index inside the range the
    * switch handles; eventType, target and executor go straight to the superclass.
    */
   private ListenerEventSubscriber(int index, Class<?> eventType, T target, aq executor) {
      super(eventType, target, executor);
      this.index = index;
   }

   /**
    * Registers the dispatcher for all nine event classes in one call to the bus. Adding an event
    * type needs an entry here with the next unused index and a case with that index in a(Object);
    * an entry without a case falls to the default branch and throws.
    */
   public static void subscribe(com.google.android.libraries.navigation.internal.mo.g_2 eventBus, LocationDispatcher dispatcher) {
      ez.a builder = new ez.a<>();
      builder.b(com.google.android.libraries.navigation.internal.vk.l_2.class,
         new ListenerEventSubscriber<>(0, com.google.android.libraries.navigation.internal.vk.l_2.class, dispatcher, aq.LOCATION_DISPATCHER));
      builder.b(com.google.android.libraries.navigation.internal.vk.n_2.class,
         new ListenerEventSubscriber<>(1, com.google.android.libraries.navigation.internal.vk.n_2.class, dispatcher, aq.LOCATION_DISPATCHER));
      builder.b(com.google.android.libraries.navigation.internal.vd.o_2.class,
         new ListenerEventSubscriber<>(2, com.google.android.libraries.navigation.internal.vd.o_2.class, dispatcher, aq.LOCATION_DISPATCHER));
      builder.b(com.google.android.libraries.navigation.internal.vc.a.class,
         new ListenerEventSubscriber<>(3, com.google.android.libraries.navigation.internal.vc.a.class, dispatcher, aq.LOCATION_DISPATCHER));
      builder.b(com.google.android.libraries.navigation.internal.ux.e_2.class,
         new ListenerEventSubscriber<>(4, com.google.android.libraries.navigation.internal.ux.e_2.class, dispatcher, aq.LOCATION_DISPATCHER));
      builder.b(d.class, new ListenerEventSubscriber<>(5, d.class, dispatcher, aq.LOCATION_DISPATCHER));
      builder.b(b.class, new ListenerEventSubscriber<>(6, b.class, dispatcher, aq.LOCATION_DISPATCHER));
      builder.b(com.google.android.libraries.navigation.internal.im.f_2.class,
         new ListenerEventSubscriber<>(7, com.google.android.libraries.navigation.internal.im.f_2.class, dispatcher, aq.LOCATION_DISPATCHER));
      builder.b(com.google.android.libraries.navigation.internal.bp.j_2.class,
         new ListenerEventSubscriber<>(8, com.google.android.libraries.navigation.internal.bp.j_2.class, dispatcher, aq.LOCATION_DISPATCHER));
      // The dispatcher and the built class-to-subscriber map go to the bus together in a single
      // call, after all nine entries have been added.
      eventBus.a(dispatcher, (ez) builder.a());
   }

   /**
    * Delivers one event to the dispatcher. The casts assume the inherited field a holds the
    * LocationDispatcher given to subscribe, and that the event is an instance of the class paired
    * with this index; a mismatched event type throws ClassCastException.
    */
   @Override
   public final void a(Object event) {
      switch (this.index) {
         case 0:
            ((LocationDispatcher)this.a).onRouteToggle((com.google.android.libraries.navigation.internal.vk.l_2)event);
            return;
         case 1:
            ((LocationDispatcher)this.a).onReroute((com.google.android.libraries.navigation.internal.vk.n_2)event);
            return;
         case 2:
            ((LocationDispatcher)this.a).onRouteOrLocation((com.google.android.libraries.navigation.internal.vd.o_2)event);
            return;
         case 3:
            ((LocationDispatcher)this.a).onConfig((com.google.android.libraries.navigation.internal.vc.a)event);
            return;
         case 4:
            ((LocationDispatcher)this.a).onPhrase((com.google.android.libraries.navigation.internal.ux.e_2)event);
            return;
         case 5:
            ((LocationDispatcher)this.a).onDistanceStep((d)event);
            return;
         case 6:
            ((LocationDispatcher)this.a).onMilestone((b)event);
            return;
         case 7:
            ((LocationDispatcher)this.a).onStatusEvent((com.google.android.libraries.navigation.internal.im.f_2)event);
            return;
         case 8:
            ((LocationDispatcher)this.a).onSpeedLimitInfo((com.google.android.libraries.navigation.internal.bp.j_2)event);
            return;
         default:
            // Reached only for an index with no case, which subscribe never produces; the event
            // fails with a RuntimeException instead of being dropped quietly.
            throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
      }
   }
}
