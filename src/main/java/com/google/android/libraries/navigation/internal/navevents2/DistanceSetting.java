/*
 * Holds a distance with its unit code and a bit field, and defines the DistanceUnit codes that
 * unit can take. Instances, builders, the shared default instance, a lazily built parser and a
 * DistanceUnit verifier are all handed out through the integer-selected dispatch method. The
 * static initializer sets DEFAULT_INSTANCE before registering it, and Builder passes that same
 * instance to its superclass.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class DistanceSetting extends at<DistanceSetting, DistanceSetting.Builder> implements ci {
    public static final DistanceSetting DEFAULT_INSTANCE;
    private static volatile cp<DistanceSetting> PARSER;
    public int bitField0;
    public int distance;
    /**
     * Starts at 2, which DistanceUnit.forNumber maps to REGIONAL, not to the first declared
     * constant KILOMETERS.
     */
    public int unit = 2;

    private DistanceSetting() {
    }

    public static final class Builder extends at.b<DistanceSetting, Builder> implements ci {
        Builder() {
            super(DistanceSetting.DEFAULT_INSTANCE);
        }
    }

    /**
     * Declaration order differs from numbering: MILES_YARDS (3) comes before REGIONAL (2), so
     * ordinal() of REGIONAL is 3 while its number is 2; convert with number or forNumber and not
     * with ordinal().
     */
    public static enum DistanceUnit implements bb {
        KILOMETERS(0),
        MILES(1),
        MILES_YARDS(3),
        REGIONAL(2);
        
        public final int number;

        private DistanceUnit(int i) {
            this.number = i;
        }

        public final String toString() {
            return "<" + DistanceUnit.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
        }

        public final int a() {
            return this.number;
        }

        /**
         * Looks up by number, so declaration order does not matter; codes outside 0 to 3, such as
         * 4, return null.
         */
        public static DistanceUnit forNumber(int i) {
            switch (i) {
                case 0:
                    return KILOMETERS;
                case 1:
                    return MILES;
                case 2:
                    return REGIONAL;
                case 3:
                    return MILES_YARDS;
                default:
                    return null;
            }
        }

        private static final class DistanceUnitVerifier implements bd {

            public static final bd INSTANCE = new DistanceUnitVerifier();

            private DistanceUnitVerifier() {
            }

            public final boolean a(int i) {
                return DistanceUnit.forNumber(i) != null;
            }
        }

        public static bd internalGetVerifier() {
            return DistanceUnitVerifier.INSTANCE;
        }
    }

    // Generated message dispatch; the index selects the requested operation.
    @Override
    protected final Object a(int i, Object obj) {
        // The selector is shifted by one, so a(7, x) lands in case 6 and returns the parser, and
        // any selector outside 1 to 7 throws. Cases 0 and 1 ignore obj: this message always
        // reports 1 and stores nothing.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", DistanceUnit.internalGetVerifier()});
            case 3:
                return new DistanceSetting();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the second read inside the lock stops two threads from each building a parser.
                cp<DistanceSetting> parser = PARSER;
                if (parser == null) {
                    synchronized (DistanceSetting.class) {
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

    static {
        DistanceSetting distanceSetting = new DistanceSetting();
        DEFAULT_INSTANCE = distanceSetting;
        a(DistanceSetting.class, distanceSetting);
    }
}
