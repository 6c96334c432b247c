/*
 * Event-bus subscription glue for an ai. The static a(...) builds one ao for each event type, v
 * and ux.a, marks each for the UI thread, gives each an index, and registers them for the
 * subscriber as an ez map. When the bus delivers an event, a(Object) uses that index to call the
 * matching ai overload.
 */
package com.google.android.libraries.navigation.internal.vi;

import com.google.android.libraries.navigation.internal.session.v;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class ao<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
   /**
    * Handler index: 0 for v and 1 for ux.a. Only a(...) constructs instances, so the switch
    * default is never reached through this class.
    */
   private final int d;

   private ao(int index, Class<?> eventType, T target, com.google.android.libraries.navigation.internal.op.aq thread) {
      super(eventType, target, thread);
      this.d = index;
   }

   // Registers the subscriber's handlers for both event types on the UI thread.
   public static void a(com.google.android.libraries.navigation.internal.mo.g_2 eventBus, ai subscriber) {
      ez.a builder = new ez.a<>();
      builder.b(v.class, new ao<>(0, v.class, subscriber, com.google.android.libraries.navigation.internal.op.aq.UI_THREAD));
      builder.b(com.google.android.libraries.navigation.internal.ux.a.class,
            new ao<>(1, com.google.android.libraries.navigation.internal.ux.a.class, subscriber,
            com.google.android.libraries.navigation.internal.op.aq.UI_THREAD));
      eventBus.a(subscriber, (ez)builder.a());
   }

   @Override
   public final void a(Object event) {
      switch (this.d) {
         case 0:
            ((ai)this.a).a((v)event);
            break;
         case 1:
            ((ai)this.a).a((com.google.android.libraries.navigation.internal.ux.a)event);
            return;
         default:
            throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
      }
   }
}
