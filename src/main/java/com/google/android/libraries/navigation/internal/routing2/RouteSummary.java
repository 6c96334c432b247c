/*
 * Holds a start index, an end index and a stepsList as a message type built on at, with
 * MODE_CONVERTER turning stored Integer values into TransitMode constants through
 * TransitModeMapper. As with the other message types here, a dispatches on the method number to
 * return new instances, new builders, DEFAULT_INSTANCE or a single lazily created parser.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ax;
import com.google.android.libraries.navigation.internal.core.bf;
import com.google.android.libraries.navigation.internal.core.bh;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.transit.TransitInfo.TransitLeg.TransitMode;

public final class RouteSummary extends at<RouteSummary, RouteSummary.RouteSummaryBuilder> implements ci {
   public static final RouteSummary DEFAULT_INSTANCE = new RouteSummary();
   private static volatile cp<RouteSummary> PARSER;
   public int endIndex;
   public bf stepsList;
   public int startIndex;
   /**
    * Maps any Integer to a TransitMode. Numbers that TransitMode.forNumber does not recognize
    * become TransitMode.UNKNOWN, so a successful conversion never returns null.
    */
   public static final bh<Integer, TransitMode> MODE_CONVERTER = new TransitModeMapper();

   // Answers the generated-message operations selected by the method index.
   @Override
   protected final Object a(int method, Object arg) {
      // Methods 1 through 7 select cases 0 through 6; any other number throws
      // UnsupportedOperationException.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         // The only non-string entry is TransitMode's verifier, placed fourth after three strings.
         Object[] objects = new Object[]{"", "", "", TransitMode.getVerifier()};
         return a(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new RouteSummary();
      case 4:
         return new RouteSummary.RouteSummaryBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         cp parser;
         // Double-checked locking on the volatile PARSER builds the parser once, even under
         // concurrent first calls.
         if ((parser = PARSER) == null) {
            synchronized(RouteSummary.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new at.a<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static {
      at.a(RouteSummary.class, DEFAULT_INSTANCE);
   }

   private RouteSummary() {
      // stepsList is set to ax.b in every new instance, including DEFAULT_INSTANCE, while
      // startIndex and endIndex stay 0.
      this.stepsList = ax.b;
   }

   public static final class RouteSummaryBuilder extends at.b<RouteSummary, RouteSummary.RouteSummaryBuilder> implements ci {
      RouteSummaryBuilder() {
         super(RouteSummary.DEFAULT_INSTANCE);
      }
   }
}
