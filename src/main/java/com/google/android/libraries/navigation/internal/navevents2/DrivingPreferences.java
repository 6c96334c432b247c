/*
 * Defines DrivingPreferences, a message of two booleans, an int, a String label and a nested
 * Toggles message, together with Toggles itself, which holds an int and three booleans. Each type
 * has a private constructor and a default instance created by its static field initializer and
 * then passed to at.a in a static block. Each also has an a(int, Object) method that answers
 * numbered requests the same way as the other message types in this package.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class DrivingPreferences extends at<DrivingPreferences, DrivingPreferences.Builder> implements ci {
    private static volatile cp<DrivingPreferences> parser;
    public boolean active_;
    public boolean enabled_;
    public int flags_1_;
    public Toggles toggles_;
    /**
     * Static initializers run in source order, so this instance exists before the static block
     * further down passes it to at.a. Moving that block above this line would hand at.a a null.
     */
    public static final DrivingPreferences defaultInstance = new DrivingPreferences();
    /**
     * Every instance, the default one included, starts with a non-null label.
     */
    public String label_ = "";

    private DrivingPreferences() {
    }

    public static final class Builder extends at.b<DrivingPreferences, DrivingPreferences.Builder> implements ci {
        Builder() {
            super(DrivingPreferences.defaultInstance);
        }
    }

    static {
        at.a(DrivingPreferences.class, defaultInstance);
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Codes 1 and 2 ignore obj here: with no memoized flag, 1 always answers 1 and 2 returns
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", "", "", ""};
                return at.a(defaultInstance, "", objArr);
            case 3:
                return new DrivingPreferences();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // The lock is taken only while parser is still null, so later calls return the
                // cached parser without synchronizing.
                cp<DrivingPreferences> parser2 = parser;
                if (parser2 == null) {
                    synchronized (DrivingPreferences.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new at.a<>(defaultInstance);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Toggles extends at<Toggles, Toggles.Builder> implements ci {
        private static volatile cp<Toggles> parser;
        /**
         * Declared before the static block below for the same ordering reason as
         * DrivingPreferences.defaultInstance.
         */
        public static final Toggles defaultInstance = new Toggles();
        public int flags_1_;
        public boolean sound_;
        public boolean vibration_;
        public boolean voice_;

        private Toggles() {
        }

        public static final class Builder extends at.b<Toggles, Toggles.Builder> implements ci {
            Builder() {
                super(Toggles.defaultInstance);
            }
        }

        static {
            at.a(Toggles.class, defaultInstance);
        }

        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objArr = {"", "", "", ""};
                    return at.a(defaultInstance, "", objArr);
                case 3:
                    return new Toggles();
                case 4:
                    return new Builder();
                case 5:
                    return defaultInstance;
                case 6:
                    cp<Toggles> parser2 = parser;
                    if (parser2 == null) {
                        synchronized (Toggles.class) {
                            parser2 = parser;
                            if (parser2 == null) {
                                parser2 = new at.a<>(defaultInstance);
                                parser = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }
}
