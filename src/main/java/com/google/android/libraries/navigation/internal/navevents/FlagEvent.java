/*
 * Defines a message type with an int flags field and a boolean enabled field, built on the at base
 * class. The default instance is created once when the class loads and every Builder starts from
 * it. Method a dispatches on an index to hand back that instance, a new message or Builder, or one
 * parser that it creates lazily and shares.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class FlagEvent extends at<FlagEvent, FlagEvent.Builder> implements ci {
    private static volatile cp<FlagEvent> parser;
    public static final FlagEvent defaultInstance;
    public int flags;
    public boolean enabled;

    private FlagEvent() {
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int i, Object obj) {
        // The index is shifted down by one, so i = 1 returns the byte 1 and i = 7 returns the
        // parser, while i = 0 or i = 8 falls to the default and throws.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return a(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new FlagEvent();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                cp parser = FlagEvent.parser;
                if (parser == null) {
                    // The volatile field is read again under the class lock, so two threads racing
                    // here never build two parsers.
                    synchronized (FlagEvent.class) {
                        parser = FlagEvent.parser;
                        if (parser == null) {
                            parser = new at.a<>(defaultInstance);
                            FlagEvent.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends at.b<FlagEvent, Builder> implements ci {
        Builder() {
            super(FlagEvent.defaultInstance);
        }
    }

    static {
        FlagEvent flagEvent = new FlagEvent();
        defaultInstance = flagEvent;
        at.a(FlagEvent.class, flagEvent);
    }
}
