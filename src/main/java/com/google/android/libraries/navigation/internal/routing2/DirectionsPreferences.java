/*
 * Holds a set of direction preference values (a scale, several integer limits and eight boolean
 * switches) as a message type built on at, plus two enums whose numbers are checked by their
 * verifier classes. All object creation runs through a, which hands out new instances, new
 * builders, the shared DEFAULT_INSTANCE and one lazily built parser. The static block passes the
 * class and DEFAULT_INSTANCE to at.a once class initialization reaches it, after DEFAULT_INSTANCE
 * has been constructed.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class DirectionsPreferences extends at<DirectionsPreferences, DirectionsPreferences.DirectionsPreferencesBuilder> implements ci {
   public static final DirectionsPreferences DEFAULT_INSTANCE = new DirectionsPreferences();
   private static volatile cp<DirectionsPreferences> PARSER;
   public int bitField0;
   public int bitField1;
   public float scale;
   public int defaultValue;
   public boolean featureG;
   public boolean featureH;
   public boolean featureI;
   public boolean featureJ;
   public boolean featureK;
   public boolean featureL;
   public boolean featureM;
   public boolean featureN;
   public int limit;
   public int maxItems;

   // Answers the generated-message operations selected by the method index.
   @Override
   protected final Object a(int method, Object arg) {
      // The index is shifted down by one, so method 1 selects case 0 and method 7 selects case 6.
      // A method of 0, 8 or any other value reaches default and throws
      // UnsupportedOperationException.
      switch(method - 1) {
      case 0:
         // Returns a fixed 1 as a Byte, and case 1 ignores arg, so this type keeps no memoized
         // state between calls.
         return (byte)1;
      case 1:
         return null;
      case 2:
         // The two enum verifiers are the only non-string entries in the array. Each accepts only
         // numbers that its enum's forNumber maps to a constant; for example, 4 is accepted for
         // PersistentButtonText but rejected for PersonalRoutesMode.
         return a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", DirectionsPreferences.PersistentButtonText.getVerifier(), "", "", DirectionsPreferences.PersonalRoutesMode.getVerifier(), "", "", "", "", "", "", "", "", ""});
      case 3:
         // Each call builds a fresh instance through the private constructor, so it starts with
         // the same defaults as DEFAULT_INSTANCE.
         return new DirectionsPreferences();
      case 4:
         return new DirectionsPreferences.DirectionsPreferencesBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         cp parser;
         // Double-checked locking: the volatile PARSER is read once into a local, and only when
         // that is null does the thread lock the class and read again. Racing threads therefore
         // create at most one parser, and later calls skip the lock.
         if ((parser = PARSER) == null) {
            synchronized(DirectionsPreferences.class) {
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

   /**
    * Sets the non-zero defaults: scale 1.0, defaultValue 1, maxItems 500 and limit 3. Every other
    * field keeps Java's 0 or false.
    */
   private DirectionsPreferences() {
      this.scale = 1.0F;
      this.defaultValue = 1;
      this.maxItems = 500;
      this.limit = 3;
   }

   static {
      // Static initializers run in source order, so DEFAULT_INSTANCE is already assigned here and
      // at.a never receives null.
      at.a(DirectionsPreferences.class, DEFAULT_INSTANCE);
   }

   public static enum PersonalRoutesMode implements bb {
      UNKNOWN_PERSONAL_ROUTES_IN_DIRECTIONS_GROUP(0),
      PERSONAL_ROUTES_IN_DIRECTIONS_ENABLED(1),
      PERSONAL_ROUTES_IN_DIRECTIONS_COUNTERFACTUAL(2),
      PERSONAL_ROUTES_IN_DIRECTIONS_DISABLED(3);

      private final int number;

      private PersonalRoutesMode(int number) {
         this.number = number;
      }

      // Returns null for numbers without a constant.
      public static PersonalRoutesMode forNumber(int value) {
         // Only 0 through 3 map to a constant; for example, 4 or -1 yields null, which
         // PersonalRoutesVerifier turns into false.
         switch(value) {
         case 0:
            return UNKNOWN_PERSONAL_ROUTES_IN_DIRECTIONS_GROUP;
         case 1:
            return PERSONAL_ROUTES_IN_DIRECTIONS_ENABLED;
         case 2:
            return PERSONAL_ROUTES_IN_DIRECTIONS_COUNTERFACTUAL;
         case 3:
            return PERSONAL_ROUTES_IN_DIRECTIONS_DISABLED;
         default:
            return null;
         }
      }

      public static bd getVerifier() {
         return PersonalRoutesVerifier.INSTANCE;
      }

      @Override
      public final int a() {
         return this.number;
      }

      @Override
      public final String toString() {
         // Produces text such as
         // <com.google.android.libraries.navigation.internal.routing2.DirectionsPreferences$PersonalRoutesMode@
         // followed by the hex identity hash, then number=1
         // name=PERSONAL_ROUTES_IN_DIRECTIONS_ENABLED>.
         return "<" + this.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + '>';
      }
   }

   public static enum PersistentButtonText implements bb {
      UNKNOWN_PERSISTENT_BUTTON_TEXT(0),
      DEFAULT(1),
      START_CHANGED(2),
      ROUTE_INFO_CHANGED(3),
      START_AND_ROUTE_INFO_CHANGED(4);

      public final int number;

      private PersistentButtonText(int number) {
         this.number = number;
      }

      // Returns null for numbers without a constant.
      public static PersistentButtonText forNumber(int value) {
         // Only 0 through 4 map to a constant; 5 returns null, and PersistentButtonTextVerifier
         // reports false for it.
         switch(value) {
         case 0:
            return UNKNOWN_PERSISTENT_BUTTON_TEXT;
         case 1:
            return DEFAULT;
         case 2:
            return START_CHANGED;
         case 3:
            return ROUTE_INFO_CHANGED;
         case 4:
            return START_AND_ROUTE_INFO_CHANGED;
         default:
            return null;
         }
      }

      public static bd getVerifier() {
         return PersistentButtonTextVerifier.INSTANCE;
      }

      @Override
      public final int a() {
         return this.number;
      }

      @Override
      public final String toString() {
         return "<" + this.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + '>';
      }
   }

   public static final class DirectionsPreferencesBuilder extends at.b<DirectionsPreferences, DirectionsPreferences.DirectionsPreferencesBuilder> implements ci {
      /**
       * Starts from DEFAULT_INSTANCE. The constructor is package-private, and the message's a
       * returns a new builder for method 5.
       */
      DirectionsPreferencesBuilder() {
         super(DirectionsPreferences.DEFAULT_INSTANCE);
      }
   }
}
