/*
 * Declares a message with a one-of slot, a nested timing message and a string, along with the
 * nested CueTiming message holding two booleans. Both classes follow the same dispatch pattern:
 * the runtime passes a request code and gets back message info, a new instance, a builder, the
 * shared default or a lazily made parser. Neither class keeps an initialization state. The outer
 * message refers to CueTiming through its timing field, which stays null until it is set.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;

public final class NavigationCue extends
        ProtoMessage<NavigationCue, NavigationCue.Builder> implements
        MessageLiteOrBuilder {
    private static volatile Parser<NavigationCue> PARSER;

    public static final NavigationCue DEFAULT_INSTANCE = new NavigationCue();

    public int bitField0;

    // Which case of the one-of is set in content.
    public int contentCase;

    /**
     * Typed as Object because it holds whichever member contentCase names, so a reader checks
     * contentCase before casting.
     */
    public Object content;

    /**
     * No initializer, so a new message has null here rather than CueTiming.DEFAULT_INSTANCE, and
     * reading code must handle null.
     */
    public CueTiming timing;

    public String exportId;

    static {
        ProtoMessage.registerDefaultInstance(NavigationCue.class,
                NavigationCue.DEFAULT_INSTANCE);
    }

    private NavigationCue() {
        // Gives every new instance, including the default, an empty string instead of null, so a
        // freshly made message never holds null here.
        exportId = "";
    }

    // Runtime requests by (method - 1): 0/1 get/set the cached state, 2 message info,
    // 3 new instance, 4 new builder, 5 default instance, 6 parser.
    @Override
    protected final Object dispatch(final int method, final Object arg0) {
        switch (method - 1) {
        case 0:
            return (byte) 1;

        // The set request is accepted and ignored, since this class has no field to cache the
        // state in.
        case 1:
            return null;

        case 2: {
            // Unlike the messages in this package that have enum fields, no verifier is among
            // these five entries.
            final Object[] objects = { "", "", "", "", "" };
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE,
                    "", objects);
        }

        case 3:
            return new NavigationCue();

        case 4:
            return new Builder();

        case 5:
            return DEFAULT_INSTANCE;

        case 6: {
            Parser<NavigationCue> parser = PARSER;
            if (parser == null) {
                // Only a caller that finds PARSER null takes the class lock; later calls return
                // the cached parser without locking.
                synchronized (NavigationCue.class) {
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
            ProtoMessage.MessageLiteBuilder<NavigationCue, Builder>
            implements MessageLiteOrBuilder {
        Builder() {
            super(NavigationCue.DEFAULT_INSTANCE);
        }
    }

    public static final class CueTiming extends
            ProtoMessage<CueTiming, CueTiming.Builder>
            implements MessageLiteOrBuilder {
        private static volatile Parser<CueTiming> PARSER;

        /**
         * Built before the static block below runs, so the registration in that block sees a
         * non-null instance.
         */
        public static final CueTiming DEFAULT_INSTANCE = new CueTiming();

        public int bitField0;

        public boolean immediate;

        public boolean repeat;

        static {
            ProtoMessage.registerDefaultInstance(CueTiming.class,
                    CueTiming.DEFAULT_INSTANCE);
        }

        private CueTiming() {
        }

        // Runtime requests by (method - 1): 0/1 get/set the cached state, 2 message info,
        // 3 new instance, 4 new builder, 5 default instance, 6 parser.
        @Override
        protected final Object dispatch(final int method,
                final Object arg0) {
            switch (method - 1) {
            case 0:
                return (byte) 1;

            case 1:
                return null;

            case 2: {
                final Object[] objects = { "", "", "" };
                return ProtoMessage
                        .newMessageInfo(
                                DEFAULT_INSTANCE,
                                "", objects);
            }

            case 3:
                return new CueTiming();

            case 4:
                return new CueTiming.Builder();

            case 5:
                return DEFAULT_INSTANCE;

            case 6: {
                Parser<CueTiming> parser = PARSER;
                if (parser == null) {
                    synchronized (CueTiming.class) {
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
                ProtoMessage.MessageLiteBuilder<CueTiming, CueTiming.Builder>
                implements MessageLiteOrBuilder {
            Builder() {
                // Qualified through NavigationCue, but it names the same CueTiming default that
                // case 5 of this dispatch returns.
                super(
                        NavigationCue.CueTiming.DEFAULT_INSTANCE);
            }
        }
    }
}
