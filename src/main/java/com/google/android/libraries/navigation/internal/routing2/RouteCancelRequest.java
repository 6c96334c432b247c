/*
 * Defines a message type with no fields, whose operations all go through a, keyed by a method
 * number. Methods 1 and 2 keep no state, 4 and 5 build a new instance or builder, 6 returns the
 * shared DEFAULT_INSTANCE, and 7 returns a parser that is created once and reused.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class RouteCancelRequest extends at<RouteCancelRequest, RouteCancelRequest.RouteCancelRequestBuilder> implements ci {
   public static final RouteCancelRequest DEFAULT_INSTANCE = new RouteCancelRequest();
   private static volatile cp<RouteCancelRequest> PARSER;

   // Answers the generated-message operations selected by the method index.
   @Override
   protected final Object a(int method, Object arg) {
      // A method outside 1 to 7, for example 0 or 8, falls to default and throws
      // UnsupportedOperationException.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         return a(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
         return new RouteCancelRequest();
      case 4:
         return new RouteCancelRequest.RouteCancelRequestBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         cp parser;
         // The volatile PARSER is checked once without a lock and again under the class lock, so
         // only the first caller builds the parser.
         if ((parser = PARSER) == null) {
            synchronized(RouteCancelRequest.class) {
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
      // DEFAULT_INSTANCE is declared above this block, so it is already constructed when passed to
      // at.a.
      at.a(RouteCancelRequest.class, DEFAULT_INSTANCE);
   }

   private RouteCancelRequest() {
   }

   public static final class RouteCancelRequestBuilder extends at.b<RouteCancelRequest, RouteCancelRequest.RouteCancelRequestBuilder> implements ci {
      /**
       * A builder always starts from DEFAULT_INSTANCE; a returns one for method 5.
       */
      RouteCancelRequestBuilder() {
         super(RouteCancelRequest.DEFAULT_INSTANCE);
      }
   }
}
