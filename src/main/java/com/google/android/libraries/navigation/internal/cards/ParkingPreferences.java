/*
 * Defines a message type with no fields, a shared default instance from class initialization, and
 * a dispatch method for operation codes 1 to 7. Its validity codes are fixed: code 1 gives 1 and
 * code 2 does nothing.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class ParkingPreferences extends at<ParkingPreferences, ParkingPreferences.ParkingPreferencesBuilder> implements ci {
   public static final ParkingPreferences DEFAULT_INSTANCE;
   private static volatile cp<ParkingPreferences> PARSER;

   private ParkingPreferences() {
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
            return a(DEFAULT_INSTANCE, "", new Object[0]);
         case 3:
            // Code 4 makes a new instance on every call, whereas code 6 returns the same default
            // object each time.
            return new ParkingPreferences();
         case 4:
            return new ParkingPreferences.ParkingPreferencesBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            cp parser = PARSER;
            if (parser == null) {
               synchronized (ParkingPreferences.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new at.a(DEFAULT_INSTANCE);
                     PARSER = (cp<ParkingPreferences>)parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      ParkingPreferences instance = new ParkingPreferences();
      DEFAULT_INSTANCE = instance;
      a(ParkingPreferences.class, instance);
   }

   public static final class ParkingPreferencesBuilder extends at.b<ParkingPreferences, ParkingPreferences.ParkingPreferencesBuilder> implements ci {
      /**
       * The constructor is package-private, so code outside this package cannot call it directly,
       * and code 5 in a() creates one instead.
       */
      ParkingPreferencesBuilder() {
         super(ParkingPreferences.DEFAULT_INSTANCE);
      }
   }
}
