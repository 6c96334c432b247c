/*
 * Declares a message with flags, active and verified fields, whose objects all come from one
 * default and the a(int, Object) dispatch. The static block builds DEFAULT_INSTANCE and registers
 * it through at.a before anything else can reach it. Builders are seeded with that default, and a
 * single parser is created on first request and then reused.
 */
package com.google.android.libraries.navigation.internal.adz;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class DisplayOptions2 extends at<DisplayOptions2, DisplayOptions2.Builder> implements ci {
    public static final DisplayOptions2 DEFAULT_INSTANCE;
    private static volatile cp<DisplayOptions2> PARSER;
    public int flags;
    public boolean active;
    public boolean verified;

    public static final class Builder extends at.b<DisplayOptions2, Builder> implements ci {
        Builder() {
            super(DisplayOptions2.DEFAULT_INSTANCE);
        }
    }

    static {
        DisplayOptions2 displayOptions2 = new DisplayOptions2();
        DEFAULT_INSTANCE = displayOptions2;
        at.a(DisplayOptions2.class, displayOptions2);
    }

    private DisplayOptions2() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        // i is shifted down by one, so supported requests are 1 to 7; 0, 8 or any other value
        // throws UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                return at.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new DisplayOptions2();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp parser = PARSER;
                // Double-checked creation: the volatile PARSER lets threads that see it set also
                // see a fully built parser, and the second read under the lock keeps two racing
                // threads from each making one.
                if (parser == null) {
                    synchronized (DisplayOptions2.class) {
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
}
