/*
 * Defines a message type holding a list of ParkingSpot values, an int and a memoized byte. The
 * default instance is made during class initialization, and the overridden a answers operation
 * codes 1 to 7. The array it passes for code 3 names ParkingSpot.class, the element type of the
 * list.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class ParkingSpotList extends at<ParkingSpotList, ParkingSpotList.ParkingSpotListBuilder> implements ci {
   public static final ParkingSpotList DEFAULT_INSTANCE;
   private static volatile cp<ParkingSpotList> PARSER;
   public bj<ParkingSpot> spots;
   public int flags;
   private byte memoizedIsInitialized;

   private ParkingSpotList() {
      // The list is assigned through a cast to raw bj and back, an unchecked cast that gives the
      // shared ct.b value the ParkingSpot element type, which Java cannot check at runtime because
      // of type erasure.
      this.spots = (bj<ParkingSpot>) (bj) ct.b;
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
            // This array has three entries, with the class object last.
            return a(DEFAULT_INSTANCE, "", new Object[]{"", "", ParkingSpot.class});
         case 3:
            return new ParkingSpotList();
         case 4:
            return new ParkingSpotList.ParkingSpotListBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            cp parser = PARSER;
            // If two threads both see null, the lock lets only the first build a parser, and the
            // second rereads the field and returns that same parser.
            if (parser == null) {
               synchronized (ParkingSpotList.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new at.a(DEFAULT_INSTANCE);
                     PARSER = (cp<ParkingSpotList>)parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      ParkingSpotList instance = new ParkingSpotList();
      DEFAULT_INSTANCE = instance;
      a(ParkingSpotList.class, instance);
   }

   public static final class ParkingSpotListBuilder extends at.b<ParkingSpotList, ParkingSpotList.ParkingSpotListBuilder> implements ci {
      ParkingSpotListBuilder() {
         super(ParkingSpotList.DEFAULT_INSTANCE);
      }
   }
}
