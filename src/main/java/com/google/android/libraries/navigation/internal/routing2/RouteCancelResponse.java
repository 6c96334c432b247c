/*
 * Defines a fieldless message type whose whole behaviour sits in a. The method number picks one of
 * seven cases: a constant 1, a no-op, the result of the inherited a with an empty array, a new
 * instance, a new builder, the shared DEFAULT_INSTANCE, or a parser built once and cached.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class RouteCancelResponse extends at<RouteCancelResponse, RouteCancelResponse.RouteCancelResponseBuilder> implements ci {
   public static final RouteCancelResponse DEFAULT_INSTANCE = new RouteCancelResponse();
   private static volatile cp<RouteCancelResponse> PARSER;

   // Answers the generated-message operations selected by the method index.
   @Override
   protected final Object a(int method, Object arg) {
      // Subtracting one maps methods 1 through 7 onto cases 0 through 6; any other number throws
      // UnsupportedOperationException.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         return a(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
         return new RouteCancelResponse();
      case 4:
         return new RouteCancelResponse.RouteCancelResponseBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         cp parser;
         // Lazy parser creation with double-checked locking on the volatile field, so concurrent
         // first calls still share one parser.
         if ((parser = PARSER) == null) {
            synchronized(RouteCancelResponse.class) {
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
      // This runs after DEFAULT_INSTANCE has been assigned, because static initializers run in
      // source order.
      at.a(RouteCancelResponse.class, DEFAULT_INSTANCE);
   }

   private RouteCancelResponse() {
   }

   public static final class RouteCancelResponseBuilder extends at.b<RouteCancelResponse, RouteCancelResponse.RouteCancelResponseBuilder> implements ci {
      /**
       * Seeds the builder with DEFAULT_INSTANCE; outside code reaches it through a with method 5.
       */
      RouteCancelResponseBuilder() {
         super(RouteCancelResponse.DEFAULT_INSTANCE);
      }
   }
}
