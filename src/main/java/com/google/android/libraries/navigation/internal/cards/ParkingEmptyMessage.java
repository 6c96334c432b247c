/*
 * Defines a message type with no fields at all. It has a shared default instance built at class
 * initialization, a dispatch method for operation codes 1 to 7, a parser created lazily under a
 * class lock, and a builder seeded from the default.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class ParkingEmptyMessage extends at<ParkingEmptyMessage, ParkingEmptyMessage.ParkingEmptyMessageBuilder> implements ci {
   public static final ParkingEmptyMessage DEFAULT_INSTANCE;
   private static volatile cp<ParkingEmptyMessage> PARSER;

   private ParkingEmptyMessage() {
   }

   // Runtime hook for the generated-message machinery, keyed by operation index.
   @Override
   protected final Object a(int method, Object arg) {
      switch (method - 1) {
         case 0:
            // With no memoized byte, code 1 reports the constant 1, and code 2 below returns null
            // without reading its argument.
            return (byte)1;
         case 1:
            return null;
         case 2:
            return a(DEFAULT_INSTANCE, "", new Object[0]);
         case 3:
            return new ParkingEmptyMessage();
         case 4:
            return new ParkingEmptyMessage.ParkingEmptyMessageBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            cp parser = PARSER;
            // The unlocked read skips the lock once the parser exists, and the second read under
            // the lock stops two racing threads from both creating one. The volatile field makes a
            // published parser visible to other threads.
            if (parser == null) {
               synchronized (ParkingEmptyMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new at.a(DEFAULT_INSTANCE);
                     PARSER = (cp<ParkingEmptyMessage>)parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      ParkingEmptyMessage instance = new ParkingEmptyMessage();
      DEFAULT_INSTANCE = instance;
      a(ParkingEmptyMessage.class, instance);
   }

   public static final class ParkingEmptyMessageBuilder extends at.b<ParkingEmptyMessage, ParkingEmptyMessage.ParkingEmptyMessageBuilder> implements ci {
      ParkingEmptyMessageBuilder() {
         super(ParkingEmptyMessage.DEFAULT_INSTANCE);
      }
   }
}
