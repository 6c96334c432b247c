/*
 * Defines a message type with one TrafficQuery reference, an int and a memoized byte. Like the
 * other message types, it has a default instance from class initialization, a dispatch method for
 * operation codes 1 to 7, and a builder seeded from the default.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class ParkingSpotRef extends at<ParkingSpotRef, ParkingSpotRef.ParkingSpotRefBuilder> implements ci {
   public static final ParkingSpotRef DEFAULT_INSTANCE;
   private static volatile cp<ParkingSpotRef> PARSER;
   public TrafficQuery info;
   public int flags;
   /**
    * Holds 2 from construction until code 2 runs, after which it is 1 if that call's argument was
    * non-null and 0 otherwise, and later code 1 calls return it.
    */
   private byte memoizedIsInitialized;

   private ParkingSpotRef() {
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
            return a(DEFAULT_INSTANCE, "", new Object[]{"", ""});
         case 3:
            // A new instance has info set to null and flags set to 0.
            return new ParkingSpotRef();
         case 4:
            return new ParkingSpotRef.ParkingSpotRefBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            cp parser = PARSER;
            if (parser == null) {
               synchronized (ParkingSpotRef.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new at.a(DEFAULT_INSTANCE);
                     PARSER = (cp<ParkingSpotRef>)parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      ParkingSpotRef instance = new ParkingSpotRef();
      DEFAULT_INSTANCE = instance;
      a(ParkingSpotRef.class, instance);
   }

   public static final class ParkingSpotRefBuilder extends at.b<ParkingSpotRef, ParkingSpotRef.ParkingSpotRefBuilder> implements ci {
      ParkingSpotRefBuilder() {
         // Every builder starts from DEFAULT_INSTANCE, which is passed to the superclass
         // constructor.
         super(ParkingSpotRef.DEFAULT_INSTANCE);
      }
   }
}
