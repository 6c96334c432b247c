/*
 * Defines the message type PlaybackEvent and the nested types it refers to. There are ten message
 * classes, each extending at, and each pairs public fields, a private constructor, a static
 * default instance, a lazily built parser and a builder that starts from that default. Every
 * message class answers numbered requests through a(int, Object): method 1 gives the byte 1,
 * method 2 gives null, method 3 gives at.a over an entry array, methods 4 to 6 give a new
 * instance, a new builder or the default, and method 7 gives the shared parser. The Distribution
 * and Samples builders write into list fields only after a check that may replace the list.
 * PlaybackOutcome maps the numbers 0 to 4 to constants, and its verifier accepts exactly those
 * numbers.
 */
package com.google.android.libraries.navigation.internal.navproto;

import com.google.android.libraries.navigation.internal.core.as;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ax;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bc;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.bf;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.maneuver.ManeuverType;
import com.google.android.libraries.navigation.internal.navevents2.DrivingEvent;
import com.google.android.libraries.navigation.internal.transit.TravelMode;

/**
 * Outer message whose fields are public and read or written directly. Because the constructor is
 * private, code outside this class gets instances only through a(...) or DEFAULT_INSTANCE.
 */
public final class PlaybackEvent extends at<PlaybackEvent, PlaybackEvent.PlaybackEventBuilder> implements ci {
   /**
    * Assigned once in the static block below. Every PlaybackEventBuilder starts from it and method
    * 6 returns it, so a write to its public fields is seen by all of them.
    */
   public static final PlaybackEvent DEFAULT_INSTANCE;
   /**
    * Volatile, so a parser stored under the lock in a(...) is visible to threads that read the
    * field without locking. It stays null until method 7 is first requested.
    */
   private static volatile cp<PlaybackEvent> PARSER;
   /**
    * Typed Object, so it can hold any reference. It has no initializer and starts null on every
    * instance, the default included.
    */
   public Object payload;
   public int sampleRate;
   public int channels;
   public int flags;
   public int durationMs;
   public int state;

   /**
    * Private, so within this file instances are made only by the static block and by method 4 of
    * a(...).
    */
   private PlaybackEvent() {
   }

   // Generated-message dispatch: initialization flag, memoized flag, schema, new instance, builder, default instance, parser.
   @Override
   protected final Object a(int method, Object arg) {
      // Subtracting one maps method numbers 1 to 7 onto cases 0 to 6. For example, method 7 lands
      // on case 6 and returns the parser, while method 0 or 8 falls to default and throws
      // UnsupportedOperationException. No case reads arg.
      switch(method - 1) {
         case 0:
            // Method 1 returns the byte 1 on every call.
            return (byte)1;
         case 1:
            return null;
         case 2:
            // The entries are handed to at.a in exactly this order: string entries first, then the
            // nested message classes interleaved with the verifiers from TravelMode and
            // PlaybackOutcome. Adding, removing or reordering entries changes what at.a receives
            // for this type.
            Object[] objects = new Object[]{
               "",
               "",
               "",
               "",
               "",
               "",
               PlaybackEvent.Config.class,
               PlaybackEvent.Capabilities.class,
               PlaybackEvent.Distribution.class,
               PlaybackEvent.Toggle.class,
               TravelMode.getVerifier(),
               PlaybackEvent.Request2.class,
               PlaybackEvent.Range.class,
               PlaybackEvent.PlaybackOutcome.getVerifier(),
               PlaybackEvent.Samples.class,
               PlaybackEvent.Option.class,
               PlaybackEvent.Timing.class
            };
            // A new array is built on each method 3 call, and the value from at.a is returned
            // without being stored.
            return at.a(DEFAULT_INSTANCE, "", objects);
         case 3:
            // No field of this class has an initializer, so each new instance starts with every
            // field at its Java default.
            return new PlaybackEvent();
         case 4:
            // The builder's constructor passes DEFAULT_INSTANCE to its superclass, so each new
            // builder starts from the shared default.
            return new PlaybackEvent.PlaybackEventBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // This is double-checked locking. The unlocked read serves every call once the parser
            // exists. The second read under the class lock keeps two racing threads from each
            // storing a parser: if thread A stores it while B waits for the lock, B re-reads
            // PARSER, finds it set and returns A's parser.
            cp parser = PARSER;
            if (parser == null) {
               synchronized(PlaybackEvent.class) {
                  parser = PARSER;
                  if (parser == null) {
                     // The parser is fully built in a local before the volatile write, so an
                     // unlocked reader sees either null or the finished parser.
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
      // Runs once, during class initialization and before other code can read DEFAULT_INSTANCE.
      // The instance is stored in the field first and only then passed to at.a together with the
      // class.
      PlaybackEvent instance = new PlaybackEvent();
      DEFAULT_INSTANCE = instance;
      at.a(PlaybackEvent.class, instance);
   }

   /**
    * Nested message of fourteen fields, all booleans or ints, each starting at false or 0. It uses
    * the same numbered dispatch as the outer class.
    */
   public static final class Capabilities extends at<PlaybackEvent.Capabilities, PlaybackEvent.Capabilities.CapabilitiesBuilder> implements ci {
      public static final PlaybackEvent.Capabilities DEFAULT_INSTANCE;
      private static volatile cp<PlaybackEvent.Capabilities> PARSER;
      public boolean muted;
      public boolean live;
      public boolean fullscreen;
      public boolean captions;
      public boolean autoplay;
      public int version;
      public int maxWidth;
      public int maxHeight;
      public int maxBitrate;
      public boolean looping;
      public boolean hdr;
      public int codecId;
      public boolean drm;
      public boolean seekable;

      private Capabilities() {
      }

      @Override
      protected final Object a(int method, Object arg) {
         // The same shift by one applies: methods 1 to 7 map to cases 0 to 6, and any other number
         // throws.
         switch(method - 1) {
            case 0:
               return (byte)1;
            case 1:
               return null;
            case 2:
               // Unlike the outer array, this one holds only string entries, with no class or
               // verifier objects.
               Object[] objects = new Object[]{
                  "", "", "", "", "", "", "", "", "", "", "", "", "", ""
               };
               return at.a(DEFAULT_INSTANCE, "", objects);
            case 3:
               return new PlaybackEvent.Capabilities();
            case 4:
               return new PlaybackEvent.Capabilities.CapabilitiesBuilder();
            case 5:
               return DEFAULT_INSTANCE;
            case 6:
               cp parser = PARSER;
               if (parser == null) {
                  // Locks on Capabilities.class rather than on the outer class, so each nested
                  // type guards its own PARSER independently.
                  synchronized(PlaybackEvent.Capabilities.class) {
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
         // Initialized separately from the outer class. Java runs this block before
         // CapabilitiesBuilder's constructor can read Capabilities.DEFAULT_INSTANCE.
         PlaybackEvent.Capabilities instance = new PlaybackEvent.Capabilities();
         DEFAULT_INSTANCE = instance;
         at.a(PlaybackEvent.Capabilities.class, instance);
      }

      /**
       * Declares no setters of its own and only ties each new builder to
       * Capabilities.DEFAULT_INSTANCE.
       */
      public static final class CapabilitiesBuilder extends at.b<PlaybackEvent.Capabilities, PlaybackEvent.Capabilities.CapabilitiesBuilder> implements ci {
         CapabilitiesBuilder() {
            super(PlaybackEvent.Capabilities.DEFAULT_INSTANCE);
         }
      }
   }

   /**
    * Nested message with twenty-two fields, mostly ints and booleans, plus two long time fields
    * and one String.
    */
   public static final class Config extends at<PlaybackEvent.Config, PlaybackEvent.Config.ConfigBuilder> implements ci {
      public static final PlaybackEvent.Config DEFAULT_INSTANCE;
      private static volatile cp<PlaybackEvent.Config> PARSER;
      public int cacheSize;
      public boolean enabled;
      public int height;
      public int level;
      public boolean loop;
      public long endTimeUs;
      public int width;
      public boolean mute;
      public int retryCount;
      public int pan;
      public int mixY;
      public int mixZ;
      public int fps;
      public int mixX;
      public int volume;
      public long startTimeUs;
      public boolean paused;
      public int timeout;
      public int bitrate;
      public int priority;
      public int bufferSize;
      /**
       * This initializer gives every instance, the default included, a non-null String. The other
       * twenty-one fields start at 0 or false.
       */
      public String name = "";

      private Config() {
      }

      @Override
      protected final Object a(int method, Object arg) {
         switch(method - 1) {
            case 0:
               return (byte)1;
            case 1:
               return null;
            case 2:
               // Twenty-two string entries and nothing else. Their order is what at.a receives for
               // Config.
               Object[] objects = new Object[]{
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  ""
               };
               return at.a(DEFAULT_INSTANCE, "", objects);
            case 3:
               return new PlaybackEvent.Config();
            case 4:
               return new PlaybackEvent.Config.ConfigBuilder();
            case 5:
               return DEFAULT_INSTANCE;
            case 6:
               cp parser = PARSER;
               if (parser == null) {
                  // Guarded by Config's own class lock, independent of the outer class and of the
                  // other nested types.
                  synchronized(PlaybackEvent.Config.class) {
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
         // The default instance comes from the private constructor, so name holds its initial
         // String and every other field holds its Java default.
         PlaybackEvent.Config instance = new PlaybackEvent.Config();
         DEFAULT_INSTANCE = instance;
         at.a(PlaybackEvent.Config.class, instance);
      }

      /**
       * Declares no setters and starts from Config.DEFAULT_INSTANCE.
       */
      public static final class ConfigBuilder extends at.b<PlaybackEvent.Config, PlaybackEvent.Config.ConfigBuilder> implements ci {
         ConfigBuilder() {
            super(PlaybackEvent.Config.DEFAULT_INSTANCE);
         }
      }
   }

   /**
    * Nested message with two int fields and four bf list fields. The builder fills the lists
    * through its add methods, each of which first runs the matching ensure method.
    */
   public static final class Distribution extends at<PlaybackEvent.Distribution, PlaybackEvent.Distribution.DistributionBuilder> implements ci {
      public static final PlaybackEvent.Distribution DEFAULT_INSTANCE;
      private static volatile cp<PlaybackEvent.Distribution> PARSER;
      public bf fourthBuckets;
      public bf secondBuckets;
      public int kind;
      public int total;
      public bf firstBuckets;
      public bf thirdBuckets;

      /**
       * All four list fields point at the same object, ax.b, so every fresh instance, the default
       * included, starts with one shared reference in each field.
       */
      private Distribution() {
         bf empty = ax.b;
         this.firstBuckets = empty;
         this.secondBuckets = empty;
         this.thirdBuckets = empty;
         this.fourthBuckets = empty;
      }

      /**
       * Calls a() on the current list. When it returns false, firstBuckets is reassigned to the
       * list that at.a(list) returns; when it returns true, the field is left unchanged. Only this
       * field is reassigned, so the other three keep their references, which may still be the
       * shared ax.b object.
       */
      final void ensureFirstBucketsMutable() {
         bf list = this.firstBuckets;
         if (!list.a()) {
            this.firstBuckets = at.a(list);
         }
      }

      /**
       * Same check-and-replace as ensureFirstBucketsMutable, applied only to secondBuckets.
       */
      final void ensureSecondBucketsMutable() {
         bf list = this.secondBuckets;
         if (!list.a()) {
            this.secondBuckets = at.a(list);
         }
      }

      /**
       * Same check-and-replace, applied only to thirdBuckets.
       */
      final void ensureThirdBucketsMutable() {
         bf list = this.thirdBuckets;
         if (!list.a()) {
            this.thirdBuckets = at.a(list);
         }
      }

      /**
       * Same check-and-replace, applied only to fourthBuckets.
       */
      final void ensureFourthBucketsMutable() {
         bf list = this.fourthBuckets;
         if (!list.a()) {
            this.fourthBuckets = at.a(list);
         }
      }

      @Override
      protected final Object a(int method, Object arg) {
         switch(method - 1) {
            case 0:
               return (byte)1;
            case 1:
               return null;
            case 2:
               // Six string entries make up this type's array for at.a.
               Object[] objects = new Object[]{"", "", "", "", "", ""};
               return at.a(DEFAULT_INSTANCE, "", objects);
            case 3:
               return new PlaybackEvent.Distribution();
            case 4:
               return new PlaybackEvent.Distribution.DistributionBuilder();
            case 5:
               return DEFAULT_INSTANCE;
            case 6:
               cp parser = PARSER;
               if (parser == null) {
                  // Uses Distribution's own class lock for the one-time parser creation.
                  synchronized(PlaybackEvent.Distribution.class) {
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
         // Built by the constructor above, so the default instance's four lists all refer to ax.b.
         PlaybackEvent.Distribution instance = new PlaybackEvent.Distribution();
         DEFAULT_INSTANCE = instance;
         at.a(PlaybackEvent.Distribution.class, instance);
      }

      /**
       * Each add method calls d on one list field with the given value and returns this, so calls
       * chain. For example, addFirstBucket(3).addSecondBucket(5) passes 3 to firstBuckets and 5 to
       * secondBuckets of the same message.
       */
      public static final class DistributionBuilder extends at.b<PlaybackEvent.Distribution, PlaybackEvent.Distribution.DistributionBuilder> implements ci {
         DistributionBuilder() {
            super(PlaybackEvent.Distribution.DEFAULT_INSTANCE);
         }

         public final PlaybackEvent.Distribution.DistributionBuilder addFirstBucket(int value) {
            // When c_3 is set, p() runs and the flag is cleared before b_4 is read. So p() runs at
            // most once until the flag is set again, and the cast below uses whatever b_4 holds
            // after p().
            if (this.c_3) {
               this.p();
               this.c_3 = false;
            }

            // The field is read again after the ensure call, so d acts on the list that
            // ensureFirstBucketsMutable may have just put in place.
            PlaybackEvent.Distribution message = (PlaybackEvent.Distribution)this.b_4;
            message.ensureFirstBucketsMutable();
            message.firstBuckets.d(value);
            return this;
         }

         /**
          * Same flag check, ensure and d sequence as addFirstBucket, aimed at secondBuckets.
          */
         public final PlaybackEvent.Distribution.DistributionBuilder addSecondBucket(int value) {
            if (this.c_3) {
               this.p();
               this.c_3 = false;
            }

            PlaybackEvent.Distribution message = (PlaybackEvent.Distribution)this.b_4;
            message.ensureSecondBucketsMutable();
            message.secondBuckets.d(value);
            return this;
         }

         /**
          * Same sequence as addFirstBucket, aimed at thirdBuckets.
          */
         public final PlaybackEvent.Distribution.DistributionBuilder addThirdBucket(int value) {
            if (this.c_3) {
               this.p();
               this.c_3 = false;
            }

            PlaybackEvent.Distribution message = (PlaybackEvent.Distribution)this.b_4;
            message.ensureThirdBucketsMutable();
            message.thirdBuckets.d(value);
            return this;
         }

         /**
          * Same sequence as addFirstBucket, aimed at fourthBuckets.
          */
         public final PlaybackEvent.Distribution.DistributionBuilder addFourthBucket(int value) {
            if (this.c_3) {
               this.p();
               this.c_3 = false;
            }

            PlaybackEvent.Distribution message = (PlaybackEvent.Distribution)this.b_4;
            message.ensureFourthBucketsMutable();
            message.fourthBuckets.d(value);
            return this;
         }
      }
   }

   /**
    * Small nested message with a boolean and two int fields, using the same dispatch, parser and
    * builder scheme.
    */
   public static final class Option extends at<PlaybackEvent.Option, PlaybackEvent.Option.OptionBuilder> implements ci {
      public static final PlaybackEvent.Option DEFAULT_INSTANCE;
      private static volatile cp<PlaybackEvent.Option> PARSER;
      /**
       * Starts true rather than false, so the default instance and every fresh instance report
       * enabled until it is changed.
       */
      public boolean enabled = true;
      public int limit;
      public int index;

      private Option() {
      }

      @Override
      protected final Object a(int method, Object arg) {
         switch(method - 1) {
            case 0:
               return (byte)1;
            case 1:
               return null;
            case 2:
               // Three string entries, in the order at.a receives them.
               Object[] objects = new Object[]{"", "", ""};
               return at.a(DEFAULT_INSTANCE, "", objects);
            case 3:
               return new PlaybackEvent.Option();
            case 4:
               return new PlaybackEvent.Option.OptionBuilder();
            case 5:
               return DEFAULT_INSTANCE;
            case 6:
               cp parser = PARSER;
               if (parser == null) {
                  synchronized(PlaybackEvent.Option.class) {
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
         PlaybackEvent.Option instance = new PlaybackEvent.Option();
         DEFAULT_INSTANCE = instance;
         at.a(PlaybackEvent.Option.class, instance);
      }

      public static final class OptionBuilder extends at.b<PlaybackEvent.Option, PlaybackEvent.Option.OptionBuilder> implements ci {
         OptionBuilder() {
            super(PlaybackEvent.Option.DEFAULT_INSTANCE);
         }
      }
   }

   /**
    * Enum whose constants carry the numbers 0 to 4. It implements bb by returning that number from
    * a().
    */
   public static enum PlaybackOutcome implements bb {
      UNKNOWN(0),
      NEVER_PLAYED(1),
      CANCELLED(2),
      FINISHED_AUDIO(3),
      FINISHED_NON_AUDIO(4);

      /**
       * Numeric code of each constant, set once in the constructor. a() returns it and forNumber
       * maps it back.
       */
      public final int value;

      private PlaybackOutcome(int value) {
         this.value = value;
      }

      @Override
      public final int a() {
         return this.value;
      }

      /**
       * The reverse of value: 0 to 4 map to their constants and any other number gives null. For
       * example, forNumber(3) gives FINISHED_AUDIO, while forNumber(5) and forNumber(-1) give
       * null, so callers must handle null.
       */
      public static PlaybackEvent.PlaybackOutcome forNumber(int number) {
         switch(number) {
            case 0:
               return UNKNOWN;
            case 1:
               return NEVER_PLAYED;
            case 2:
               return CANCELLED;
            case 3:
               return FINISHED_AUDIO;
            case 4:
               return FINISHED_NON_AUDIO;
            default:
               return null;
         }
      }

      /**
       * Returns the single shared PlaybackEventVerifier. The outer type's entry array holds this
       * same object.
       */
      public static bd getVerifier() {
         return PlaybackEventVerifier.INSTANCE;
      }

      @Override
      public final String toString() {
         // Joins the class name, the identity hash in hex, the numeric value and the constant
         // name, with string literals between them. The identity hash belongs to the object, so
         // the text can differ between runs.
         return "" + PlaybackEvent.PlaybackOutcome.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + "" + this.value + "" + this.name() + "";
      }
   }

   /**
    * Builder for the outer message. It declares no setters and starts from
    * PlaybackEvent.DEFAULT_INSTANCE.
    */
   public static final class PlaybackEventBuilder extends at.b<PlaybackEvent, PlaybackEvent.PlaybackEventBuilder> implements ci {
      PlaybackEventBuilder() {
         super(PlaybackEvent.DEFAULT_INSTANCE);
      }
   }

   /**
    * Nested message with two int fields, high and low, both starting at 0.
    */
   public static final class Range extends at<PlaybackEvent.Range, PlaybackEvent.Range.RangeBuilder> implements ci {
      public static final PlaybackEvent.Range DEFAULT_INSTANCE;
      private static volatile cp<PlaybackEvent.Range> PARSER;
      public int high;
      public int low;

      private Range() {
      }

      @Override
      protected final Object a(int method, Object arg) {
         switch(method - 1) {
            case 0:
               return (byte)1;
            case 1:
               return null;
            case 2:
               // Two string entries make up this type's array.
               Object[] objects = new Object[]{"", ""};
               return at.a(DEFAULT_INSTANCE, "", objects);
            case 3:
               return new PlaybackEvent.Range();
            case 4:
               return new PlaybackEvent.Range.RangeBuilder();
            case 5:
               return DEFAULT_INSTANCE;
            case 6:
               cp parser = PARSER;
               if (parser == null) {
                  synchronized(PlaybackEvent.Range.class) {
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
         PlaybackEvent.Range instance = new PlaybackEvent.Range();
         DEFAULT_INSTANCE = instance;
         at.a(PlaybackEvent.Range.class, instance);
      }

      public static final class RangeBuilder extends at.b<PlaybackEvent.Range, PlaybackEvent.Range.RangeBuilder> implements ci {
         RangeBuilder() {
            super(PlaybackEvent.Range.DEFAULT_INSTANCE);
         }
      }
   }

   /**
    * Nested message whose builder class is named RequestBuilder. Apart from timeoutMs and tag, its
    * fields start at their Java defaults.
    */
   public static final class Request2 extends at<PlaybackEvent.Request2, PlaybackEvent.Request2.RequestBuilder> implements ci {
      public static final PlaybackEvent.Request2 DEFAULT_INSTANCE;
      private static volatile cp<PlaybackEvent.Request2> PARSER;
      public boolean cached;
      /**
       * Starts at 1 rather than 0, so the default instance and fresh instances carry 1 here.
       */
      public int timeoutMs = 1;
      /**
       * Initialized so every instance holds a non-null String.
       */
      public String tag = "";
      public int priority;
      public int retries;
      public int kind;

      private Request2() {
      }

      @Override
      protected final Object a(int method, Object arg) {
         switch(method - 1) {
            case 0:
               return (byte)1;
            case 1:
               return null;
            case 2:
               // Nine entries: string entries interleaved with the verifiers of ManeuverType,
               // DrivingEvent.Priority and DrivingEvent.RetryMode, each verifier placed after a
               // string entry. Reordering changes what at.a receives.
               Object[] objects = new Object[]{"", "", ManeuverType.getVerifier(), "", DrivingEvent.Priority.getVerifier(), "", DrivingEvent.RetryMode.getVerifier(), "", ""};
               return at.a(DEFAULT_INSTANCE, "", objects);
            case 3:
               return new PlaybackEvent.Request2();
            case 4:
               return new PlaybackEvent.Request2.RequestBuilder();
            case 5:
               return DEFAULT_INSTANCE;
            case 6:
               cp parser = PARSER;
               if (parser == null) {
                  // Guarded by Request2's own class lock.
                  synchronized(PlaybackEvent.Request2.class) {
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
         PlaybackEvent.Request2 instance = new PlaybackEvent.Request2();
         DEFAULT_INSTANCE = instance;
         at.a(PlaybackEvent.Request2.class, instance);
      }

      public static final class RequestBuilder extends at.b<PlaybackEvent.Request2, PlaybackEvent.Request2.RequestBuilder> implements ci {
         RequestBuilder() {
            super(PlaybackEvent.Request2.DEFAULT_INSTANCE);
         }
      }
   }

   /**
    * Nested message with numeric fields and one list field, values of type bc, which the builder
    * fills through addValue.
    */
   public static final class Samples extends at<PlaybackEvent.Samples, PlaybackEvent.Samples.SamplesBuilder> implements ci {
      public static final PlaybackEvent.Samples DEFAULT_INSTANCE;
      private static volatile cp<PlaybackEvent.Samples> PARSER;
      public int width;
      public float gain;
      public int rate;
      /**
       * Starts as the object as.b on every instance, the default included, until
       * ensureValuesMutable reassigns it.
       */
      public bc values = as.b;
      public int height;
      public int depth;
      public int count;
      public boolean smooth;
      public int offset;

      private Samples() {
      }

      /**
       * Same pattern as the Distribution checks: when values.a() returns false, values is
       * reassigned to at.a(list); otherwise it is left as is.
       */
      final void ensureValuesMutable() {
         bc list = this.values;
         if (!list.a()) {
            this.values = at.a(list);
         }
      }

      @Override
      protected final Object a(int method, Object arg) {
         switch(method - 1) {
            case 0:
               return (byte)1;
            case 1:
               return null;
            case 2:
               // Nine string entries, in the order at.a receives them.
               Object[] objects = new Object[]{"", "", "", "", "", "", "", "", ""};
               return at.a(DEFAULT_INSTANCE, "", objects);
            case 3:
               return new PlaybackEvent.Samples();
            case 4:
               return new PlaybackEvent.Samples.SamplesBuilder();
            case 5:
               return DEFAULT_INSTANCE;
            case 6:
               cp parser = PARSER;
               if (parser == null) {
                  synchronized(PlaybackEvent.Samples.class) {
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
         // The default instance carries as.b in values and Java defaults elsewhere.
         PlaybackEvent.Samples instance = new PlaybackEvent.Samples();
         DEFAULT_INSTANCE = instance;
         at.a(PlaybackEvent.Samples.class, instance);
      }

      public static final class SamplesBuilder extends at.b<PlaybackEvent.Samples, PlaybackEvent.Samples.SamplesBuilder> implements ci {
         SamplesBuilder() {
            super(PlaybackEvent.Samples.DEFAULT_INSTANCE);
         }

         /**
          * Runs the c_3 and p() step first, then the ensure call, then a with the float on the
          * field's current list. Returns this for chaining, so addValue(0.5f).addValue(1.5f) makes
          * two calls on the values of the same message.
          */
         public final PlaybackEvent.Samples.SamplesBuilder addValue(float value) {
            if (this.c_3) {
               this.p();
               this.c_3 = false;
            }

            PlaybackEvent.Samples message = (PlaybackEvent.Samples)this.b_4;
            message.ensureValuesMutable();
            // Read after the ensure call, so the local refers to the list that ensureValuesMutable
            // may have replaced.
            bc values = message.values;
            values.a(value);
            return this;
         }
      }
   }

   /**
    * Nested message with three int time fields, all starting at 0.
    */
   public static final class Timing extends at<PlaybackEvent.Timing, PlaybackEvent.Timing.TimingBuilder> implements ci {
      public static final PlaybackEvent.Timing DEFAULT_INSTANCE;
      private static volatile cp<PlaybackEvent.Timing> PARSER;
      public int endMs;
      public int stepMs;
      public int startMs;

      private Timing() {
      }

      @Override
      protected final Object a(int method, Object arg) {
         switch(method - 1) {
            case 0:
               return (byte)1;
            case 1:
               return null;
            case 2:
               // Three string entries make up this type's array.
               Object[] objects = new Object[]{"", "", ""};
               return at.a(DEFAULT_INSTANCE, "", objects);
            case 3:
               return new PlaybackEvent.Timing();
            case 4:
               return new PlaybackEvent.Timing.TimingBuilder();
            case 5:
               return DEFAULT_INSTANCE;
            case 6:
               cp parser = PARSER;
               if (parser == null) {
                  // Guarded by Timing's own class lock.
                  synchronized(PlaybackEvent.Timing.class) {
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
         PlaybackEvent.Timing instance = new PlaybackEvent.Timing();
         DEFAULT_INSTANCE = instance;
         at.a(PlaybackEvent.Timing.class, instance);
      }

      /**
       * Declares no setters and starts from Timing.DEFAULT_INSTANCE.
       */
      public static final class TimingBuilder extends at.b<PlaybackEvent.Timing, PlaybackEvent.Timing.TimingBuilder> implements ci {
         TimingBuilder() {
            super(PlaybackEvent.Timing.DEFAULT_INSTANCE);
         }
      }
   }

   /**
    * Nested message with an int and a boolean, both starting at their Java defaults.
    */
   public static final class Toggle extends at<PlaybackEvent.Toggle, PlaybackEvent.Toggle.ToggleBuilder> implements ci {
      public static final PlaybackEvent.Toggle DEFAULT_INSTANCE;
      private static volatile cp<PlaybackEvent.Toggle> PARSER;
      public int mode;
      public boolean active;

      private Toggle() {
      }

      @Override
      protected final Object a(int method, Object arg) {
         switch(method - 1) {
            case 0:
               return (byte)1;
            case 1:
               return null;
            case 2:
               // Two string entries make up this type's array.
               Object[] objects = new Object[]{"", ""};
               return at.a(DEFAULT_INSTANCE, "", objects);
            case 3:
               return new PlaybackEvent.Toggle();
            case 4:
               return new PlaybackEvent.Toggle.ToggleBuilder();
            case 5:
               return DEFAULT_INSTANCE;
            case 6:
               cp parser = PARSER;
               if (parser == null) {
                  // Guarded by Toggle's own class lock.
                  synchronized(PlaybackEvent.Toggle.class) {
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
         PlaybackEvent.Toggle instance = new PlaybackEvent.Toggle();
         DEFAULT_INSTANCE = instance;
         at.a(PlaybackEvent.Toggle.class, instance);
      }

      /**
       * Declares no setters and starts from Toggle.DEFAULT_INSTANCE.
       */
      public static final class ToggleBuilder extends at.b<PlaybackEvent.Toggle, PlaybackEvent.Toggle.ToggleBuilder> implements ci {
         ToggleBuilder() {
            super(PlaybackEvent.Toggle.DEFAULT_INSTANCE);
         }
      }
   }
}
