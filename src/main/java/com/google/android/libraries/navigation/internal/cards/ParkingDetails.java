/*
 * Defines a message type with one int and three String fields, a shared default instance built at
 * class initialization, and a dispatch method for operation codes 1 to 7. It keeps no memoized
 * byte, so code 1 returns the constant 1 and code 2 returns null without reading its argument.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class ParkingDetails extends at<ParkingDetails, ParkingDetails.ParkingDetailsBuilder> implements ci {
   public static final ParkingDetails DEFAULT_INSTANCE;
   private static volatile cp<ParkingDetails> PARSER;
   public int status;
   /**
    * The String fields start as empty strings rather than null, so a fresh instance from code 4
    * can have them read without a null check, and status starts at 0.
    */
   public String name = "";
   public String address = "";
   public String description = "";

   private ParkingDetails() {
   }

   // Runtime hook for the generated-message machinery, keyed by operation index.
   @Override
   protected final Object a(int method, Object arg) {
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            // The array passed along holds four entries, the same count as the declared data
            // fields.
            return a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
         case 3:
            return new ParkingDetails();
         case 4:
            return new ParkingDetails.ParkingDetailsBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            cp parser = PARSER;
            if (parser == null) {
               synchronized (ParkingDetails.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new at.a(DEFAULT_INSTANCE);
                     PARSER = (cp<ParkingDetails>)parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      ParkingDetails instance = new ParkingDetails();
      DEFAULT_INSTANCE = instance;
      a(ParkingDetails.class, instance);
   }

   public static final class ParkingDetailsBuilder extends at.b<ParkingDetails, ParkingDetails.ParkingDetailsBuilder> implements ci {
      ParkingDetailsBuilder() {
         super(ParkingDetails.DEFAULT_INSTANCE);
      }
   }
}
