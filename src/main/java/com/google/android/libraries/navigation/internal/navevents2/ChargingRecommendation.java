/*
 * Declares a message type with three int fields and a nested enum whose four constants map to the
 * numbers 0 to 3. The runtime reaches the class through dispatch, asking by request code for
 * message info, fresh instances, builders, the shared default or the parser. Because the
 * constructor is private, outside code gets objects only through dispatch, the default or a
 * builder. forNumber is where a stored number becomes an enum constant.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.EnumLite;
import com.google.android.libraries.navigation.internal.core.EnumVerifier;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;

public final class ChargingRecommendation extends
        ProtoMessage<ChargingRecommendation, ChargingRecommendation.Builder> implements
        MessageLiteOrBuilder {
    private static volatile Parser<ChargingRecommendation> PARSER;

    /**
     * Declared above the static block, so Java's top-to-bottom static initialization has already
     * set it when the block registers it; moving it below the block would register null.
     */
    public static final ChargingRecommendation DEFAULT_INSTANCE = new ChargingRecommendation();

    public int bitField0;

    public int duration;

    public int recommendation;

    static {
        ProtoMessage.registerDefaultInstance(ChargingRecommendation.class,
                ChargingRecommendation.DEFAULT_INSTANCE);
    }

    private ChargingRecommendation() {
    }

    // Runtime requests by (method - 1): 0/1 get/set the cached state, 2 message info,
    // 3 new instance, 4 new builder, 5 default instance, 6 parser.
    @Override
    protected final Object dispatch(final int method, final Object arg0) {
        // Subtracting one maps request codes 1 to 7 onto cases 0 to 6; for example code 7 lands on
        // case 6 and returns the parser, while code 0 or 8 falls to default and throws.
        switch (method - 1) {
        case 0:
            // No initialization state is kept for this type: the answer is fixed at 1, and the set
            // request in case 1 is dropped.
            return (byte) 1;

        case 1:
            return null;

        case 2: {
            final Object[] objects = { "", "", "",
                    ChargingRecommendationType.getVerifier() };
            return ProtoMessage.newMessageInfo(
                    DEFAULT_INSTANCE, "", objects);
        }

        case 3:
            return new ChargingRecommendation();

        case 4:
            return new Builder();

        case 5:
            return DEFAULT_INSTANCE;

        case 6: {
            // Double-checked locking: the volatile read skips the lock once a parser exists, and
            // the second read under the lock stops two threads that both saw null from each
            // creating and publishing its own parser.
            Parser<ChargingRecommendation> parser = PARSER;
            if (parser == null) {
                synchronized (ChargingRecommendation.class) {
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
            ProtoMessage.MessageLiteBuilder<ChargingRecommendation, Builder>
            implements MessageLiteOrBuilder {
        Builder() {
            super(
                    ChargingRecommendation.DEFAULT_INSTANCE);
        }
    }

    public enum ChargingRecommendationType implements EnumLite {
        UNKNOWN_TYPE(0),
        CHARGING_RECOMMENDED(1),
        CHARGING_NOT_RECOMMENDED(2),
        CHARGING_RECOMMENDED_UNKNOWN_TIME(3);

        private final int value;

        private ChargingRecommendationType(final int value) {
            this.value = value;
        }

        public static EnumVerifier getVerifier() {
            return ChargingRecommendationTypeVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            return value;
        }

        @Override
        public final String toString() {
            return "<" + ChargingRecommendationType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + value
                    + " name=" + name() + '>';
        }

        /**
         * Unlisted numbers such as 4 or -1 return null instead of throwing, so callers must check
         * for null before using the result.
         */
        public static ChargingRecommendationType forNumber(final int value) {
            switch (value) {
              case 0: return UNKNOWN_TYPE;
              case 1: return CHARGING_RECOMMENDED;
              case 2: return CHARGING_NOT_RECOMMENDED;
              case 3: return CHARGING_RECOMMENDED_UNKNOWN_TIME;
              default: return null;
            }
        }
    }
}
