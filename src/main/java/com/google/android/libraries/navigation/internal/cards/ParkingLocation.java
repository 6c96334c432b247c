/*
 * Defines a message type holding two message references, an int and a memoized byte, with a shared
 * default instance built at class initialization. The overridden a dispatches operation codes 1 to
 * 7, and its parser is built once under a lock and cached in a volatile static field.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class ParkingLocation extends at<ParkingLocation, ParkingLocation.ParkingLocationBuilder> implements ci {
   public static final ParkingLocation DEFAULT_INSTANCE;
   private static volatile cp<ParkingLocation> PARSER;
   public TrafficQuery info;
   /**
    * On a new instance from code 4, both references are null and flags is 0, because the
    * constructor sets only the memoized byte.
    */
   public LocationProto location;
   public int flags;
   private byte memoizedIsInitialized;

   private ParkingLocation() {
      // The value 2 lies outside the 0 and 1 that code 2 stores, so it shows that code 2 has not
      // yet run on this instance.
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
            return a(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
         case 3:
            return new ParkingLocation();
         case 4:
            return new ParkingLocation.ParkingLocationBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            cp parser = PARSER;
            if (parser == null) {
               synchronized (ParkingLocation.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new at.a(DEFAULT_INSTANCE);
                     PARSER = (cp<ParkingLocation>)parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      ParkingLocation instance = new ParkingLocation();
      DEFAULT_INSTANCE = instance;
      // DEFAULT_INSTANCE is assigned before this call, so the field already holds the instance
      // while the call runs.
      a(ParkingLocation.class, instance);
   }

   public static final class ParkingLocationBuilder extends at.b<ParkingLocation, ParkingLocation.ParkingLocationBuilder> implements ci {
      ParkingLocationBuilder() {
         super(ParkingLocation.DEFAULT_INSTANCE);
      }
   }
}
