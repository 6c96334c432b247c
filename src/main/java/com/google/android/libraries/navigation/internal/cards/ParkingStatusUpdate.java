/*
 * Defines an update message with four message references (a ParkingSearchRequest, a ParkingTiming,
 * a ParkingStatusDetail and a RouteStep), two ints and a memoized byte. The shared default comes
 * from class initialization. The overridden a serves operation codes 1 to 7, one of which builds a
 * parser on first use and caches it.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class ParkingStatusUpdate extends at<ParkingStatusUpdate, ParkingStatusUpdate.ParkingStatusUpdateBuilder> implements ci {
   public static final ParkingStatusUpdate DEFAULT_INSTANCE;
   private static volatile cp<ParkingStatusUpdate> PARSER;
   /**
    * route is typed ParkingSearchRequest and spot is typed RouteStep, and a new instance has all
    * four references null and both ints 0.
    */
   public ParkingSearchRequest route;
   public int count;
   public ParkingTiming timing;
   public ParkingStatusDetail detail;
   public RouteStep spot;
   public int status;
   private byte memoizedIsInitialized;

   private ParkingStatusUpdate() {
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
            // The six-entry array matches the six data fields in count and contains no class or
            // validator objects.
            return a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
         case 3:
            return new ParkingStatusUpdate();
         case 4:
            return new ParkingStatusUpdate.ParkingStatusUpdateBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            cp parser = PARSER;
            if (parser == null) {
               synchronized (ParkingStatusUpdate.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new at.a(DEFAULT_INSTANCE);
                     PARSER = (cp<ParkingStatusUpdate>)parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      ParkingStatusUpdate instance = new ParkingStatusUpdate();
      DEFAULT_INSTANCE = instance;
      // DEFAULT_INSTANCE is already set when this call runs, because the assignment comes first.
      a(ParkingStatusUpdate.class, instance);
   }

   public static final class ParkingStatusUpdateBuilder extends at.b<ParkingStatusUpdate, ParkingStatusUpdate.ParkingStatusUpdateBuilder> implements ci {
      ParkingStatusUpdateBuilder() {
         super(ParkingStatusUpdate.DEFAULT_INSTANCE);
      }
   }
}
