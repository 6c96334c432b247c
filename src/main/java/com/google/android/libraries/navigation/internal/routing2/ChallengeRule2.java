/*
 * Holds a flat record of sharing, device and client details as public fields, along with nested
 * records (Interval, ReportingConfig with its Detail, SharingOptions) and int-backed enums
 * (SharingState, DeviceType, ClientType). Each record type builds one DEFAULT_INSTANCE in its
 * static block. Each also answers the operation codes of its a(int, Object) method by returning
 * that instance, a fresh instance, a Builder, a lazily made shared parser or a table for the at
 * base. Each enum maps between constants and ints through forNumber. Each also exposes a bd
 * verifier through internalGetValueMap that accepts only the ints forNumber knows, and the code-3
 * table of ChallengeRule2 passes those verifiers on.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

/**
 * Fields are public and written directly. The record-typed fields (clientInfo, reportingConfig,
 * location, interval, options) start null while every string starts empty, so readers must
 * null-check only the record-typed ones.
 */
public final class ChallengeRule2 extends at<ChallengeRule2, ChallengeRule2.Builder> implements ci {
    /**
     * Assigned once in the static block, before any Builder constructor or the code-6 and code-7
     * branches of a can read it.
     */
    public static final ChallengeRule2 DEFAULT_INSTANCE;
    /**
     * Created lazily by the code-7 branch. It is volatile so a thread that reads a non-null value
     * outside the lock also sees the fully built parser.
     */
    private static volatile cp<ChallengeRule2> PARSER;
    public com.google.android.libraries.navigation.internal.acs.a clientInfo;
    public ReportingConfig reportingConfig;
    public com.google.android.libraries.navigation.internal.acq.h_2 location;
    public int mode;
    public long startMillis;
    public long endMillis;
    public long expiryMillis;
    public boolean trusted;
    public int priority;
    public int count;
    public int retryCount;
    public String sessionId;
    public String deviceId;
    /**
     * Stored as a plain int, so any value fits; nothing in this class checks it against
     * DeviceType.forNumber.
     */
    public int deviceTypeValue;
    public String label;
    public int accuracy;
    public Interval interval;
    public String groupId;
    public String email;
    public String displayName;
    public String avatarUrl;
    public String sharingLink;
    public String title;
    public String address;
    public String city;
    public String country;
    public String name;
    public String note;
    public int sequenceNumber;
    public int index;
    public boolean active;
    public boolean enabled;
    /**
     * Also a plain int with no range check here; ClientType.forNumber gives null for anything
     * outside 0 to 11.
     */
    public int clientTypeValue;
    public String token;
    /**
     * Plain int; SharingState.forNumber gives null for anything outside 0 to 3.
     */
    public int sharingStateValue;
    public SharingOptions options;

    /**
     * Gives every string field an empty-string start and every number and flag zero or false, so a
     * fresh record never holds a null string. The record-typed fields are not touched and stay
     * null.
     */
    private ChallengeRule2() {
        sessionId = deviceId = "";
        // In this chained assignment each int receives 0, and expiryMillis, a long, receives that
        // value widened.
        expiryMillis = retryCount = mode = clientTypeValue = deviceTypeValue = priority = count = 0;
        deviceId = name = label = note = sharingLink = "";
        sequenceNumber = accuracy = 0;
        email = displayName = avatarUrl = groupId = "";
        trusted = enabled = active = false;
        startMillis = endMillis = 0L;
        token = title = address = city = country = "";
        index = sharingStateValue = 0;
    }

    /**
     * Answers operation codes 1 to 7 by the value of i. Code 1 gives byte 1 and code 2 gives null
     * whatever w holds; 3 gives the table built by at.a, 4 a new empty record, 5 a new Builder, 6
     * the shared default and 7 the shared parser. The nested types switch on i - 1 instead, which
     * lands on the same code numbers.
     */
    @Override
    protected final Object a(final int i, final Object w) {
        switch (i) {
            case 1:
                return (byte) 1;
            case 2:
                return null;
            case 3:
                // The verifiers from DeviceType, ClientType (twice) and SharingState, plus ed.b(),
                // sit at fixed positions among the other entries. The slots are positional, so
                // inserting or dropping an entry shifts every later one.
                return a(ChallengeRule2.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", DeviceType.internalGetValueMap(), "", ClientType.internalGetValueMap(), "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", SharingState.internalGetValueMap(), "", "", "", ClientType.internalGetValueMap(), "", "", "", "", ed.b(), "", "", ""});
            case 4:
                return new ChallengeRule2();
            case 5:
                return new ChallengeRule2.Builder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // This is double-checked lazy creation: the unlocked read skips the lock once the
                // parser exists.
                cp y = ChallengeRule2.PARSER;
                if (y == null) {
                    synchronized (ChallengeRule2.class) {
                        y = ChallengeRule2.PARSER;
                        // The second read inside the lock stops two racing threads from each
                        // building a parser.
                        if (y == null) {
                            y = new at.a<>(ChallengeRule2.DEFAULT_INSTANCE);
                            ChallengeRule2.PARSER = y;
                        }
                    }
                }
                return y;
        }
        // Reached for any code outside 1 to 7, including 0 and negatives.
        throw new UnsupportedOperationException();
    }

    static {
        // DEFAULT_INSTANCE is assigned inside the argument list, so it is already non-null when
        // at.a receives it.
        at.a(ChallengeRule2.class, DEFAULT_INSTANCE = new ChallengeRule2());
    }

    /**
     * Maps the four states to the ints 0 to 3 held in number. Unlike the other enums here, it
     * nests its own Verifier rather than using a top-level class.
     */
    public enum SharingState implements bb {
        UNKNOWN_LOCATION_SHARING_STATE(0),
        NOT_SHARING(1),
        SHARING_BUT_NOT_REPORTING(2),
        SHARING_AND_REPORTING(3);

        public final int number;

        /**
         * Accepts an int exactly when forNumber finds a constant, so 2 passes while 4 or -1 fail.
         */
        private static final class Verifier implements bd {
            public static final bd INSTANCE = new Verifier();

            @Override
            public final boolean a(int n) {
                return forNumber(n) != null;
            }
        }

        /**
         * Exposes the stored number, not ordinal(). The two agree here only because the constants
         * are declared in number order; reordering them would not change number.
         */
        @Override
        public final int a() {
            return this.number;
        }

        public static bd internalGetValueMap() {
            return Verifier.INSTANCE;
        }

        /**
         * Includes the class name, an identity hash in hex, the number and the constant name, so
         * the text can differ between runs; use name() or number for stable output.
         */
        @Override
        public final String toString() {
            return "<" + SharingState.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + '>';
        }

        /**
         * Returns null rather than throwing for any int outside 0 to 3, so callers must check the
         * result; the verifier relies on that null.
         */
        public static SharingState forNumber(final int n) {
            switch (n) {
                case 0: {
                    return UNKNOWN_LOCATION_SHARING_STATE;
                }
                case 1: {
                    return NOT_SHARING;
                }
                case 2: {
                    return SHARING_BUT_NOT_REPORTING;
                }
                case 3: {
                    return SHARING_AND_REPORTING;
                }
                default: {
                    return null;
                }
            }
        }

        private SharingState(final int number) {
            this.number = number;
        }
    }

    /**
     * A nested record with two int fields that start at 0. Its a method follows the same code
     * scheme as the outer class.
     */
    public static final class Interval extends at<Interval, Interval.Builder> implements ci {
        public static final Interval DEFAULT_INSTANCE;
        private static volatile cp<Interval> PARSER;
        public int start;
        public int end;

        private Interval() {
        }

        @Override
        protected final Object a(int i, Object w) {
            // Shifting by one makes case 0 code 1 and case 6 code 7; an i of 0 becomes -1 and
            // falls to default.
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return at.a(DEFAULT_INSTANCE, "", new Object[] { "", "" });
                case 3:
                    return new Interval();
                case 4:
                    return new Interval.Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp<Interval> a = PARSER;
                    if (a == null) {
                        synchronized (Interval.class) {
                            a = PARSER;
                            if (a == null) {
                                PARSER = a = new at.a<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return a;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            at.a(Interval.class, DEFAULT_INSTANCE = new Interval());
        }

        /**
         * The constructor is package-private; within this class its only caller is the code-5
         * branch of a.
         */
        public static final class Builder extends at.b<Interval, Builder> implements ci {
            Builder() {
                super(Interval.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * A nested record holding a Detail, a long, an int and a boolean. The constructor sets
     * nothing, so all start at Java defaults and detail begins null.
     */
    public static final class ReportingConfig extends at<ReportingConfig, ReportingConfig.Builder> implements ci {
        public static final ReportingConfig DEFAULT_INSTANCE;
        private static volatile cp<ReportingConfig> PARSER;
        public Detail detail;
        public long intervalMillis;
        public int bits;
        public boolean sharingStateValue;

        private ReportingConfig() {
        }

        @Override
        protected final Object a(int i, Object w) {
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return at.a(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "" });
                case 3:
                    return new ReportingConfig();
                case 4:
                    return new ReportingConfig.Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp<ReportingConfig> a = ReportingConfig.PARSER;
                    if (a == null) {
                        synchronized (ReportingConfig.class) {
                            a = ReportingConfig.PARSER;
                            if (a == null) {
                                ReportingConfig.PARSER = a = new at.a<>(ReportingConfig.DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return a;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            at.a(ReportingConfig.class, DEFAULT_INSTANCE = new ReportingConfig());
        }

        /**
         * A record with no fields, so its code-3 table is an empty array. It still keeps its own
         * default instance, parser and Builder like the others.
         */
        public static final class Detail extends at<Detail, Detail.Builder> implements ci {
            public static final Detail DEFAULT_INSTANCE;
            private static volatile cp<Detail> PARSER;

            private Detail() {
            }

            @Override
            protected final Object a(int i, Object w) {
                switch (i - 1) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2:
                        return at.a(DEFAULT_INSTANCE, "", new Object[0]);
                    case 3:
                        return new Detail();
                    case 4:
                        return new Detail.Builder();
                    case 5:
                        return Detail.DEFAULT_INSTANCE;
                    case 6:
                        cp<Detail> a = Detail.PARSER;
                        if (a == null) {
                            synchronized (Detail.class) {
                                a = Detail.PARSER;
                                if (a == null) {
                                    Detail.PARSER = a = new at.a<>(Detail.DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return a;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            static {
                at.a(Detail.class, DEFAULT_INSTANCE = new Detail());
            }

            public static final class Builder extends at.b<Detail, Builder> implements ci {
                Builder() {
                    super(Detail.DEFAULT_INSTANCE);
                }
            }
        }

        public static final class Builder extends at.b<ReportingConfig, Builder> implements ci {
            Builder() {
                super(ReportingConfig.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Two constants, PHONE as 0 and TABLET as 1; its verifier is the top-level DeviceTypeVerifier.
     */
    public enum DeviceType implements bb {
        PHONE(0),
        TABLET(1);

        public final int number;

        public static bd internalGetValueMap() {
            return DeviceTypeVerifier.INSTANCE;
        }

        @Override
        public final int a() {
            return number;
        }

        @Override
        public final String toString() {
            return "<" + DeviceType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + this.name() + '>';
        }

        public static DeviceType forNumber(int n) {
            // The default arm comes first, but a switch expression takes it only when no case
            // label matches. So 0 and 1 still map to constants and every other int gives null.
            return switch (n) {
                default -> null;
                case 0 -> DeviceType.PHONE;
                case 1 -> DeviceType.TABLET;
            };
        }

        private DeviceType(int n) {
            number = n;
        }
    }

    /**
     * The constructor sets enabled and level to false and 0, which are already the Java defaults,
     * so the explicit assignments change nothing observable.
     */
    public static final class SharingOptions extends at<SharingOptions, SharingOptions.Builder> implements ci {
        public static final SharingOptions DEFAULT_INSTANCE;
        private static volatile cp<SharingOptions> PARSER;
        public boolean enabled;
        public int level;

        private SharingOptions() {
            enabled = false;
            level = 0;
        }

        @Override
        protected final Object a(int i, Object w) {
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return at.a(DEFAULT_INSTANCE, "", new Object[] { "", "" });
                case 3:
                    return new SharingOptions();
                case 4:
                    return new SharingOptions.Builder();
                case 5:
                    return SharingOptions.DEFAULT_INSTANCE;
                case 6:
                    cp<SharingOptions> a = SharingOptions.PARSER;
                    if (a == null) {
                        synchronized (SharingOptions.class) {
                            a = SharingOptions.PARSER;
                            if (a == null) {
                                SharingOptions.PARSER = a = new at.a<>(SharingOptions.DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return a;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            at.a(SharingOptions.class, DEFAULT_INSTANCE = new SharingOptions());
        }

        public static final class Builder extends at.b<SharingOptions, Builder> implements ci {
            Builder() {
                super(SharingOptions.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Twelve constants numbered 0 to 11 without gaps. forNumber has a case for each, so a new
     * constant needs a matching case there or ClientTypeVerifier will reject its number.
     */
    public enum ClientType implements bb {
        UNKNOWN(0),
        GMM_ANDROID(1),
        GMM_IOS(2),
        MAPS_ANDROID_API(3),
        MAPS_IOS_SDK(4),
        NAV_API_ANDROID(5),
        NAV_API_IOS(6),
        GSA_IOS(7),
        GMM_ANDROID_EMBEDDED(8),
        NAV_GO(9),
        NAV_CORE_ANDROID(10),
        MAP_CORE_ANDROID(11);

        public final int number;

        public static bd internalGetValueMap() {
            return ClientTypeVerifier.INSTANCE;
        }

        @Override
        public final int a() {
            return number;
        }

        @Override
        public final String toString() {
            return "<" + ClientType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + this.name() + '>';
        }

        /**
         * For example, forNumber(5) gives NAV_API_ANDROID and forNumber(12) gives null.
         */
        public static ClientType forNumber(int n) {
            return switch (n) {
                default -> null;
                case 0 -> ClientType.UNKNOWN;
                case 1 -> ClientType.GMM_ANDROID;
                case 2 -> ClientType.GMM_IOS;
                case 3 -> ClientType.MAPS_ANDROID_API;
                case 4 -> ClientType.MAPS_IOS_SDK;
                case 5 -> ClientType.NAV_API_ANDROID;
                case 6 -> ClientType.NAV_API_IOS;
                case 7 -> ClientType.GSA_IOS;
                case 8 -> ClientType.GMM_ANDROID_EMBEDDED;
                case 9 -> ClientType.NAV_GO;
                case 10 -> ClientType.NAV_CORE_ANDROID;
                case 11 -> ClientType.MAP_CORE_ANDROID;
            };
        }

        private ClientType(int n) {
            number = n;
        }
    }

    /**
     * Created only by code 5 of a within this class. It hands DEFAULT_INSTANCE to at.b, and the
     * static block has set that field by the time any Builder exists.
     */
    public static final class Builder extends at.b<ChallengeRule2, Builder> implements ci {
        Builder() {
            super(ChallengeRule2.DEFAULT_INSTANCE);
        }
    }
}
