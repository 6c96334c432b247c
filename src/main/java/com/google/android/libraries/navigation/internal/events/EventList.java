/*
 * EventList keeps a repeated events field of Event values and one shared DEFAULT_INSTANCE built in
 * the static block. Its a(int, Object) answers the same numbered requests as Event's, with
 * Event.class passed to at.a. EventListBuilder.addAllEvents writes to the list in three steps: it
 * runs the builder's pending p() step, lets the instance in b_4 replace its events list when
 * needed, then passes the iterable and that list to c.a.
 */
package com.google.android.libraries.navigation.internal.events;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.c;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

/**
 * A container for a list of Events.
 */
public final class EventList extends
    at<EventList, EventList.EventListBuilder>
    implements ci {
  private EventList() {
  }

  public bj<Event> events = (bj<Event>) (bj) ct.b;

  /**
   * Every new EventList starts with the same static ct.b object in events, so a write must come
   * after this check; when events.a() returns false, the field is swapped for at.a(events), as
   * addAllEvents relies on.
   */
  final void ensureEventsMutable() {
    bj<Event> repeatedList = this.events;
    if (!repeatedList.a()) {
      this.events = at.a(repeatedList);
    }
  }

  @Override
  protected final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return at.a(DEFAULT_INSTANCE,
            "",
            new Object[]{"", Event.class});
      case 3:
        return new EventList();
      case 4:
        return new EventListBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        cp<EventList> parser = PARSER;
        if (parser == null) {
          synchronized (EventList.class) {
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
   * Builder for {@link EventList}.
   */
  public static final class EventListBuilder extends
      at.b<EventList, EventListBuilder>
      implements ci {
    /**
     * Default constructor.
     */
    EventListBuilder() {
      super(EventList.DEFAULT_INSTANCE);
    }

    /**
     * Appends all given events.
     */
    public final EventListBuilder addAllEvents(Iterable<? extends Event> iterable) {
      // The c_3 flag makes p() run at most once until the flag is set again, and it runs before
      // b_4 is read below, so the events list touched is the one present after p().
      if (c_3) {
        p();
        c_3 = false;
      }
      EventList eventList = (EventList) this.b_4;
      eventList.ensureEventsMutable();
      c.a(iterable, eventList.events);
      return this;
    }
  }

  public static final EventList DEFAULT_INSTANCE;

  private static volatile cp<EventList> PARSER;

  static {
    EventList eventList = new EventList();
    DEFAULT_INSTANCE = eventList;
    at.a(EventList.class, eventList);
  }
}
