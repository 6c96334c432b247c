/*
 * Declares a message that pairs a LatLngProto position with a Location. Unlike the messages here
 * that answer with a fixed 1, it stores the initialization state the runtime reports back.
 * Dispatch hands out instances, builders, the default, message info and a lazily built parser.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.cards.LatLngProto;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.location.Location;

public final class PositionMessage extends
        ProtoMessage<PositionMessage, PositionMessage.Builder> implements
        MessageLiteOrBuilder {
    private static volatile Parser<PositionMessage> PARSER;

    public static final PositionMessage DEFAULT_INSTANCE = new PositionMessage();

    public int bitField0;

    public LatLngProto position;

    public Location location;

    // Cached initialization state; starts at 2 until the runtime sets it.
    private byte memoizedIsInitialized = 2;

    static {
        ProtoMessage.registerDefaultInstance(PositionMessage.class,
                PositionMessage.DEFAULT_INSTANCE);
    }

    /**
     * Leaves both references null, so a new message has neither a position nor a location until
     * one is set.
     */
    private PositionMessage() {
    }

    // Runtime requests by (method - 1): 0/1 get/set the cached state, 2 message info,
    // 3 new instance, 4 new builder, 5 default instance, 6 parser.
    @Override
    protected final Object dispatch(final int method,
            final Object arg0) {
        switch (method - 1) {
        case 0:
            // Returns the stored byte, so 2 comes back until case 1 has run at least once.
            return memoizedIsInitialized;

        case 1:
            // Any non-null argument stores 1 and null stores 0; for example, a set with null
            // followed by a get returns 0, and the starting 2 is never restored.
            memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
            return null;

        case 2: {
            final Object[] objects = { "", "", "" };
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE,
                    "", objects);
        }

        case 3:
            return new PositionMessage();

        case 4:
            return new Builder();

        case 5:
            return DEFAULT_INSTANCE;

        case 6: {
            // The local copy means PARSER is read once on the fast path; the re-read inside the
            // lock picks up a parser that another thread published in the meantime.
            Parser<PositionMessage> parser = PARSER;
            if (parser == null) {
                synchronized (PositionMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new ProtoMessage.LazyParser<>(
                                DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }

        default:
            throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends
            ProtoMessage.MessageLiteBuilder<PositionMessage, Builder>
            implements MessageLiteOrBuilder {
        Builder() {
            super(PositionMessage.DEFAULT_INSTANCE);
        }
    }
}
