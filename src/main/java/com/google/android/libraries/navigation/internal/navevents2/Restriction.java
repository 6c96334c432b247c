/*
 * Defines a restriction message with an int limit, three fields of other object types, six boolean
 * flags and two repeated lists, one of PlateRule and one of CityRule. PlateRule and CityRule each
 * carry one int, which their enums PlateType and City give names to; the Label enum maps 0 and 1.
 * Each of the three message classes builds and registers its default instance in a static
 * initializer. Builder changes the rule and item lists only after ensureRulesMutable or
 * ensureItemsMutable swaps out a list that reports it is not modifiable.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.EnumLite;
import com.google.android.libraries.navigation.internal.core.EnumVerifier;
import com.google.android.libraries.navigation.internal.core.Lists;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.core.RepeatedList;
import com.google.android.libraries.navigation.internal.transit.VehicleInfo;

public final class Restriction extends ProtoMessage<Restriction, Restriction.Builder> implements MessageLiteOrBuilder {
    public static final Restriction DEFAULT_INSTANCE;
    public int bitField;
    public int limit;
    public RoadSegmentElevation schedule;
    public TrafficReportSettings window;
    public VehicleInfo location;
    public boolean exempt;
    public boolean active;
    public boolean restricted;
    public boolean daysOnly;
    public boolean allowed;
    public boolean enforced;
    public RepeatedList<PlateRule> rules;
    public RepeatedList<CityRule> items;
    private static volatile Parser<Restriction> PARSER = null;

    /**
     * enforced is the only flag that starts true. The other five booleans stay false, limit stays
     * 0 and the three object fields stay null, as Java sets them. Both lists begin as the shared
     * Lists.EMPTY_LIST, which is why Builder's add and remove methods call the matching ensure
     * method before they change a list.
     */
    private Restriction() {
        this.enforced = true;
        this.rules = (RepeatedList<PlateRule>) (RepeatedList) Lists.EMPTY_LIST;
        this.items = (RepeatedList<CityRule>) (RepeatedList) Lists.EMPTY_LIST;
    }

    public enum Label implements com.google.android.libraries.navigation.internal.core.EnumLite {
        LABEL_UNKNOWN(0),
        LABEL_ALL(1);

        public final int number;

        Label(int value) {
            this.number = value;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }

        public static EnumVerifier verifier() {
            return LabelVerifier.INSTANCE;
        }

        @Override
        public final String toString() {
            // For LABEL_ALL this gives the class name, '@' and a hex identity hash, then number=1
            // name=LABEL_ALL, inside angle brackets.
            return "<" + Label.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + '>';
        }

        /**
         * Returns null for any number other than 0 or 1, and LabelVerifier turns that null into
         * false.
         */
        public static Label forNumber(int value) {
            switch (value) {
                case 0: return LABEL_UNKNOWN;
                case 1: return LABEL_ALL;
                default:
                    return null;
            }
        }
    }

    /**
     * Holds one plate type as a raw int, so it can carry numbers that have no PlateType constant.
     * Its message info links in PlateTypeVerifier through PlateType.verifier().
     */
    public static final class PlateRule extends ProtoMessage<PlateRule, PlateRule.Builder> implements MessageLiteOrBuilder {
        public static final PlateRule DEFAULT_INSTANCE;
        public int bitField;
        public int plateType;
        private static volatile Parser<PlateRule> PARSER = null;

        /**
         * Nothing is set here, so plateType and bitField start at 0, and forNumber reads a
         * plateType of 0 as UNKNOWN_LICENSE_PLATE_TYPE.
         */
        private PlateRule() {}

        public static final class Builder extends ProtoMessage.MessageLiteBuilder<PlateRule, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(PlateRule.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(int method, Object arg) {
            // Dispatches like the outer message: the code minus one picks the case, and only codes
            // 1 through 7 are handled.
            switch (method - 1) {
                case 0:
                    return Byte.valueOf((byte) 1);
                case 1:
                    return null;
                case 2: {
                    Object[] objects = new Object[]{"", "", PlateType.verifier()};
                    return ProtoMessage.newMessageInfo(PlateRule.DEFAULT_INSTANCE, "", objects);
                }
                case 3:
                    return new PlateRule();

                case 4:
                    return new Builder();

                case 5:
                    return DEFAULT_INSTANCE;

                case 6: {
                    // Double-checked locking on PlateRule.class. Because the volatile field is
                    // read into a local, calls made after the parser exists take no lock.
                    Parser<PlateRule> parser = PARSER;
                    if (parser == null) {
                        synchronized (PlateRule.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ProtoMessage.LazyParser<>(DEFAULT_INSTANCE);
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

        public enum PlateType implements EnumLite {
            UNKNOWN_LICENSE_PLATE_TYPE(0),
            UNSET(1),
            JAKARTA_ODD(2),
            JAKARTA_EVEN(3),
            SAO_PAULO_RODIZIO_1_2(4),
            SAO_PAULO_RODIZIO_3_4(5),
            SAO_PAULO_RODIZIO_5_6(6),
            SAO_PAULO_RODIZIO_7_8(7),
            SAO_PAULO_RODIZIO_9_0(8),
            MANILA_NUMBER_CODING_1_2(9),
            MANILA_NUMBER_CODING_3_4(10),
            MANILA_NUMBER_CODING_5_6(11),
            MANILA_NUMBER_CODING_7_8(12),
            MANILA_NUMBER_CODING_9_0(13),
            SANTIAGO_SELLO_VERDE_0_1(14),
            SANTIAGO_SELLO_VERDE_2_3(15),
            SANTIAGO_SELLO_VERDE_4_5(16),
            SANTIAGO_SELLO_VERDE_6_7(17),
            SANTIAGO_SELLO_VERDE_8_9(18);

            public final int number;
            PlateType(int number) {
                this.number = number;
            }

            @Override
            public final int getNumber() {
                return this.number;
            }

            public static EnumVerifier verifier() {
                return PlateTypeVerifier.INSTANCE;
            }

            @Override
            public final String toString() {
                return "<" + PlateType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + '>';
            }

            /**
             * Covers the unbroken range 0 through 18; any other number, such as 19 or -1, returns
             * null, and PlateTypeVerifier rejects it.
             */
            public static PlateType forNumber(int number) {
                switch (number) {
                    case 0: return UNKNOWN_LICENSE_PLATE_TYPE;
                    case 1: return UNSET;
                    case 2: return JAKARTA_ODD;
                    case 3: return JAKARTA_EVEN;
                    case 4: return SAO_PAULO_RODIZIO_1_2;
                    case 5: return SAO_PAULO_RODIZIO_3_4;
                    case 6: return SAO_PAULO_RODIZIO_5_6;
                    case 7: return SAO_PAULO_RODIZIO_7_8;
                    case 8: return SAO_PAULO_RODIZIO_9_0;
                    case 9: return MANILA_NUMBER_CODING_1_2;
                    case 10: return MANILA_NUMBER_CODING_3_4;
                    case 11: return MANILA_NUMBER_CODING_5_6;
                    case 12: return MANILA_NUMBER_CODING_7_8;
                    case 13: return MANILA_NUMBER_CODING_9_0;
                    case 14: return SANTIAGO_SELLO_VERDE_0_1;
                    case 15: return SANTIAGO_SELLO_VERDE_2_3;
                    case 16: return SANTIAGO_SELLO_VERDE_4_5;
                    case 17: return SANTIAGO_SELLO_VERDE_6_7;
                    case 18: return SANTIAGO_SELLO_VERDE_8_9;

                    default:
                        return null;
                }
            }
        }

        static {
            // DEFAULT_INSTANCE is assigned before it is registered. A Builder's constructor reads
            // it, and that read makes this initializer run first.
            DEFAULT_INSTANCE = new PlateRule();
            ProtoMessage.registerDefaultInstance(PlateRule.class, DEFAULT_INSTANCE);
        }
    }

    /**
     * Holds one city code as a raw int; City maps 0 through 4 to constants.
     */
    public static final class CityRule extends ProtoMessage<CityRule, CityRule.Builder> implements MessageLiteOrBuilder {
        public static final CityRule DEFAULT_INSTANCE;
        public int bitField;
        public int cityCode;
        private static volatile Parser<CityRule> PARSER = null;

        /**
         * cityCode starts at 0, which City.forNumber maps to UNKNOWN_LICENSE_PLATE_CITY.
         */
        private CityRule() {}

        public static final class Builder extends ProtoMessage.MessageLiteBuilder<CityRule, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(CityRule.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return Byte.valueOf((byte) 1);
                case 1:
                    return null;
                case 2: {
                    Object[] objects = new Object[] { "", "", City.verifier()};
                    return ProtoMessage.newMessageInfo(CityRule.DEFAULT_INSTANCE, "", objects);
                }
                case 3:
                    return new CityRule();

                case 4:
                    return new Builder();

                case 5:
                    return DEFAULT_INSTANCE;

                case 6: {
                    Parser<CityRule> parser = PARSER;
                    if (parser == null) {
                        synchronized (CityRule.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ProtoMessage.LazyParser<>(DEFAULT_INSTANCE);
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

        public enum City implements EnumLite {
            UNKNOWN_LICENSE_PLATE_CITY(0),
            JAKARTA_ODD_EVEN(1),
            SAO_PAULO_RODIZIO(2),
            MANILA_NUMBER_CODING(3),
            SANTIAGO_SELLO_VERDE(4);

            public final int number;
            City(int number) {
                this.number = number;
            }

            @Override
            public final int getNumber() {
                return this.number;
            }

            public static EnumVerifier verifier() {
                return RoadSegmentTypeVerifier.INSTANCE;
            }

            @Override
            public final String toString() {
                return "<" + City.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + '>';
            }

            /**
             * Returns null outside 0 through 4, for example for 5 or -1.
             */
            public static City forNumber(int number) {
                switch (number) {
                    case 0:
                        return UNKNOWN_LICENSE_PLATE_CITY;
                    case 1:
                        return JAKARTA_ODD_EVEN;
                    case 2:
                        return SAO_PAULO_RODIZIO;
                    case 3:
                        return MANILA_NUMBER_CODING;
                    case 4:
                        return SANTIAGO_SELLO_VERDE;
                    default:
                        return null;
                }
            }
        }

        static {
            DEFAULT_INSTANCE = new CityRule();
            ProtoMessage.registerDefaultInstance(CityRule.class, DEFAULT_INSTANCE);
        }
    }

    /**
     * Calls ProtoMessage.mutableCopy only when the current list reports it is not modifiable. A
     * list that was already made mutable is kept, so later edits skip the copy, while a shared
     * list such as the constructor's Lists.EMPTY_LIST is swapped out before its first edit.
     */
    final void ensureRulesMutable() {
        RepeatedList<PlateRule> tmp = this.rules;
        if (!tmp.isModifiable()) this.rules = ProtoMessage.mutableCopy(tmp);
    }

    /**
     * Same rule for items: a list is copied only when it reports it is not modifiable, and always
     * before addItem changes it.
     */
    final void ensureItemsMutable() {
        RepeatedList<CityRule> tmp = this.items;
        if (!tmp.isModifiable()) this.items = ProtoMessage.mutableCopy(tmp);
    }

    /**
     * Wraps a Restriction held in instance. Each editing method takes the same steps in the same
     * order: copyOnWrite if isBuilt is set, clear isBuilt, make the target list mutable, then
     * change it.
     */
    public static final class Builder extends ProtoMessage.MessageLiteBuilder<Restriction, Builder> implements MessageLiteOrBuilder {

        Builder() {
            super(Restriction.DEFAULT_INSTANCE);
        }

        /**
         * Reads the current instance directly, with no copy step, so it sees edits made earlier on
         * this builder.
         */
        public final PlateRule getRule(int index) {
            return ((Restriction) this.instance).rules.get(index);
        }

        public final Builder removeRule(int index) {
            // copyOnWrite runs only while isBuilt is set, and the flag is cleared right after. A
            // run of edits therefore calls it at most once until isBuilt is set again.
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            // this.instance is read only after the copyOnWrite step, so the edit lands on whatever
            // instance that step leaves.
            Restriction instance = (Restriction) this.instance;
            instance.ensureRulesMutable();
            instance.rules.remove(index);
            return this;
        }

        public final Builder addRule(PlateRule value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            Restriction instance = (Restriction) this.instance;
            // Calling getClass() on null throws NullPointerException, so a null rule fails before
            // the list is copied or changed.
            value.getClass();
            instance.ensureRulesMutable();
            instance.rules.add(value);
            return this;
        }

        public final Builder addItem(CityRule value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }

            Restriction instance = (Restriction) this.instance;
            // Same null check as addRule: a null CityRule throws before ensureItemsMutable runs.
            value.getClass();
            instance.ensureItemsMutable();
            instance.items.add(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Codes 1 through 7 map to cases 0 through 6. Code 1 yields the byte 1, 2 yields null, 3
        // builds message info, 4 a new Restriction, 5 a new Builder, 6 the default instance and 7
        // the shared parser.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2: {
                // Besides strings, the array carries PlateRule.class and CityRule.class, the
                // element types of the rules and items lists, and the Label verifier.
                Object[] objects =
                        new Object[]{
                                "", "", "", "", "", "",
                                "", PlateRule.class, "", "", Label.verifier(),
                                "", "", "", "", Restriction.CityRule.class
                        };
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new Restriction();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking on Restriction.class: racing first callers all get the
                // one LazyParser stored in the volatile PARSER.
                Parser<Restriction> parser = PARSER;
                if (parser == null) {
                    synchronized (Restriction.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoMessage.LazyParser<>(DEFAULT_INSTANCE);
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

    static {
        // Built with enforced true and both lists shared, then registered. Builder's constructor
        // reads this instance, so every new Builder starts from it.
        DEFAULT_INSTANCE = new Restriction();
        ProtoMessage.registerDefaultInstance(Restriction.class, DEFAULT_INSTANCE);
    }
}
