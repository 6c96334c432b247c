/*
 * Holds an int flags value and a boolean enabled value in a message type built on the at base
 * class, and its members match FlagEvent's. The instance created during class initialization is
 * both the start of every Builder and what case 5 of method a returns. A single parser comes into
 * being the first time method a is asked for it.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class SimpleEvent extends at<SimpleEvent, SimpleEvent.Builder> implements ci {
    private static volatile cp<SimpleEvent> parser;
    public static final SimpleEvent defaultInstance;
    public int flags;
    public boolean enabled;

    private SimpleEvent() {
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int i, Object obj) {
        // With the one-step shift, i = 3 builds the inherited a call's result, i = 4 a new
        // SimpleEvent, and any i below 1 or above 7 throws.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return a(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new SimpleEvent();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                cp parser = SimpleEvent.parser;
                if (parser == null) {
                    // Synchronizing on SimpleEvent.class and checking null again keeps parser
                    // creation to a single object even when threads race.
                    synchronized (SimpleEvent.class) {
                        parser = SimpleEvent.parser;
                        if (parser == null) {
                            parser = new at.a<>(defaultInstance);
                            SimpleEvent.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends at.b<SimpleEvent, Builder> implements ci {
        Builder() {
            super(SimpleEvent.defaultInstance);
        }
    }

    static {
        // defaultInstance is assigned before at.a is called with SimpleEvent.class and the
        // instance.
        SimpleEvent simpleEvent = new SimpleEvent();
        defaultInstance = simpleEvent;
        at.a(SimpleEvent.class, simpleEvent);
    }
}
