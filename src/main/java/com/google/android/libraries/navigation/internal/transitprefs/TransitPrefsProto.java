/*
 * Defines four message classes on the at base: Preferences, holding a VehicleList and a Toggle;
 * VehicleEntry, pairing an int type with an untyped value; VehicleList, a repeated field of
 * VehicleEntry; and Toggle, a boolean that starts true. Each class builds one default instance
 * during class initialization, registers it through at.a and seeds its Builder from it. The
 * runtime drives each class through a(int, Object), which maps operation codes 1 to 7 to fixed
 * answers, including a lazily created parser that is shared across threads. Callers such as
 * TransitVehicleFilters read the public fields directly.
 */
package com.google.android.libraries.navigation.internal.transitprefs;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;
import com.google.android.libraries.navigation.internal.transit.TransitVehicleType;

public final class TransitPrefsProto {

    /**
     * Fields are public and read directly by callers rather than through accessors.
     */
    public static final class Preferences extends at<Preferences, Preferences.Builder> implements ci {
        public int bitField;
        public VehicleList vehicleList;
        public Toggle toggle;
        private static volatile cp<Preferences> PARSER;
        public static final Preferences DEFAULT_INSTANCE;
        static {
            // The instance is registered with at.a as part of class initialization, so it exists
            // before any Builder constructor passes DEFAULT_INSTANCE to its superclass.
            Preferences defaultInstance = new Preferences();
            DEFAULT_INSTANCE = defaultInstance;
            at.a(Preferences.class, defaultInstance);
        }

        /**
         * Private, so new instances come only from class initialization and operation code 4 of a.
         */
        private Preferences() {}

        // Answers the message runtime's operation codes.
        @Override
        protected final Object a(int method, Object arg) {
            // Subtracting one maps codes 1 to 7 onto cases 0 to 6; for example, code 7 lands in
            // case 6 and returns the parser.
            switch (method - 1) {
                case 0:
                    // Code 1 always answers the byte 1, whatever arg holds.
                    return (byte) 1;
                case 1:
                    // Code 2 ignores arg and returns null.
                    return null;
                case 2: {
                    // Code 3 hands the default instance, a string and an object array to the
                    // inherited three-argument a and returns its result.
                    Object[] objArr = {"", "", ""};
                    return a(DEFAULT_INSTANCE, "", objArr);
                }
                case 3:
                    // Code 4 gives a new, empty instance, separate from DEFAULT_INSTANCE.
                    return new Preferences();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6: {
                    // PARSER is volatile and checked again under the class lock, so concurrent
                    // first calls create exactly one at.a parser, and later calls return it
                    // without locking.
                    cp<Preferences> parser = PARSER;
                    if (parser == null) {
                        synchronized (Preferences.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<Preferences>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    // Any code below 1 or above 7, such as 0 or 8, ends here.
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * The constructor is package-private; outside code gets a Builder through operation code
         * 5.
         */
        public static final class Builder extends at.b<Preferences, Builder> implements ci {
            Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        /**
         * The meaning of value depends on type: TransitVehicleFilters casts value to Integer only
         * when type is 1.
         */
        public static final class VehicleEntry extends at<VehicleEntry, VehicleEntry.Builder> implements ci {
            public int bitField;
            public int type;
            /**
             * Not set by the constructor, so a freshly made VehicleEntry holds null here.
             */
            public Object value;
            private static volatile cp<VehicleEntry> PARSER;
            public static final VehicleEntry DEFAULT_INSTANCE;
            static {
                VehicleEntry defaultInstance = new VehicleEntry();
                DEFAULT_INSTANCE = defaultInstance;
                at.a(VehicleEntry.class, defaultInstance);
            }

            private VehicleEntry() {}

            @Override
            protected final Object a(int method, Object arg) {
                switch (method - 1) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2: {
                        // Unlike the Preferences array, this one also carries
                        // TransitVehicleType.verifier().
                        Object[] objArr = {"", "", "", TransitVehicleType.verifier()};
                        return a(DEFAULT_INSTANCE, "", objArr);
                    }
                    case 3:
                        return new VehicleEntry();
                    case 4:
                        return new Builder();
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6: {
                        cp<VehicleEntry> parser = PARSER;
                        if (parser == null) {
                            synchronized (VehicleEntry.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new at.a<VehicleEntry>(DEFAULT_INSTANCE);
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

            public static final class Builder extends at.b<VehicleEntry, Builder> implements ci {
                Builder() {
                    super(DEFAULT_INSTANCE);
                }
            }
        }

        public static final class VehicleList extends at<VehicleList, VehicleList.Builder> implements ci {
            /**
             * Filled by the constructor, so vehicles is never null in a fresh instance; callers
             * iterate it directly.
             */
            public bj<VehicleEntry> vehicles;
            private static volatile cp<VehicleList> PARSER;
            public static final VehicleList DEFAULT_INSTANCE;
            static {
                VehicleList defaultInstance = new VehicleList();
                DEFAULT_INSTANCE = defaultInstance;
                at.a(VehicleList.class, defaultInstance);
            }

            private VehicleList() {
                // Every new VehicleList starts with the same ct.b object, cast through the raw bj
                // type because ct.b is not declared for VehicleEntry.
                this.vehicles = (bj<VehicleEntry>) (bj) ct.b;
            }

            @Override
            protected final Object a(int method, Object arg) {
                switch (method - 1) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2: {
                        // The array includes VehicleEntry.class, giving the runtime the element
                        // type of the repeated vehicles field.
                        Object[] objArr = {"", VehicleEntry.class};
                        return a(DEFAULT_INSTANCE, "", objArr);
                    }
                    case 3:
                        return new VehicleList();
                    case 4:
                        return new Builder();
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6: {
                        cp<VehicleList> parser = PARSER;
                        if (parser == null) {
                            synchronized (VehicleList.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new at.a<VehicleList>(DEFAULT_INSTANCE);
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

            public static final class Builder extends at.b<VehicleList, Builder> implements ci {
                Builder() {
                    super(DEFAULT_INSTANCE);
                }
            }
        }

        public static final class Toggle extends at<Toggle, Toggle.Builder> implements ci {
            public int bitField;
            /**
             * Defaults to true through the constructor, unlike Java's default of false for a
             * boolean.
             */
            public boolean enabled;
            private static volatile cp<Toggle> PARSER;
            public static final Toggle DEFAULT_INSTANCE;
            static {
                Toggle defaultInstance = new Toggle();
                DEFAULT_INSTANCE = defaultInstance;
                at.a(Toggle.class, defaultInstance);
            }

            private Toggle() {
                // DEFAULT_INSTANCE is built by this constructor too, so the shared default Toggle
                // also reports enabled as true.
                this.enabled = true;
            }

            @Override
            protected final Object a(int method, Object arg) {
                switch (method - 1) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2: {
                        // Two entries here, one fewer than the Preferences array.
                        Object[] objArr = {"", ""};
                        return a(DEFAULT_INSTANCE, "", objArr);
                    }
                    case 3:
                        return new Toggle();
                    case 4:
                        return new Builder();
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6: {
                        cp<Toggle> parser = PARSER;
                        if (parser == null) {
                            synchronized (Toggle.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    // Same double-checked creation as in the other classes, locked
                                    // on Toggle.class so it never waits on the other classes'
                                    // locks.
                                    parser = new at.a<Toggle>(DEFAULT_INSTANCE);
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

            /**
             * Seeded from Toggle.DEFAULT_INSTANCE, so a new builder starts with enabled set to
             * true.
             */
            public static final class Builder extends at.b<Toggle, Builder> implements ci {
                Builder() {
                    super(DEFAULT_INSTANCE);
                }
            }
        }
    }
}
