/*
 * Defines a message type with an int flags field, a GeoRegion reference and a memoized byte. Class
 * initialization builds the shared default instance. The overridden a maps operation codes 1 to 7
 * to reading or writing the byte, making instances and builders, returning the default, and
 * returning a parser that is created at most once.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.ady.GeoRegion;

public final class ParkingSpotInfo extends at<ParkingSpotInfo, ParkingSpotInfo.ParkingSpotInfoBuilder> implements ci {
   public static final ParkingSpotInfo DEFAULT_INSTANCE;
   private static volatile cp<ParkingSpotInfo> PARSER;
   public int flags;
   /**
    * This is null on new instances, because the constructor assigns only the memoized byte, and
    * flags starts at 0.
    */
   public GeoRegion spot;
   private byte memoizedIsInitialized;

   private ParkingSpotInfo() {
      this.memoizedIsInitialized = (byte)2;
   }

   // Runtime hook for the generated-message machinery, keyed by operation index.
   @Override
   protected final Object a(int method, Object arg) {
      // For example, code 2 with a null arg stores 0, so a following code 1 returns 0, while code
      // 9 maps to case 8 and throws UnsupportedOperationException.
      switch (method - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 1:
            this.memoizedIsInitialized = ((byte)(arg == null ? 0 : 1));
            return null;
         case 2:
            return a(DEFAULT_INSTANCE, "", new Object[]{"", ""});
         case 3:
            return new ParkingSpotInfo();
         case 4:
            return new ParkingSpotInfo.ParkingSpotInfoBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            cp parser = PARSER;
            if (parser == null) {
               synchronized (ParkingSpotInfo.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new at.a(DEFAULT_INSTANCE);
                     PARSER = (cp<ParkingSpotInfo>)parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      ParkingSpotInfo instance = new ParkingSpotInfo();
      DEFAULT_INSTANCE = instance;
      // This runs after DEFAULT_INSTANCE is assigned, so the field is set before the call begins.
      a(ParkingSpotInfo.class, instance);
   }

   public static final class ParkingSpotInfoBuilder extends at.b<ParkingSpotInfo, ParkingSpotInfo.ParkingSpotInfoBuilder> implements ci {
      ParkingSpotInfoBuilder() {
         super(ParkingSpotInfo.DEFAULT_INSTANCE);
      }
   }
}
