/*
 * Keeps, for every EventType, the set of names currently blocking prompts of that type, and picks
 * the first event from a sequence whose type has none. Map reads here and in
 * BlockedPromptPredicate take the shared lock.
 */
package com.google.android.libraries.navigation.internal.prompt2;

import com.google.android.libraries.navigation.internal.navigationevent.EventType;
import com.google.android.libraries.navigation.internal.navigationevent.NavigationEvent;
import com.google.android.libraries.navigation.internal.zt.am;
import com.google.android.libraries.navigation.internal.zv.fh;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PromptRegistry {
   public final Object lock;
   public final HashMap<EventType, Set<String>> blockedPrompts;
   private final List<PromptListener> listeners;
   private final am<NavigationEvent> filter;

   public final void addListener(PromptListener listener) {
      this.listeners.add(listener);
   }

   public final void removeListener(PromptListener listener) {
      this.listeners.remove(listener);
   }

   // Returns the first event whose type is not blocked, or null.
   public final NavigationEvent findAllowed(Iterable<NavigationEvent> events) {
      synchronized (this.lock) {
         return (NavigationEvent) fh.a(fh.b(events, this.filter), (Object) null);
      }
   }

   public PromptRegistry(Set<EventType> globallyBlocked) {
      this.lock = new Object();
      this.blockedPrompts = new HashMap<>();

      // Every type gets its own set, empty unless globallyBlocked contains it; with
      // globallyBlocked holding only X, only events of type X are filtered out.
      for (EventType type : EventType.values()) {
         HashSet<String> blockers = new HashSet<>();
         if(globallyBlocked.contains(type)) {
            blockers.add("Globally Blocked Prompts");
         }

         this.blockedPrompts.put(type, blockers);
      }

      this.listeners = new CopyOnWriteArrayList<>();
      // Built last, after lock and map are assigned, since the predicate reads both through this
      // registry.
      this.filter = new BlockedPromptPredicate(this);
   }
}
