/*
 * Defines a message type without data fields, whose per-instance state is one memoized byte. Class
 * initialization builds the shared default instance and passes it to the static a call. The
 * overridden a(int, Object) then serves seven operation codes: reading or setting that byte,
 * creating instances and builders, returning the default, and handing out a parser that is built
 * once and cached. The nested builder starts from the same default instance.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class ParkingAck extends at<ParkingAck, ParkingAck.ParkingAckBuilder> implements ci {
   public static final ParkingAck DEFAULT_INSTANCE;
   private static volatile cp<ParkingAck> PARSER;
   /**
    * The constructor sets this to 2, and code 2 overwrites it with 1 for a non-null argument or 0
    * for null, so a later code 1 call returns the stored value.
    */
   private byte memoizedIsInitialized;

   private ParkingAck() {
      this.memoizedIsInitialized = (byte)2;
   }

   // Runtime hook for the generated-message machinery, keyed by operation index.
   @Override
   protected final Object a(int method, Object arg) {
      // Codes 1 to 7 map to cases 0 to 6, so code 7 yields the parser, while code 0 or code 8
      // falls to default and throws.
      switch (method - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 1:
            this.memoizedIsInitialized = ((byte)(arg == null ? 0 : 1));
            return null;
         case 2:
            return a(DEFAULT_INSTANCE, "", new Object[0]);
         case 3:
            return new ParkingAck();
         case 4:
            return new ParkingAck.ParkingAckBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            cp parser = PARSER;
            if (parser == null) {
               synchronized (ParkingAck.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new at.a(DEFAULT_INSTANCE);
                     PARSER = (cp<ParkingAck>)parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      ParkingAck instance = new ParkingAck();
      DEFAULT_INSTANCE = instance;
      a(ParkingAck.class, instance);
   }

   public static final class ParkingAckBuilder extends at.b<ParkingAck, ParkingAck.ParkingAckBuilder> implements ci {
      ParkingAckBuilder() {
         super(ParkingAck.DEFAULT_INSTANCE);
      }
   }
}
