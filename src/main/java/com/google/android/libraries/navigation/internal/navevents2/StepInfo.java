/*
 * Declares a message with a one-of slot and an int index, using the shared dispatch scheme that
 * reports a constant initialization state and creates its parser on first request.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;

public final class StepInfo extends
        ProtoMessage<StepInfo, StepInfo.Builder> implements
        MessageLiteOrBuilder {
    private static volatile Parser<StepInfo> PARSER;

    public static final StepInfo DEFAULT_INSTANCE = new StepInfo();

    public int bitField0;

    // Which case of the one-of is set in payload.
    public int payloadCase;

    /**
     * Object-typed because its content depends on payloadCase, so check that value before casting.
     */
    public Object payload;

    public int index;

    static {
        ProtoMessage.registerDefaultInstance(StepInfo.class,
                StepInfo.DEFAULT_INSTANCE);
    }

    /**
     * Sets nothing, so payload starts null and payloadCase and index start at 0.
     */
    private StepInfo() {
    }

    // Runtime requests by (method - 1): 0/1 get/set the cached state, 2 message info,
    // 3 new instance, 4 new builder, 5 default instance, 6 parser.
    @Override
    protected final Object dispatch(final int method,
            final Object arg0) {
        switch (method - 1) {
        case 0:
            // Fixed at 1, and case 1 below ignores its argument, so nothing can change this
            // answer.
            return (byte) 1;

        case 1:
            return null;

        case 2: {
            // Four entries, with no verifier among them.
            final Object[] objects = { "", "", "", "" };
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE,
                    "", objects);
        }

        case 3:
            return new StepInfo();

        case 4:
            return new Builder();

        case 5:
            return DEFAULT_INSTANCE;

        case 6: {
            // The class-level lock is taken only while PARSER is still null.
            Parser<StepInfo> parser = PARSER;
            if (parser == null) {
                synchronized (StepInfo.class) {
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
            ProtoMessage.MessageLiteBuilder<StepInfo, Builder>
            implements MessageLiteOrBuilder {
        Builder() {
            super(StepInfo.DEFAULT_INSTANCE);
        }
    }
}
