/*
 * Declares a message holding an int and a string, with a nested SemanticType enum numbered 0 to 3
 * whose verifier goes into the message info. Dispatch serves the runtime's requests, reports a
 * fixed initialization state of 1, and builds the parser lazily once per class.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.EnumLite;
import com.google.android.libraries.navigation.internal.core.EnumVerifier;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;

public final class SemanticCueInfo extends
        ProtoMessage<SemanticCueInfo, SemanticCueInfo.Builder> implements
        MessageLiteOrBuilder {
    private static volatile Parser<SemanticCueInfo> PARSER;

    public static final SemanticCueInfo DEFAULT_INSTANCE = new SemanticCueInfo();

    public int bitField0;

    public int type;

    public String cueText_;

    static {
        ProtoMessage.registerDefaultInstance(SemanticCueInfo.class,
                SemanticCueInfo.DEFAULT_INSTANCE);
    }

    private SemanticCueInfo() {
        // Starts as an empty string instead of null for every new instance, including
        // DEFAULT_INSTANCE.
        cueText_ = "";
    }

    // Runtime requests by (method - 1): 0/1 get/set the cached state, 2 message info,
    // 3 new instance, 4 new builder, 5 default instance, 6 parser.
    @Override
    protected final Object dispatch(final int method, final Object arg0) {
        switch (method - 1) {
        case 0:
            // This message stores no initialization byte; the get request returns 1 and the
            // matching set in case 1 does nothing.
            return (byte) 1;

        case 1:
            return null;

        case 2: {
            // A fresh four-entry array on each request, ending with the SemanticType verifier.
            final Object[] objects = { "", "", "",
                    SemanticType.getVerifier() };
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE,
                    "", objects);
        }

        case 3:
            return new SemanticCueInfo();

        case 4:
            return new Builder();

        case 5:
            return DEFAULT_INSTANCE;

        case 6: {
            Parser<SemanticCueInfo> parser = PARSER;
            // A non-null PARSER skips the lock; otherwise the read is repeated under the class
            // lock, so two racing first calls share one parser.
            if (parser == null) {
                synchronized (SemanticCueInfo.class) {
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
            ProtoMessage.MessageLiteBuilder<SemanticCueInfo, Builder>
            implements MessageLiteOrBuilder {
        Builder() {
            super(SemanticCueInfo.DEFAULT_INSTANCE);
        }
    }

    public enum SemanticType implements
            EnumLite {
        /**
         * 0 maps to DEFAULT_NO_SEMANTIC_EQUIVALENT, so an int left at its default 0 converts to
         * that constant rather than to null.
         */
        DEFAULT_NO_SEMANTIC_EQUIVALENT(0),
        ETA(1),
        REROUTE_TAKE_ACTION_CUE(2),
        UPDATED_ETA(3);

        private final int value;

        private SemanticType(final int value) {
            this.value = value;
        }

        public static EnumVerifier getVerifier() {
            return SemanticTypeVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            return value;
        }

        @Override
        public final String toString() {
            // Identity hash plus number and name; for example, ETA's text ends with number=1
            // name=ETA>.
            return "<"
                    + SemanticType.class.getName()
                    + '@'
                    + Integer.toHexString(
                            System.identityHashCode(this))
                    + " number=" + value + " name=" + name() + '>';
        }

        public static SemanticType forNumber(
                final int value) {
            // 4 or any other number outside 0 to 3 returns null, which SemanticTypeVerifier
            // reports as invalid.
            switch (value) {
            case 0:
                return DEFAULT_NO_SEMANTIC_EQUIVALENT;
            case 1:
                return ETA;
            case 2:
                return REROUTE_TAKE_ACTION_CUE;
            case 3:
                return UPDATED_ETA;
            default:
                return null;
            }
        }
    }
}
