/*
 * Holds a count, a mode and an origin Details.Detail as a message type whose operations run
 * through a. Like FlagMessage, it keeps a memoized initialization byte per instance; the byte
 * starts at 2, is set to 0 or 1 by method 2 and is read by method 1. Other methods return fresh
 * instances or builders, DEFAULT_INSTANCE, or a parser built once under the class lock.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class TripOptions extends at<TripOptions, TripOptions.TripOptionsBuilder> implements ci {
   public static final TripOptions DEFAULT_INSTANCE = new TripOptions();
   private static volatile cp<TripOptions> PARSER;
   /**
    * The value 2 marks that no result has been stored yet; case 1 of a overwrites it.
    */
   private byte memoizedIsInitialized = 2;
   public int count;
   /**
    * Starts null in every instance, since the constructor sets nothing; count and mode start at 0.
    */
   public Details.Detail origin;
   public int mode;

   // Answers the generated-message operations selected by the method index.
   @Override
   protected final Object a(int method, Object arg) {
      switch(method - 1) {
      case 0:
         return (byte)this.memoizedIsInitialized;
      case 1:
         // Stores 0 for a null arg and 1 otherwise; for example, after a(2, "x"), a call to a(1,
         // null) returns 1.
         this.memoizedIsInitialized = (byte)(arg == null ? 0 : 1);
         return null;
      case 2:
         return a(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
      case 3:
         return new TripOptions();
      case 4:
         return new TripOptions.TripOptionsBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         cp parser;
         // The volatile PARSER is reread under the class lock, so only one parser is ever stored.
         if ((parser = PARSER) == null) {
            synchronized(TripOptions.class) {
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
      // DEFAULT_INSTANCE is initialized earlier in source order, so at.a receives a constructed
      // instance.
      at.a(TripOptions.class, DEFAULT_INSTANCE);
   }

   private TripOptions() {
   }

   public static final class TripOptionsBuilder extends at.b<TripOptions, TripOptions.TripOptionsBuilder> implements ci {
      TripOptionsBuilder() {
         super(TripOptions.DEFAULT_INSTANCE);
      }
   }
}
