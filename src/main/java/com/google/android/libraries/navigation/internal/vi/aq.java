/*
 * Callback that casts each received event to vx.a and posts it to the event bus held in a; ar
 * pairs it with a fetch task and a background executor.
 */
package com.google.android.libraries.navigation.internal.vi;

final class aq implements com.google.android.libraries.navigation.internal.op.t {
   private final com.google.android.libraries.navigation.internal.mo.g_2 a;

   private aq(com.google.android.libraries.navigation.internal.mo.g_2 eventBus) {
      this.a = eventBus;
   }

   static com.google.android.libraries.navigation.internal.op.t a(com.google.android.libraries.navigation.internal.mo.g_2 eventBus) {
      return new aq(eventBus);
   }

   @Override
   public final void a(Object event) {
      this.a.a((com.google.android.libraries.navigation.internal.vx.a)event);
   }
}
