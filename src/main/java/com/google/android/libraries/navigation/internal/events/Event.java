/*
 * Event holds four public fields (priority, label, timestamp and source) and one shared
 * DEFAULT_INSTANCE created in the static block. Its a(int, Object) answers numbered requests with
 * one of several results: a constant byte, null, a value built by at.a from the default instance
 * and the EventAction verifier, a new Event, a new EventBuilder, the default instance, or a parser
 * created once. EventAction maps the numbers 0 to 4 to constants. EventActionVerifier accepts a
 * number only when forNumber finds a constant for it.
 */
package com.google.android.libraries.navigation.internal.events;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class Event extends
    at<Event, Event.EventBuilder> implements ci {
  /**
   * Private, so new instances come only from case 3 of a and from the static block; label is set
   * here so a fresh Event never holds a null label.
   */
  private Event() {
    this.label = "";
  }

  public int priority;

  public String label;

  public long timestamp;

  public int source;

  @Override
  protected final Object a(int i, Object obj) {
    // Requests are 1-based: i = 1 reaches case 0 and i = 7 reaches case 6, while i = 0, i = 8 or
    // any other value throws.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return at.a(DEFAULT_INSTANCE,
            "",
            new Object[]{"", "", EventAction.getVerifier(), "", ""});
      case 3:
        return new Event();
      case 4:
        return new EventBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking: the volatile PARSER is read again under the class lock, so
        // callers racing on the first request still create only one parser, and later calls return
        // it without locking.
        cp<Event> parser = PARSER;
        if (parser == null) {
          synchronized (Event.class) {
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
   * Builder for {@link Event}.
   */
  public static final class EventBuilder extends
      at.b<Event, EventBuilder>
      implements ci {
    /**
     * Default constructor.
     */
    EventBuilder() {
      super(Event.DEFAULT_INSTANCE);
    }
  }

  /**
   * Actions an event can record.
   */
  public enum EventAction implements bb {
    UNKNOWN(0),
    CLICKED(1),
    DISMISSED(2),
    CONVERTED(3),
    SHOWN(4);

    private EventAction(int number) {
      this.number = number;
    }

    /**
     * Returns the verifier for {@link EventAction} instances.
     *
     * @return the verifier.
     */
    public static bd getVerifier() {
      return EventActionVerifier.INSTANCE;
    }

    @Override
    public final int a() {
      return this.number;
    }

    @Override
    public final String toString() {
      return "<" + EventAction.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
    }

    public final int number;

    /**
     * Converts a number to a {@link EventAction}.
     *
     * @param i the number to convert.
     * @return the converted {@link EventAction}, or null if there is no match.
     */
    public static EventAction forNumber(int i) {
      // forNumber(3) gives CONVERTED, while 5 or -1 fall to default and give null, which makes
      // EventActionVerifier reject them.
      switch (i) {
        case 0:
          return UNKNOWN;
        case 1:
          return CLICKED;
        case 2:
          return DISMISSED;
        case 3:
          return CONVERTED;
        case 4:
          return SHOWN;
        default:
          return null;
      }
    }
  }

  /**
   * Default instance.
   */
  public static final Event DEFAULT_INSTANCE;

  /**
   * Parser for this message instance.
   */
  private static volatile cp<Event> PARSER;

  static {
    Event event = new Event();
    DEFAULT_INSTANCE = event;
    at.a(Event.class, event);
  }
}
