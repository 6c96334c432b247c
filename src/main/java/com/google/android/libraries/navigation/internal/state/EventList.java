/*
 * Defines a message holding a list of Event entries, plus three nested message types. Timing holds
 * hour, minute, second and nanosecond counts; EventDetails holds six numeric fields; Event holds a
 * case number, an untyped payload and an int. Each type repeats one pattern: a private
 * constructor, a static DEFAULT_INSTANCE passed to at.a at class load, a Builder seeded from it,
 * and an a(int, Object) switch that hands out instances, builders and a lazily made parser.
 * EventCase.forNumber turns case numbers 0 to 5 back into constants.
 */
package com.google.android.libraries.navigation.internal.state;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class EventList extends at<EventList, EventList.Builder> implements ci {

    /**
     * Instances made by operation 4 and DEFAULT_INSTANCE all begin with the same object in
     * events_, not one object each.
     */
    private EventList () {
        // Starts out with the shared empty list.
        events_ = (bj<EventList.Event>) (bj) ct.b;
    }

    // Runtime hooks of the message, selected by operation number.
    @Override
    protected final Object a(int methodToInvoke, Object arg0) {
        // Operation 1 returns a fixed 1, and operation 2 returns null without looking at arg0.
        // Unlike RouteOptions, EventList keeps no initialized byte.
        switch (methodToInvoke - 1) {
            case 0:
                Object obj = Byte.valueOf((byte)1);
                return obj;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[2];
                objArr[0] = "";
                // Event.class follows the string and is the only class object this switch passes
                // to at.a. The Timing and EventDetails classes are passed only from Event's own
                // switch.
                objArr[1] = Event.class;
                Object obj2 = at.a(DEFAULT_INSTANCE, "", objArr);
                return obj2;
            case 3:
                return new EventList();
            case 4:
                return new EventList.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field: once it is set, callers skip the
                // lock, and the second read under the lock stops two threads from each storing a
                // parser.
                cp parser = PARSER;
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
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Public and non-final, so any caller can replace it. The constructor reaches its element type
     * only through an unchecked cast from a raw bj.
     */
    public bj<EventList.Event> events_;
    public static final EventList DEFAULT_INSTANCE = new EventList();

    private static volatile cp<EventList> PARSER;

    static {
        // Static initializers run in source order, so DEFAULT_INSTANCE is already built when this
        // call runs. Moving this block above that field would pass null to at.a.
        at.a(EventList.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends at.b<EventList, EventList.Builder> implements ci {

        Builder () {
            super(EventList.DEFAULT_INSTANCE);
        }
    }
    /**
     * A nested message whose four numeric fields are all zero on a new instance, since its
     * constructor sets nothing. Its switch passes four slots to at.a.
     */
    public static final class Timing extends at<EventList.Timing, EventList.Timing.Builder> implements ci {

        private Timing () {
        }

        @Override
        protected final Object a(int methodToInvoke, Object arg0) {
            switch (methodToInvoke - 1) {
                case 0:
                    Object obj = Byte.valueOf((byte)1);
                    return obj;
                case 1:
                    return null;
                case 2:
                    Object[] objArr = new Object[4];
                    objArr[0] = "";
                    objArr[1] = "";
                    objArr[2] = "";
                    objArr[3] = "";
                    Object obj2 = at.a(DEFAULT_INSTANCE, "", objArr);
                    return obj2;
                case 3:
                    return new EventList.Timing();
                case 4:
                    return new EventList.Timing.Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp parser = PARSER;
                    if (parser == null) {
                        synchronized (EventList.Timing.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
            }
            throw new UnsupportedOperationException();
        }

        public int hours_;
        public int minutes_;
        public int seconds_;
        /**
         * The only long field in Timing, so it can hold values beyond 2147483647, for example
         * 3000000000.
         */
        public long nanos_;
        public static final EventList.Timing DEFAULT_INSTANCE = new EventList.Timing();

        private static volatile cp<EventList.Timing> PARSER;

        static {
            at.a(EventList.Timing.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends at.b<EventList.Timing, EventList.Timing.Builder> implements ci {

            Builder () {
                super(EventList.Timing.DEFAULT_INSTANCE);
            }
        }
    }
    /**
     * A nested message with a long distance_ and five int fields (kind_, index_, count_, flags_
     * and segment_), each zero by default. Like Timing, it reports a fixed initialized value of 1
     * and passes only strings to at.a, here in six slots.
     */
    public static final class EventDetails extends at<EventList.EventDetails, EventList.EventDetails.Builder> implements ci {

        private EventDetails () {
        }

        @Override
        protected final Object a(int methodToInvoke, Object arg0) {
            switch (methodToInvoke - 1) {
                case 0:
                    Object obj = Byte.valueOf((byte)1);
                    return obj;
                case 1:
                    return null;
                case 2:
                    Object[] objArr = new Object[6];
                    objArr[0] = "";
                    objArr[1] = "";
                    objArr[2] = "";
                    objArr[3] = "";
                    objArr[4] = "";
                    objArr[5] = "";
                    Object obj2 = at.a(DEFAULT_INSTANCE, "", objArr);
                    return obj2;
                case 3:
                    return new EventList.EventDetails();
                case 4:
                    return new EventList.EventDetails.Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp parser = PARSER;
                    if (parser == null) {
                        synchronized (EventList.EventDetails.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
            }
            throw new UnsupportedOperationException();
        }

        public long distance_;
        public int kind_;
        public int index_;
        public int count_;
        public int flags_;
        public int segment_;
        public static final EventList.EventDetails DEFAULT_INSTANCE = new EventList.EventDetails();

        private static volatile cp<EventList.EventDetails> PARSER;

        static {
            at.a(EventList.EventDetails.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends at.b<EventList.EventDetails, EventList.EventDetails.Builder> implements ci {

            Builder () {
                super(EventList.EventDetails.DEFAULT_INSTANCE);
            }
        }
    }
    /**
     * A nested message of three fields whose switch is the one that passes the EventDetails and
     * Timing class objects to at.a.
     */
    public static final class Event extends at<EventList.Event, EventList.Event.Builder> implements ci {

        private Event () {
        }

        @Override
        protected final Object a(int methodToInvoke, Object arg0) {
            switch (methodToInvoke - 1) {
                case 0:
                    Object obj = Byte.valueOf((byte)1);
                    return obj;
                case 1:
                    return null;
                case 2:
                    Object[] objArr = new Object[5];
                    objArr[0] = "";
                    objArr[1] = "";
                    objArr[2] = "";
                    // The two class objects come after the three strings, giving five slots in
                    // all.
                    objArr[3] = EventList.EventDetails.class;
                    objArr[4] = EventList.Timing.class;
                    Object obj2 = at.a(DEFAULT_INSTANCE, "", objArr);
                    return obj2;
                case 3:
                    return new EventList.Event();
                case 4:
                    return new EventList.Event.Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp parser = PARSER;
                    if (parser == null) {
                        synchronized (EventList.Event.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Starts at 0, which EventCase.forNumber maps to EVENT_NOT_SET. A fresh Event therefore
         * reports no event set.
         */
        public int eventCase_ = 0;
        /**
         * Declared as Object, so the compiler fixes no type. It is null on a new instance, and
         * readers must check its runtime type before casting.
         */
        public Object payload_;
        public int intValue_;
        public static final EventList.Event DEFAULT_INSTANCE = new EventList.Event();

        private static volatile cp<EventList.Event> PARSER;

        static {
            at.a(EventList.Event.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends at.b<EventList.Event, EventList.Event.Builder> implements ci {

            Builder () {
                super(EventList.Event.DEFAULT_INSTANCE);
            }
        }
        /**
         * EVENT_NOT_SET is declared last, so ordinal() never equals the declared number. For
         * example, GUIDANCE_EVENT has ordinal 0 but number 1, and EVENT_NOT_SET has ordinal 5 but
         * number 0. Only forNumber gives the mapping from number to constant.
         */
        public static enum EventCase {
            GUIDANCE_EVENT(1),
            APPROACHING_GUIDANCE_EVENT(2),
            REROUTE_REQUESTED_EVENT(3),
            ROUTE_CHANGED_EVENT(4),
            PROGRESS_NAVIGATION_EVENT(5),
            EVENT_NOT_SET(0);

            // The case number is not kept.
            EventCase(int number) {}

            // Maps a case number to its constant, or null if unknown.
            public static EventCase forNumber(int value) {
                // Matches each explicit number because ordinals do not line up with them. For
                // example, forNumber(3) returns REROUTE_REQUESTED_EVENT.
                switch (value) {
                    case 0:
                        return EVENT_NOT_SET;
                    case 1:
                        return GUIDANCE_EVENT;
                    case 2:
                        return APPROACHING_GUIDANCE_EVENT;
                    case 3:
                        return REROUTE_REQUESTED_EVENT;
                    case 4:
                        return ROUTE_CHANGED_EVENT;
                    case 5:
                        return PROGRESS_NAVIGATION_EVENT;
                    // Values such as 6 or -1 land here, so callers of forNumber must handle a null
                    // result.
                    default:
                        return null;
                }
            }
        }
    }
}
