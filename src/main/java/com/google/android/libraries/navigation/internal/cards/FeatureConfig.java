/*
 * Defines an extendable ProtoMessage holding a repeated list of PlaceQuery messages in features_,
 * two ints mode_ and singleFeature_, and bitField0_. Two nested enums, Feature and Mode, map wire
 * numbers to constants through forNumber. FeatureVerifier and ModeVerifier wrap those lookups, and
 * case 2 of dynamicMethod places both verifiers in the array it passes to newMessageInfo. The
 * Builder's addAllFeatures runs the copy-on-write check, makes features_ modifiable through
 * ensureFeaturesIsMutable, and then appends. Unlike most messages in this package, this one keeps
 * a memoized byte that dynamicMethod reads in case 0 and writes in case 1.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.AbstractMessage;
import com.google.android.libraries.navigation.internal.core.EnumLite;
import com.google.android.libraries.navigation.internal.core.EnumVerifier;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.core.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.core.ProtobufList;
import com.google.android.libraries.navigation.internal.navevents2.PlaceQuery;

public final class FeatureConfig extends com.google.android.libraries.navigation.internal.core.ProtoMessage.ExtendableMessage<FeatureConfig, FeatureConfig.Builder> implements ProtoMessage.ExtendableMessageOrBuilder<FeatureConfig, FeatureConfig.Builder> {
    public static final FeatureConfig DEFAULT_INSTANCE = new FeatureConfig();
    private static volatile Parser<FeatureConfig> PARSER;
    public int bitField0_;
    /**
     * Starts as the shared ProtobufArrayList.EMPTY_LIST, cast through the raw ProtobufList type to
     * fit the PlaceQuery element type. It has to pass through ensureFeaturesIsMutable before
     * anything is added.
     */
    public ProtobufList<PlaceQuery> features_ = (ProtobufList<PlaceQuery>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    public int mode_;
    /**
     * Starts at 2, a value case 1 of dynamicMethod never stores because it writes only 0 or 1. A 2
     * read back by case 0 therefore means case 1 has not yet run on this instance.
     */
    private byte memoizedIsInitialized = (byte) 2;
    public int singleFeature_;

    public enum Feature implements EnumLite {
        UNKNOWN_FEATURE(0),
        IN_APP_NOTIFICATIONS(1),
        SMART_DRIVE(2),
        TRAFFIC_HUB(3),
        BASEMAP_TRAFFIC(4),
        CAR_OVERVIEW_CARDS(5),
        WEAR_MAPS(6);
        
        /**
         * Wire number returned by getNumber. For Feature it happens to equal the ordinal because
         * the constants are declared in number order, but Mode below shows that must not be relied
         * on.
         */
        public final int value;

        private Feature(int i) {
            this.value = i;
        }

        public static EnumVerifier internalGetVerifier() {
            return FeatureVerifier.INSTANCE;
        }

        /**
         * Returns null for any number outside 0 to 6, for example forNumber(7) or forNumber(-1).
         * FeatureVerifier turns that null into an out-of-range answer.
         */
        public static Feature forNumber(int i) {
            if (i == 0) {
                return UNKNOWN_FEATURE;
            }
            if (i == 1) {
                return IN_APP_NOTIFICATIONS;
            }
            if (i == 2) {
                return SMART_DRIVE;
            }
            if (i == 3) {
                return TRAFFIC_HUB;
            }
            if (i == 4) {
                return BASEMAP_TRAFFIC;
            }
            if (i == 5) {
                return CAR_OVERVIEW_CARDS;
            }
            if (i != 6) {
                return null;
            }
            return WEAR_MAPS;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * Produces text such as <...Feature@1b6d3586 number=2 name=SMART_DRIVE>, with the identity
         * hash in hex, rather than the bare name() that the default enum toString gives.
         */
        public final String toString() {
            String name = getClass().getName();
            int identityHashCode = System.identityHashCode(this);
            String name2 = name();
            // The 36 covers the fixed characters "<", "@", " number=", " name=" and ">" (17 in
            // all), up to 8 hex digits, and up to 11 characters for the int, as in -2147483648. It
            // is only an initial capacity, and StringBuilder grows if the text runs longer.
            StringBuilder length = new StringBuilder(name.length() + 36 + name2.length());
            length.append("<");
            length.append(name);
            length.append('@');
            length.append(Integer.toHexString(identityHashCode));
            length.append(" number=");
            length.append(this.value);
            length.append(" name=");
            length.append(name2);
            length.append('>');
            return length.toString();
        }
    }

    /**
     * Declaration order differs from number order: ASSISTANT_MOBILE_ZERO_STATE (7) and
     * TRANSPORTATION_TAB_DESTINATIONS (8) sit before the constants numbered 4 to 6. As a result
     * ordinal() and getNumber() disagree, and callers must use value.
     */
    public enum Mode implements EnumLite {
        UNKNOWN_MODE(0),
        PLANNING(1),
        MOVING(2),
        CAR_OVERVIEW(3),
        ASSISTANT_MOBILE_ZERO_STATE(7),
        TRANSPORTATION_TAB_DESTINATIONS(8),
        TYPICAL_COMMUTE_ONLY(4),
        TYPICAL_COMMUTE_OR_EVENTS(5),
        HOME_WORK_CALENDAR_ONLY(6);
        
        public final int value;

        private Mode(int i) {
            this.value = i;
        }

        public static EnumVerifier internalGetVerifier() {
            return ModeVerifier.INSTANCE;
        }

        /**
         * Tests numbers in ascending order, not declaration order. forNumber(4) yields
         * TYPICAL_COMMUTE_ONLY even though it is the seventh constant declared, and anything
         * outside 0 to 8 yields null.
         */
        public static Mode forNumber(int i) {
            if (i == 0) {
                return UNKNOWN_MODE;
            }
            if (i == 1) {
                return PLANNING;
            }
            if (i == 2) {
                return MOVING;
            }
            if (i == 3) {
                return CAR_OVERVIEW;
            }
            if (i == 4) {
                return TYPICAL_COMMUTE_ONLY;
            }
            if (i == 5) {
                return TYPICAL_COMMUTE_OR_EVENTS;
            }
            if (i == 6) {
                return HOME_WORK_CALENDAR_ONLY;
            }
            if (i == 7) {
                return ASSISTANT_MOBILE_ZERO_STATE;
            }
            if (i != 8) {
                return null;
            }
            return TRANSPORTATION_TAB_DESTINATIONS;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * Same format and the same 36-character allowance as Feature.toString.
         */
        public final String toString() {
            String name = getClass().getName();
            int identityHashCode = System.identityHashCode(this);
            String name2 = name();
            StringBuilder length = new StringBuilder(name.length() + 36 + name2.length());
            length.append("<");
            length.append(name);
            length.append('@');
            length.append(Integer.toHexString(identityHashCode));
            length.append(" number=");
            length.append(this.value);
            length.append(" name=");
            length.append(name2);
            length.append('>');
            return length.toString();
        }
    }

    public static final class Builder extends com.google.android.libraries.navigation.internal.core.ProtoMessage.MessageBuilder<FeatureConfig, Builder> implements ProtoMessage.ExtendableMessageOrBuilder<FeatureConfig, Builder> {
        Builder() {
            super(FeatureConfig.DEFAULT_INSTANCE);
        }

        /**
         * instance is read only after the isBuilt check, so the cast below picks up whatever
         * copyOnWrite left in place. Only then is the list made modifiable and extended.
         */
        public final Builder addAllFeatures(Iterable<? extends PlaceQuery> values) {
            if (isBuilt) {
                copyOnWrite();
                // Cleared so that further calls on this builder skip the copy until isBuilt is set
                // again.
                isBuilt = false;
            }
            FeatureConfig messagetype = (FeatureConfig) instance;
            messagetype.ensureFeaturesIsMutable();
            AbstractMessage.addAll(values, messagetype.features_);
            // Returns the same builder so that calls can be chained.
            return this;
        }
    }

    static {
        ProtoMessage.registerDefaultInstance(FeatureConfig.class, DEFAULT_INSTANCE);
    }

    private FeatureConfig() {
    }

    // Replaces the shared immutable list with a modifiable copy before it is changed.
    final void ensureFeaturesIsMutable() {
        ProtobufList<PlaceQuery> list = features_;
        // A list that already reports itself modifiable is kept as is, so a run of adds copies at
        // most once per unmodifiable list.
        if (!list.isModifiable()) {
            features_ = ProtoMessage.mutableCopy(list);
        }
    }

    @Override
    protected final Object dynamicMethod(int which, Object arg1) {
        switch (which - 1) {
            case 0:
                return Byte.valueOf(memoizedIsInitialized);
            case 1:
                // Stores 1 for any non-null argument and 0 for null. The argument's contents are
                // not examined, and each call overwrites the previous value.
                memoizedIsInitialized = (byte) (arg1 != null ? 1 : 0);
                return null;
            case 2:
                // Seven entries. The Mode and Feature verifiers, and PlaceQuery.class (which
                // matches the element type of features_), are passed alongside the strings to
                // newMessageInfo.
                Object[] objects = {"", "", Mode.internalGetVerifier(), "", Feature.internalGetVerifier(), "", PlaceQuery.class};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new FeatureConfig();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser _parser = PARSER;
                if (_parser != null) {
                    return _parser;
                }
                // Re-checks PARSER under the class lock so that two threads that both saw null
                // create only one LazyParser between them.
                synchronized (FeatureConfig.class) {
                    _parser = PARSER;
                    if (_parser == null) {
                        _parser = new com.google.android.libraries.navigation.internal.core.ProtoMessage.LazyParser(DEFAULT_INSTANCE);
                        PARSER = _parser;
                    }
                }
                return _parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
