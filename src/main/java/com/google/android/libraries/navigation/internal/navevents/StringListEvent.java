/*
 * Defines a message with a long timestamp, int flags and priority, two strings, an Object payload
 * and a list of names. The names list begins as the shared ct.b value. Before the Builder appends
 * values, ensureListMutable may swap that list for the result of at.a, and addAllValues then hands
 * the iterable and the list to c.a. The default instance and the lazily built parser follow the
 * same pattern as the other messages here.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.c;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class StringListEvent extends at<StringListEvent, StringListEvent.Builder> implements ci {
    private static volatile cp<StringListEvent> parser;
    public static final StringListEvent defaultInstance;
    public long timestamp;
    public int flags;
    /**
     * title and subtitle start non-null on every instance, while payload starts null.
     */
    public String title = "";
    public String subtitle = "";
    /**
     * Every new instance, defaultInstance included, starts out referring to the one static ct.b
     * object, and ensureListMutable may replace it for a single instance.
     */
    public bj<String> names = (bj<String>) (bj) ct.b;
    public Object payload;
    public int priority;

    private StringListEvent() {
    }

    /**
     * The field is reassigned to at.a(names) only when names.a() returns false; otherwise the
     * current list is kept.
     */
    final void ensureListMutable() {
        if (!this.names.a()) {
            this.names = at.a(this.names);
        }
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // There are seven entries and none of them is a verifier.
                return a(defaultInstance, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new StringListEvent();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                cp parser = StringListEvent.parser;
                if (parser == null) {
                    synchronized (StringListEvent.class) {
                        parser = StringListEvent.parser;
                        if (parser == null) {
                            parser = new at.a<>(defaultInstance);
                            StringListEvent.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends at.b<StringListEvent, Builder> implements ci {
        Builder() {
            super(StringListEvent.defaultInstance);
        }

        public final Builder addAllValues(Iterable<String> iterable) {
            // c_3 is cleared right after p() runs, so p() is called at most once until c_3 is set
            // again, and it runs before b_4 is read below.
            if (c_3) {
                p();
                c_3 = false;
            }
            StringListEvent stringListEvent = (StringListEvent) this.b_4;
            // This has to come before c.a, which receives the names field as it stands after this
            // call.
            stringListEvent.ensureListMutable();
            c.a(iterable, stringListEvent.names);
            // Returns the same Builder so calls can be chained.
            return this;
        }
    }

    static {
        StringListEvent stringListEvent = new StringListEvent();
        defaultInstance = stringListEvent;
        at.a(StringListEvent.class, stringListEvent);
    }
}
