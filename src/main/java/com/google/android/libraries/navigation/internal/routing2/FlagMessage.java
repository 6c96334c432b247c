/*
 * Defines a message type with no fields whose operations all run through a, which also keeps a
 * memoized initialization byte per instance. The byte starts at 2; a call with method 2 overwrites
 * it with 0 or 1, and method 1 reads it back. Other methods return new instances or builders, the
 * shared DEFAULT_INSTANCE, or one lazily created parser.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class FlagMessage extends at<FlagMessage, FlagMessage.FlagMessageBuilder> implements ci {
   public static final FlagMessage DEFAULT_INSTANCE = new FlagMessage();
   private static volatile cp<FlagMessage> PARSER;
   /**
    * The value 2 means nothing has been stored yet; case 1 of a replaces it with 0 or 1.
    */
   private byte memoizedIsInitialized = 2;

   private FlagMessage() {
   }

   // Answers the generated-message operations selected by the method index.
   @Override
   protected final Object a(int method, Object arg) {
      switch(method - 1) {
      case 0:
         return (byte)this.memoizedIsInitialized;
      case 1:
         // A null arg stores 0 and any other arg stores 1; for example, a(2, null) makes a later
         // a(1, x) return 0.
         this.memoizedIsInitialized = (byte)(arg == null ? 0 : 1);
         return null;
      case 2:
         return a(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
         return new FlagMessage();
      case 4:
         return new FlagMessage.FlagMessageBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         cp parser;
         // Double-checked locking on the volatile PARSER yields one shared parser even when
         // threads race.
         if ((parser = PARSER) == null) {
            synchronized(FlagMessage.class) {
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
      at.a(FlagMessage.class, DEFAULT_INSTANCE);
   }

   public static final class FlagMessageBuilder extends at.b<FlagMessage, FlagMessage.FlagMessageBuilder> implements ci {
      FlagMessageBuilder() {
         super(FlagMessage.DEFAULT_INSTANCE);
      }
   }
}
