/*
 * Defines a message type with no fields; a dispatches on the method number to return a constant 1,
 * do nothing, or hand back a new instance, a new builder, DEFAULT_INSTANCE or a single cached
 * parser. The static block passes the class and its default instance to at.a during class
 * initialization.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class RouteClearRequest extends at<RouteClearRequest, RouteClearRequest.RouteClearRequestBuilder> implements ci {
   public static final RouteClearRequest DEFAULT_INSTANCE = new RouteClearRequest();
   private static volatile cp<RouteClearRequest> PARSER;

   // Answers the generated-message operations selected by the method index.
   @Override
   protected final Object a(int method, Object arg) {
      // Method 1 becomes case 0 after the shift; numbers below 1 or above 7 throw
      // UnsupportedOperationException.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         return a(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
         return new RouteClearRequest();
      case 4:
         return new RouteClearRequest.RouteClearRequestBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         cp parser;
         // PARSER is volatile and rechecked under the class lock, so racing threads never build
         // two parsers.
         if ((parser = PARSER) == null) {
            synchronized(RouteClearRequest.class) {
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
      // Follows the DEFAULT_INSTANCE declaration in source order, so the instance passed here is
      // never null.
      at.a(RouteClearRequest.class, DEFAULT_INSTANCE);
   }

   private RouteClearRequest() {
   }

   public static final class RouteClearRequestBuilder extends at.b<RouteClearRequest, RouteClearRequest.RouteClearRequestBuilder> implements ci {
      /**
       * Every builder is seeded with DEFAULT_INSTANCE and is obtained from a with method 5.
       */
      RouteClearRequestBuilder() {
         super(RouteClearRequest.DEFAULT_INSTANCE);
      }
   }
}
