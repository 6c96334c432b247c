/*
 * Defines a state message with two lists, one of TimelineEntry and one of SessionInfo, plus three
 * message references, an int, a boolean and a memoized byte. The default instance comes from class
 * initialization. The overridden a handles operation codes 1 to 7, handing out instances,
 * builders, the default, or a lazily cached parser.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;
import com.google.android.libraries.navigation.internal.geo.GeoZone;

public final class ParkingSessionState extends at<ParkingSessionState, ParkingSessionState.ParkingSessionStateBuilder> implements ci {
   public static final ParkingSessionState DEFAULT_INSTANCE;
   private static volatile cp<ParkingSessionState> PARSER;
   public bj<TimelineEntry> timeline;
   public bj<SessionInfo> events;
   public StyleOptions sensor;
   public ParkingState state;
   public GeoZone zone;
   public int flags;
   public boolean enabled;
   private byte memoizedIsInitialized;

   private ParkingSessionState() {
      // Both lists are set to the shared ct.b value through a cast to raw bj, so each is assigned
      // by the constructor, unlike sensor, state and zone, which stay null.
      this.timeline = (bj<TimelineEntry>) (bj) ct.b;
      this.events = (bj<SessionInfo>) (bj) ct.b;
      this.memoizedIsInitialized = (byte)2;
   }

   // Runtime hook for the generated-message machinery, keyed by operation index.
   @Override
   protected final Object a(int method, Object arg) {
      switch (method - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 1:
            this.memoizedIsInitialized = ((byte)(arg == null ? 0 : 1));
            return null;
         case 2:
            // Of the nine entries, the fourth and sixth are TimelineEntry.class and
            // SessionInfo.class, the element types of timeline and events.
            return a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", TimelineEntry.class, "", SessionInfo.class, "", "", ""});
         case 3:
            return new ParkingSessionState();
         case 4:
            return new ParkingSessionState.ParkingSessionStateBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            cp parser = PARSER;
            if (parser == null) {
               synchronized (ParkingSessionState.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new at.a(DEFAULT_INSTANCE);
                     PARSER = (cp<ParkingSessionState>)parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      ParkingSessionState instance = new ParkingSessionState();
      DEFAULT_INSTANCE = instance;
      a(ParkingSessionState.class, instance);
   }

   public static final class ParkingSessionStateBuilder extends at.b<ParkingSessionState, ParkingSessionState.ParkingSessionStateBuilder> implements ci {
      /**
       * Every builder passes DEFAULT_INSTANCE to the superclass constructor, so every builder is
       * constructed from the same default object.
       */
      ParkingSessionStateBuilder() {
         super(ParkingSessionState.DEFAULT_INSTANCE);
      }
   }
}
