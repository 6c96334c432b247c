/*
 * Defines a request message with two Strings, four message references, three ints, three booleans,
 * a list of Visibilities.Visibility values and a memoized byte. Class initialization creates the
 * shared default instance. The overridden a serves operation codes 1 to 7, including a parser
 * built once under a lock.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;
import com.google.android.libraries.navigation.internal.codes.OptionsProto;
import com.google.android.libraries.navigation.internal.codes.Visibilities;
import com.google.android.libraries.navigation.internal.clientinfo.SessionProto;

public final class ParkingSearchRequest extends at<ParkingSearchRequest, ParkingSearchRequest.ParkingSearchRequestBuilder> implements ci {
   public static final ParkingSearchRequest DEFAULT_INSTANCE;
   private static volatile cp<ParkingSearchRequest> PARSER;
   public String name = "";
   public String address = "";
   public SessionProto.Session location;
   /**
    * mode, count and flags start at 0, the three booleans at false, and the four message
    * references at null until set.
    */
   public int mode;
   public ParkingConfig config;
   public VehicleProto.Vehicle vehicle;
   public OptionsProto.Options options;
   public int count;
   public boolean isValid;
   public boolean isOpen;
   public boolean isEnabled;
   public int flags;
   /**
    * The constructor sets items to ct.b through a cast to raw bj, an unchecked cast that lets one
    * shared value be typed as a list of any element type, so the field is assigned on every new
    * instance.
    */
   public bj<Visibilities.Visibility> items;
   private byte memoizedIsInitialized;

   private ParkingSearchRequest() {
      this.items = (bj<Visibilities.Visibility>) (bj) ct.b;
      this.memoizedIsInitialized = (byte)2;
   }

   // Runtime hook for the generated-message machinery, keyed by operation index.
   @Override
   protected final Object a(int method, Object arg) {
      switch (method - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 1:
            // Stores 1 when arg is non-null and 0 when it is null, and any later code 1 call
            // returns that byte instead of the initial 2.
            this.memoizedIsInitialized = ((byte)(arg == null ? 0 : 1));
            return null;
         case 2:
            // This fifteen-entry array carries the object from ParkingModeEnums.validator() fifth
            // and the Visibilities.Visibility class seventh, the latter being the element type of
            // items.
            return a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ParkingModeEnums.validator(), "", Visibilities.Visibility.class, "", "", "", "", "", "", "", ""});
         case 3:
            return new ParkingSearchRequest();
         case 4:
            return new ParkingSearchRequest.ParkingSearchRequestBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            cp parser = PARSER;
            if (parser == null) {
               synchronized (ParkingSearchRequest.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new at.a(DEFAULT_INSTANCE);
                     PARSER = (cp<ParkingSearchRequest>)parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      ParkingSearchRequest instance = new ParkingSearchRequest();
      DEFAULT_INSTANCE = instance;
      a(ParkingSearchRequest.class, instance);
   }

   public static final class ParkingSearchRequestBuilder extends at.b<ParkingSearchRequest, ParkingSearchRequestBuilder> implements ci {
      ParkingSearchRequestBuilder() {
         super(ParkingSearchRequest.DEFAULT_INSTANCE);
      }
   }
}
