/*
 * Tests whether a NavigationEvent may be shown: it passes when the blocker set that its owning
 * PromptRegistry keeps for the event's type is empty, and it reads that map while holding the
 * registry's lock.
 */
package com.google.android.libraries.navigation.internal.prompt2;

import com.google.android.libraries.navigation.internal.navigationevent.EventType;
import com.google.android.libraries.navigation.internal.navigationevent.NavigationEvent;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zt.am;

final class BlockedPromptPredicate implements am {
   private final PromptRegistry owner;

   // An event is allowed while nothing blocks its type.
   private final boolean isAllowed(NavigationEvent event) {
      synchronized (this.owner.lock) {
         EventType type = event.getType();
         return ak.a(this.owner.blockedPrompts.get(type)).isEmpty();
      }
   }

   @Override
   public final boolean a(Object event) {
      // Casting throws ClassCastException for anything that is not a NavigationEvent.
      return this.isAllowed((NavigationEvent) event);
   }

   BlockedPromptPredicate(PromptRegistry owner) {
      this.owner = owner;
   }
}
