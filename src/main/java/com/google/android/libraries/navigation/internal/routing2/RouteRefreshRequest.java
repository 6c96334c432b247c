/*
 * Defines a fieldless message type whose operations are selected by a method number in a. These
 * include a fixed 1, a no-op, new instances and builders, the shared DEFAULT_INSTANCE, and a
 * parser created on first request and then reused by every caller.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class RouteRefreshRequest extends at<RouteRefreshRequest, RouteRefreshRequest.RouteRefreshRequestBuilder> implements ci {
   public static final RouteRefreshRequest DEFAULT_INSTANCE = new RouteRefreshRequest();
   private static volatile cp<RouteRefreshRequest> PARSER;

   // Answers the generated-message operations selected by the method index.
   @Override
   protected final Object a(int method, Object arg) {
      // After the minus one shift, methods 1 to 7 select cases 0 to 6; for example, method 7
      // returns the parser, and method 8 throws UnsupportedOperationException.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         return a(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
         return new RouteRefreshRequest();
      case 4:
         return new RouteRefreshRequest.RouteRefreshRequestBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         cp parser;
         // Double-checked locking: the unlocked read serves the common case, and the locked reread
         // stops a second thread from replacing a parser already built.
         if ((parser = PARSER) == null) {
            synchronized(RouteRefreshRequest.class) {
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
      // Static initializers run top to bottom, so DEFAULT_INSTANCE exists before it is handed to
      // at.a.
      at.a(RouteRefreshRequest.class, DEFAULT_INSTANCE);
   }

   private RouteRefreshRequest() {
   }

   public static final class RouteRefreshRequestBuilder extends at.b<RouteRefreshRequest, RouteRefreshRequest.RouteRefreshRequestBuilder> implements ci {
      /**
       * Starts from DEFAULT_INSTANCE; a returns a new builder for method 5.
       */
      RouteRefreshRequestBuilder() {
         super(RouteRefreshRequest.DEFAULT_INSTANCE);
      }
   }
}
