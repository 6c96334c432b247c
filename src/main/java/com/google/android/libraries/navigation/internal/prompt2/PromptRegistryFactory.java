/*
 * Creates a new PromptRegistry on every a() call, seeding it with the set of globally blocked
 * event types fetched from the injected supplier at that moment. The constructor is private, so
 * instances come from create.
 */
package com.google.android.libraries.navigation.internal.prompt2;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.navigationevent.EventType;

import java.util.Set;

public final class PromptRegistryFactory implements f_2 {
   private final a<Set<EventType>> globalBlocks;

   private PromptRegistryFactory(a<Set<EventType>> globalBlocks) {
      this.globalBlocks = globalBlocks;
   }

   public static PromptRegistryFactory create(a<Set<EventType>> globalBlocks) {
      return new PromptRegistryFactory(globalBlocks);
   }

   private final PromptRegistry provide() {
      // Nothing is cached, so a changed supplier value shows up in the next registry.
      return newRegistry(this.globalBlocks.a());
   }

   private static PromptRegistry newRegistry(Set<EventType> globallyBlocked) {
      return new PromptRegistry(globallyBlocked);
   }

   @Override
   public final Object a() {
      return this.provide();
   }
}
