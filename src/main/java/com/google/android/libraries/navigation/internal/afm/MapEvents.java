/*
 * Defines EventBatch, a message holding a list of Event messages that each carry an EventType
 * number, and ProcessResult, a message carrying a ResultCode status and two strings. Events are
 * appended through EventBatchBuilder.addEvents, which makes the batch's list writable before
 * adding to it. Each message answers the runtime through a numbered operation method that supplies
 * defaults, new instances, builders and a lazily built parser. Enum-typed fields put their
 * verifier into that method's entry array, and each verifier accepts a number only when the enum's
 * forNumber finds a constant for it.
 */
package com.google.android.libraries.navigation.internal.afm;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class MapEvents {
  /**
   * A batch of events.
   */
  public static final class EventBatch extends at<EventBatch, EventBatch.EventBatchBuilder> implements ci {
    
    /**
     * An event within the batch.
     */
    public static final class Event extends at<Event, Event.EventBuilder> implements ci {
      
      /**
       * Type of the event.
       */
      public enum EventType implements bb {
        
        /**
         * Numbers run from 0 to 7 with no gaps; 0 is a real constant here, so forNumber(0) returns
         * UNKNOWN_EVENT_TYPE rather than null.
         */
        UNKNOWN_EVENT_TYPE(0),
        MAP_CREATE(1),
        NAVIGATION_INIT(2),
        NAVIGATION_SET_WAYPOINTS(3),
        BASE_MAP_CREATE_DYNAMIC(4),
        BASE_MAP_CREATE_STATIC(5),
        STREETVIEW_CREATE_DYNAMIC(6),
        PREMIUM_MAP_LOAD(7);
        public final int number;
        EventType(int number) { this.number = number; }
        
        @Override public final int a() { return number; }
        
        /**
         * Wraps the fully qualified enum class name, a hex identity hash, the number and the name
         * in angle brackets; the hash may differ between runs, so the text suits logs, not
         * comparison.
         */
        @Override public final String toString() { return "\u003c" + EventType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + "\u003e"; }
        
        /**
         * Hands out the shared EventTypeVerifier, which answers true exactly when forNumber finds
         * a constant.
         */
        public static bd internalGetVerifier() { return EventTypeVerifier.INSTANCE; }
        
        public static EventType forNumber(int number) {
          return switch (number) {
            case 0 -> UNKNOWN_EVENT_TYPE;
            case 1 -> MAP_CREATE;
            case 2 -> NAVIGATION_INIT;
            case 3 -> NAVIGATION_SET_WAYPOINTS;
            case 4 -> BASE_MAP_CREATE_DYNAMIC;
            case 5 -> BASE_MAP_CREATE_STATIC;
            case 6 -> STREETVIEW_CREATE_DYNAMIC;
            case 7 -> PREMIUM_MAP_LOAD;
            // Any number outside 0 to 7, such as 8 or -1, yields null instead of throwing, so
            // callers must check the result.
            default -> null;
          };
        }
      }

      public static final Event DEFAULT_INSTANCE = new Event();

      public int bitField0;

      /**
       * Holds the raw number rather than an EventType, so it can hold a value that forNumber maps
       * to null; it starts at 0, the UNKNOWN_EVENT_TYPE number.
       */
      public int eventType;

      private Event() {
      }

      public static final class EventBuilder extends at.b<Event, EventBuilder> implements ci {
        EventBuilder() {
          super(Event.DEFAULT_INSTANCE);
        }
      }

      // Message operations requested by the runtime, selected by number.
      @Override
      protected final Object a(int method, Object arg0) {
        // Case 0 always reports 1 and case 1 ignores its argument, so Event keeps no cached value
        // between them.
        switch(method - 1) {
          case 0: {
            return (byte) 1;
          }
          case 1: {
            return null;
          }
          case 2: {
            // The third entry is the EventType verifier rather than a string, and it travels with
            // the other entries into the inherited a next to the default instance.
            Object[] objects = {
                "",
                "",
                EventType.internalGetVerifier()
            };
            return a(DEFAULT_INSTANCE, "", objects);
          }
          case 3: {
            return new Event();
          }
          case 4: {
            return new EventBuilder();
          }
          case 5: {
            return DEFAULT_INSTANCE;
          }
          case 6: {
            cp<Event> parser = PARSER;
            if (parser == null) {
              // Locks on Event.class, not on the outer EventBatch, so each message type builds its
              // parser independently.
              synchronized (Event.class) {
                parser = PARSER;
                if (parser == null) {
                  PARSER = parser = new at.a<>(DEFAULT_INSTANCE);
                }
              }
            }
            return parser;
          }
          default: {
            throw new UnsupportedOperationException();
          }
        }
      }

      private static volatile cp<Event> PARSER;

      static {
        a(Event.class, DEFAULT_INSTANCE);
      }
    }

    
    public static final class EventBatchBuilder extends at.b<EventBatch, EventBatchBuilder> implements ci {
      EventBatchBuilder() {
        super(EventBatch.DEFAULT_INSTANCE);
      }
      
      public final EventBatchBuilder addEvents(Event value) {
        // When the inherited c_3 flag is set, calls p() first and clears the flag, so p runs at
        // most once until c_3 is set again.
        if (c_3) {
          p();
          c_3 = false;
        }
        // Treats the inherited b_4 as the batch being built; the append below lands on that
        // object.
        EventBatch batch = (EventBatch) b_4;
        // Rejects null values.
        value.getClass();
        // The null check above throws NullPointerException before the list is touched, so a
        // rejected call leaves the batch unchanged.
        batch.ensureEventsIsMutable();
        batch.events.add(value);
        return this;
      }
    }

    // Message operations requested by the runtime, selected by number.
    @Override
    protected final Object a(int method, Object arg0) {
      switch(method - 1) {
        case 0: {
          return (byte) 1;
        }
        case 1: {
          return null;
        }
        case 2: {
          Object[] objects = {
              "",
              "",
              Event.class
          };
          return a(DEFAULT_INSTANCE, "", objects);
        }
        case 3: {
          return new EventBatch();
        }
        case 4: {
          return new EventBatchBuilder();
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          cp<EventBatch> parser = PARSER;
          if (parser == null) {
            synchronized (EventBatch.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser = new at.a<>(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }

    /**
     * Every new batch starts with the same static ct.b object, which is why appends go through
     * ensureEventsIsMutable first.
     */
    public bj<Event> events = (bj<Event>) (bj) ct.b;
    
    public static final EventBatch DEFAULT_INSTANCE = new EventBatch();

    public int bitField0;

    private EventBatch() {
    }

    final void ensureEventsIsMutable() {
      bj<Event> tmp = this.events;
      // Keeps the current list when its a() check passes and otherwise replaces the field with the
      // result of a(tmp); the add that follows uses whichever list the field then holds.
      if (!tmp.a()) {
        this.events =  a(tmp);
      }
    }

    private static volatile cp<EventBatch> PARSER;

    static {
      a(EventBatch.class, DEFAULT_INSTANCE);
    }
  }

  public static final class ProcessResult extends at<ProcessResult, ProcessResult.ProcessResultBuilder> implements ci {
    
    public static final class ProcessResultBuilder extends at.b<ProcessResult, ProcessResultBuilder> implements ci {
      ProcessResultBuilder() {
        super(ProcessResult.DEFAULT_INSTANCE);
      }
    }
    
    /**
     * Numbers run from 0 to 2, so forNumber(2) gives QUOTA_EXCEEDED and forNumber(3) gives null.
     * Unlike EventType, number is private here, so outside code reads it through a().
     */
    public enum ResultCode implements bb {
      OK(0),
      BLOCKED(1),
      QUOTA_EXCEEDED(2);
      private final int number;
      ResultCode(int number) { this.number = number; }
      
      @Override public final int a() { return number; }
      
      @Override public final String toString() { return "\u003c" + ResultCode.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + "\u003e"; }
      
      public static bd internalGetVerifier() { return ResultCodeVerifier.INSTANCE; }
      
      public static ResultCode forNumber(int number) {
        return switch (number) {
          case 0 -> OK;
          case 1 -> BLOCKED;
          case 2 -> QUOTA_EXCEEDED;
          default -> null;
        };
      }
    }

    public static final ProcessResult DEFAULT_INSTANCE = new ProcessResult();

    public int bitField0;

    public String message = "";

    public String requestId = "";

    /**
     * Raw status number, defaulting to 0, the OK number; values above 2 can still be stored even
     * though forNumber maps them to null.
     */
    public int status;

    private ProcessResult() {
    }

    // Message operations requested by the runtime, selected by number.
    @Override
    protected final Object a(int method, Object arg0) {
      switch(method - 1) {
        case 0: {
          return (byte) 1;
        }
        case 1: {
          return null;
        }
        case 2: {
          // The ResultCode verifier is the third of five entries handed, with the default
          // instance, to the inherited a.
          Object[] objects = {
              "",
              "",
              ResultCode.internalGetVerifier(),
              "",
              ""
          };
          return a(DEFAULT_INSTANCE, "", objects);
        }
        case 3: {
          return new ProcessResult();
        }
        case 4: {
          return new ProcessResultBuilder();
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          cp<ProcessResult> parser = PARSER;
          if (parser == null) {
            synchronized (ProcessResult.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser = new at.a<>(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }

    private static volatile cp<ProcessResult> PARSER;

    static {
      // Passes the class and its default instance, already assigned above, to the inherited static
      // a when ProcessResult is first initialized.
      a(ProcessResult.class, DEFAULT_INSTANCE);
    }
  }
}
