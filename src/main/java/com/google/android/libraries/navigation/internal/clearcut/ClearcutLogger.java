/*
 * Holds the configuration for one log source: context, source name and number, upload account, PII
 * levels, clock, dispatcher, interceptors and QoS tier. Each newEventFrom* call creates a
 * LogEventBuilder. The builder copies that configuration and stamps its proto with the event time,
 * the time-zone offset, optional flag and delay fields, and inline payload bytes. Callers then set
 * extra fields, pass the builder through the interceptors and hand it once to the dispatcher,
 * while build() turns it into a z event. PII levels are checked when the logger is constructed,
 * and they also gate the setters that take an account or a cookie.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.cg;
import com.google.android.libraries.navigation.internal.rq.ad;
import com.google.android.libraries.navigation.internal.ru.bt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ClearcutLogger {

    /**
     * Single-use event builder. It copies the logger's fields when it is created and then mutates
     * its own proto and lists, so it is not meant to be shared between events.
     */
    public static final class LogEventBuilder {
        private final com.google.android.libraries.navigation.internal.afk.a.a_2.a_3 protoBuilder = (com.google.android.libraries.navigation.internal.afk.a.a_2.a_3) com.google.android.libraries.navigation.internal.afk.a.a_2.k.s();
        private ArrayList<com.google.android.libraries.navigation.internal.ss.f_2> extensions;
        private String uploadAccount;
        private PayloadSupplier veMessageProducer;
        private ArrayList<String> mendelPackages;
        private boolean shouldVerify;
        public final ClearcutLogger clearcutLogger;
        public int logSource;
        /**
         * Set by dispatch(); it turns a second dispatch into an IllegalStateException.
         */
        private boolean built;
        public final PayloadSupplier messageProducer;
        private ArrayList<Integer> experimentIds;
        public String logSourceName;
        private ArrayList<byte[]> experimentTokensBytes;
        public com.google.android.libraries.navigation.internal.afk.a.b.a_2 qosTier;
        private boolean addPhenotype;
        private ArrayList<Integer> experimentTokenIds;

        /**
         * Null bytes leave the proto payload field unset; otherwise the array is wrapped through
         * aeq.r.a before it is stored.
         */
        LogEventBuilder(ClearcutLogger clearcutLogger, byte[] bytes) {
            this(clearcutLogger, bytes != null ? com.google.android.libraries.navigation.internal.aeq.r.a(bytes) : null);
        }

        private LogEventBuilder(ClearcutLogger clearcutLogger, com.google.android.libraries.navigation.internal.aeq.r protoBytes) {
            this(clearcutLogger, protoBytes, null);
        }

        /**
         * Supplier-based events leave the proto payload field unset and carry the producer in
         * messageProducer instead.
         */
        LogEventBuilder(ClearcutLogger clearcutLogger, PayloadSupplier messageProducer) {
            this(clearcutLogger, null, messageProducer);
        }

        /**
         * Source number, source name, account and QoS tier are copied here, so reassigning those
         * fields on the logger later does not affect builders that already exist.
         */
        private LogEventBuilder(
                ClearcutLogger logger, com.google.android.libraries.navigation.internal.aeq.r protoBytes, PayloadSupplier messageProducer) {
            this.built = false;
            this.veMessageProducer = null;
            this.experimentTokenIds = null;
            this.mendelPackages = null;
            this.experimentIds = null;
            this.extensions = null;
            this.experimentTokensBytes = null;
            this.addPhenotype = true;
            this.shouldVerify = false;
            this.clearcutLogger = logger;
            this.logSource = logger.logSource;
            this.logSourceName = logger.logSourceName;
            this.uploadAccount = logger.uploadAccount;
            this.qosTier = logger.qosTier;
            long now = logger.clock.a();
            // Every write into b_4 in this class follows this check: if c_3 is set, p() runs and
            // the flag is cleared before the message is touched.
            if (this.protoBuilder.c_3) {
                this.protoBuilder.p();
                this.protoBuilder.c_3 = false;
            }
            com.google.android.libraries.navigation.internal.afk.a.a_2 config = (com.google.android.libraries.navigation.internal.afk.a.a_2) this.protoBuilder.b_4;
            // Each field write is paired with OR-ing a bit into a_6: 0x1 with b here, then 0x10000
            // with g, 0x800000 with i, 0x2 with c and 0x400 with f.
            config.a_6 |= 0x1;
            config.b = now;
            at.b builder = this.protoBuilder;
            // The offset is taken at the event time just stored, not at the current time, so
            // daylight-saving changes follow the event instant; at UTC+2 this gives 7200.
            long offset = TimeZoneHelper.getTimeZoneOffsetSeconds(((com.google.android.libraries.navigation.internal.afk.a.a_2) builder.b_4).b);
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            com.google.android.libraries.navigation.internal.afk.a.a_2 config2 = (com.google.android.libraries.navigation.internal.afk.a.a_2) builder.b_4;
            config2.a_6 |= 0x10000;
            config2.g = offset;
            // The i field and its bit are written only when this check returns true; the value
            // stored comes from a second call to the same check.
            if (com.google.android.libraries.navigation.internal.tw.b.a(logger.context)) {
                builder = this.protoBuilder;
                boolean locked = com.google.android.libraries.navigation.internal.tw.b.a(logger.context);
                if (builder.c_3) {
                    builder.p();
                    builder.c_3 = false;
                }
                com.google.android.libraries.navigation.internal.afk.a.a_2 config3 = (com.google.android.libraries.navigation.internal.afk.a.a_2) builder.b_4;
                config3.a_6 |= 0x800000;
                config3.i = locked;
            }
            // A zero from clock.b() leaves field c and bit 0x2 unset; a result of 500 stores c =
            // 500.
            if (logger.clock.b() != 0) {
                builder = this.protoBuilder;
                long maxDelay = logger.clock.b();
                if (builder.c_3) {
                    builder.p();
                    builder.c_3 = false;
                }
                com.google.android.libraries.navigation.internal.afk.a.a_2 config4 = (com.google.android.libraries.navigation.internal.afk.a.a_2) builder.b_4;
                config4.a_6 |= 0x2;
                config4.c = maxDelay;
            }
            if (protoBytes != null) {
                builder = this.protoBuilder;
                if (builder.c_3) {
                    builder.p();
                    builder.c_3 = false;
                }
                com.google.android.libraries.navigation.internal.afk.a.a_2 config5 = (com.google.android.libraries.navigation.internal.afk.a.a_2) builder.b_4;
                config5.a_6 |= 0x400;
                config5.f = protoBytes;
            }
            this.messageProducer = messageProducer;
        }

        /**
         * Rejected only when piiLevels equals NO_PII. A null cookie throws NullPointerException,
         * but only after the c_3 step has already run.
         */
        public final LogEventBuilder setZwiebackCookieOverride(String cookie) {
            if (clearcutLogger.isDeidentified()) {
                throw new IllegalStateException("setZwiebackCookieOverride forbidden on deidentified logger");
            }
            at.b pb = this.protoBuilder;
            if (pb.c_3) {
                pb.p();
                pb.c_3 = false;
            }
            com.google.android.libraries.navigation.internal.afk.a.a_2 config = (com.google.android.libraries.navigation.internal.afk.a.a_2) pb.b_4;
            if (cookie == null) {
                throw new NullPointerException();
            }
            config.a_6 |= 0x1000000;
            config.j = cookie;
            return this;
        }

        /**
         * Among the three allowed PII sets, only ALL_PII contains ACCOUNT_NAME, so this setter
         * works only on such loggers; null is accepted.
         */
        public final LogEventBuilder setUploadAccountName(String account) {
            if (!clearcutLogger.piiLevels.contains(PiiLevel.ACCOUNT_NAME)) {
                throw new IllegalStateException("setUploadAccountName forbidden on deidentified logger");
            }
            this.uploadAccount = account;
            return this;
        }

        @Deprecated
        public final LogEventBuilder setLoggingId(String id) {
            at.b pb = this.protoBuilder;
            if (pb.c_3) {
                pb.p();
                pb.c_3 = false;
            }
            com.google.android.libraries.navigation.internal.afk.a.a_2 config = (com.google.android.libraries.navigation.internal.afk.a.a_2) pb.b_4;
            if (id == null) {
                throw new NullPointerException();
            }
            // The logging id goes into d, with bit 8 OR-ed into a_6.
            config.a_6 |= 8;
            config.d = id;
            return this;
        }

        /**
         * The list is created on the first call; entries keep their insertion order, and
         * duplicates are kept.
         */
        public final LogEventBuilder addMendelPackage(String pkg) {
            clearcutLogger.isDeidentified();
            if (mendelPackages == null) {
                mendelPackages = new ArrayList<>();
            }
            mendelPackages.add(pkg);
            return this;
        }

        /**
         * Reads e directly from b_4 without the c_3 step; no method in this class writes e.
         */
        public final int getEventCount() {
            return ((com.google.android.libraries.navigation.internal.afk.a.a_2) this.protoBuilder.b_4).e;
        }

        /**
         * The logger's own interceptors run first, newest first because addInterceptor inserts at
         * index 0, and the global ones run after them. Each interceptor receives the builder
         * returned by the one before it. A null return stops the chain at once and yields null, so
         * the event is dropped.
         */
        public final LogEventBuilder runInterceptors() {
            LogEventBuilder builder = this;
            for (ClearcutLogger.EventInterceptor interceptor : clearcutLogger.interceptors) {
                LogEventBuilder intercepted = interceptor.intercept(builder);
                if (intercepted == null) {
                    return null;
                }
                builder = intercepted;
            }
            for (ClearcutLogger.EventInterceptor interceptor :
                    com.google.android.libraries.navigation.internal.clearcut.ClearcutLogger.globalInterceptors) {
                LogEventBuilder intercepted = interceptor.intercept(builder);
                if (intercepted == null) {
                    return null;
                }
                builder = intercepted;
            }
            return builder;
        }

        /**
         * A null or empty array is a no-op; otherwise the ids are appended in order, and
         * duplicates are kept.
         */
        public final LogEventBuilder addExperimentIds(int[] experimentIds) {
            clearcutLogger.isDeidentified();
            if (experimentIds == null || experimentIds.length == 0) {
                return this;
            }
            if (this.experimentIds == null) {
                this.experimentIds = new ArrayList<>();
            }
            for (int id : experimentIds) {
                this.experimentIds.add(Integer.valueOf(id));
            }
            return this;
        }

        public final com.google.android.libraries.navigation.internal.rq.w<ad> dispatch() {
            if (built) {
                throw new IllegalStateException("do not reuse LogEventBuilder");
            }
            // The flag is set before the dispatcher is called, so the builder cannot be dispatched
            // again even if the dispatcher throws.
            built = true;
            return clearcutLogger.dispatcher.dispatch(this);
        }

        /**
         * Builds the z event from a snapshot of the logger's info (package name, cached version
         * code, source, account, QoS tier and PII settings) and the built proto. A null mendel
         * package list or a null experiment-id list stays null in the result; otherwise each is
         * copied into an array. This method does not check or set the built flag.
         */
        public final z build() {
            LogEventBuilder builder = this;
            com.google.android.libraries.navigation.internal.rn.n_2 loggerInfo = new com.google.android.libraries.navigation.internal.rn.n_2(clearcutLogger.packageName, com.google.android.libraries.navigation.internal.clearcut.ClearcutLogger.getVersionCode(clearcutLogger.context), logSource, logSourceName, uploadAccount, null, qosTier, null, clearcutLogger.deidentified, clearcutLogger.piiLevels);
            z logEvent = new z(loggerInfo, (com.google.android.libraries.navigation.internal.afk.a.a_2) builder.protoBuilder.t(), messageProducer, null, com.google.android.libraries.navigation.internal.clearcut.ClearcutLogger.toIntArray((ArrayList<Integer>) null), builder.mendelPackages != null ? builder.mendelPackages.toArray(emptyStrings) : null, com.google.android.libraries.navigation.internal.clearcut.ClearcutLogger.toIntArray(builder.experimentIds), null, null, builder.addPhenotype);
            return logEvent;
        }

        @Override
        public final String toString() {
            List<String> tokensBytes = com.google.android.libraries.navigation.internal.clearcut.ClearcutLogger.bytesListToStrings(null);
            StringBuilder sb = new StringBuilder("ClearcutLogger.LogEventBuilder[");
            // Each list is joined with ", " through iterableToString; a null list prints as null.
            sb.append("uploadAccount: ").append(uploadAccount).append(", ").append("logSourceName: ").append(logSourceName).append(", ").append("logSource#: ").append(logSource).append(", ").append("qosTier: ").append(qosTier.c).append(", ").append("loggingId: ").append((String) null).append(", ").append("MessageProducer: ").append(messageProducer).append(", ").append("veMessageProducer: ").append((Object) null).append(", ").append("testCodes: ").append((String) null).append(", ").append("mendelPackages: ").append(mendelPackages != null ? com.google.android.libraries.navigation.internal.clearcut.ClearcutLogger.iterableToString(mendelPackages) : null).append(", ").append("experimentIds: ").append(experimentIds != null ? com.google.android.libraries.navigation.internal.clearcut.ClearcutLogger.iterableToString(experimentIds) : null).append(", ").append("experimentTokens: ").append((String) null).append(", ").append("experimentTokensBytes: ").append(tokensBytes != null ? com.google.android.libraries.navigation.internal.clearcut.ClearcutLogger.iterableToString(tokensBytes) : null).append(", ").append("addPhenotype: ").append(addPhenotype).append(", ").append("logVerifier: ").append((Object) null).append("]");
            return sb.toString();
        }
    }

    /**
     * Each level carries its own single bit: 2, 4, 8 or 16.
     */
    public enum PiiLevel {
        ZWIEBACK(2),
        ANDROID_ID(4),
        GAIA(8),
        ACCOUNT_NAME(16);

        public static final EnumSet<PiiLevel> ALL_PII = EnumSet.allOf(PiiLevel.class);
        public static final EnumSet<PiiLevel> NO_PII = EnumSet.noneOf(PiiLevel.class);
        public static final EnumSet<PiiLevel> ZWIEBACK_ONLY = EnumSet.of(ZWIEBACK);
        private final int bitmask;

        PiiLevel(int bitmask) {
            this.bitmask = bitmask;
        }

        /**
         * ALL_PII maps to 0. Any other set starts from all ones and clears the bit of each level
         * it contains: NO_PII gives -1, and ZWIEBACK_ONLY gives ~2, which is -3 (0xFFFFFFFD).
         */
        public static int toBitmask(EnumSet<PiiLevel> piiLevels) {
            int result = 0;
            if (piiLevels.equals(ALL_PII)) {
                return result;
            }
            result = -1;  // 0xFFFFFFFF
            for (PiiLevel level : piiLevels) {
                result &= ~level.bitmask;
            }
            return result;
        }
    }

    public interface PayloadSupplier {
        byte[] produceBytes();
    }

    /**
     * Stored by the constructors in eventFilter; the method receives the source name, the source
     * number and a QoS tier as an int.
     */
    public interface EventFilter {
        boolean shouldLog(String logSourceName, int logSource, int qosTier);
    }

    /**
     * Returning null drops the event in runInterceptors; returning another builder replaces it for
     * the interceptors that follow.
     */
    public interface EventInterceptor {
        LogEventBuilder intercept(LogEventBuilder builder);
    }

    private static final com.google.android.libraries.navigation.internal.rq.j_2<com.google.android.libraries.navigation.internal.rn.g_2> clientKey = new com.google.android.libraries.navigation.internal.rq.j_2<>();
    /**
     * The factory is combined with clientKey into the API descriptor named "ClearcutLogger.API"
     * below.
     */
    private static final com.google.android.libraries.navigation.internal.rq.c<com.google.android.libraries.navigation.internal.rn.g_2, com.google.android.libraries.navigation.internal.rq.i_2> clientBuilder = new ClearcutClientFactory();

    @Deprecated
    public static final com.google.android.libraries.navigation.internal.rq.a<com.google.android.libraries.navigation.internal.rq.i_2> clearcutApi = new com.google.android.libraries.navigation.internal.rq.a<>("ClearcutLogger.API", clientBuilder, clientKey);

    private static final com.google.android.libraries.navigation.internal.ss.f_2[] emptyExtensions = new com.google.android.libraries.navigation.internal.ss.f_2[0];
    public static final String[] emptyStrings = new String[0];
    private static final byte[][] emptyByteArrays = new byte[0][];
    /**
     * Interceptors shared by every logger; they run after each logger's own list. Iteration in
     * runInterceptors works on a snapshot, so adding interceptors concurrently does not disturb
     * it.
     */
    public static final List<EventInterceptor> globalInterceptors =
            new CopyOnWriteArrayList<EventInterceptor>();

    /**
     * -1 means the version code has not been read yet. The field is volatile because
     * getVersionCode reads it outside the lock.
     */
    private static volatile int cachedVersionCode = -1;

    public final Context context;
    public final String packageName;
    public final LogEventDispatcher dispatcher;
    private com.google.android.libraries.navigation.internal.aer.a deferredSource;
    public final EventFilter eventFilter;
    public String logSourceName;
    public int logSource;
    public final EnumSet<PiiLevel> piiLevels;
    public final boolean deidentified;
    public String uploadAccount;
    public final List<EventInterceptor> interceptors;
    public final com.google.android.libraries.navigation.internal.rx.e_2 clock;
    public TimeZoneHelper timeZoneHelper;
    public com.google.android.libraries.navigation.internal.afk.a.b.a_2 qosTier;

    /**
     * Full-PII logger that uses the default dispatcher from rn.a.a, the default clock g_2.a, a new
     * TimeZoneHelper and an l_2 filter.
     */
    public ClearcutLogger(Context context, String logSourceName, String uploadAccount) {
        this(context, logSourceName, uploadAccount,
                PiiLevel.ALL_PII,
                false,
                com.google.android.libraries.navigation.internal.rn.a.a(context),
                com.google.android.libraries.navigation.internal.rx.g_2.a,
                null,
                new com.google.android.libraries.navigation.internal.rn.l_2(context));
    }

    public ClearcutLogger(Context context, String logSourceName,
                          String uploadAccount, LogEventDispatcher dispatcher,
                          com.google.android.libraries.navigation.internal.rx.e_2 clock,
                          com.google.android.libraries.navigation.internal.clearcut.ClearcutLogger.TimeZoneHelper timeZoneHelper) {
        // A null clock falls back to g_2.a; the dispatcher and the time-zone helper are used as
        // given.
        this(context, logSourceName, uploadAccount,
                PiiLevel.ALL_PII,
                false,
                dispatcher,
                clock != null ? clock : com.google.android.libraries.navigation.internal.rx.g_2.a,
                timeZoneHelper,
                new com.google.android.libraries.navigation.internal.rn.l_2(context));
    }

    @Deprecated
    public static ClearcutLogger getLogger(Context context, String logSourceName) {
        return createDefaultLogger(context, logSourceName, false);
    }

    /**
     * Builds a deidentified (NO_PII) logger with no upload account, which is the only account
     * value validateLoggerConfig accepts for NO_PII.
     */
    private static ClearcutLogger createDefaultLogger(Context context, String logSourceName, boolean flag) {
        return new ClearcutLogger(context, logSourceName,
                null,
                PiiLevel.NO_PII,
                false,
                com.google.android.libraries.navigation.internal.rn.a.a(context),
                com.google.android.libraries.navigation.internal.rx.g_2.a,
                null,
                new com.google.android.libraries.navigation.internal.rn.l_2(context));
    }

    private ClearcutLogger(
            Context context,
            String logSourceName,
            String uploadAccount,
            EnumSet<PiiLevel> piiLevels,
            boolean deidentified,
            LogEventDispatcher dispatcher,
            com.google.android.libraries.navigation.internal.rx.e_2 clock,
            TimeZoneHelper timeZoneHelper,
            EventFilter eventFilter) {
        this.interceptors = new CopyOnWriteArrayList<EventInterceptor>();
        this.deferredSource = null;
        this.qosTier = com.google.android.libraries.navigation.internal.afk.a.b.a_2.DEFAULT;

        // Validation runs before any configuration field is assigned, so a rejected PII set or
        // account throws before the logger is set up.
        validateLoggerConfig(piiLevels, uploadAccount);

        // The logger keeps the application context rather than the caller's context, while the
        // package name is read from the caller's context.
        this.context = context.getApplicationContext();
        this.packageName = context.getPackageName();
        // -1 is the default source number, and each new builder copies it.
        this.logSource = -1;
        this.logSourceName = logSourceName;
        this.uploadAccount = uploadAccount;
        this.piiLevels = piiLevels;
        this.deidentified = deidentified;
        this.dispatcher = dispatcher;
        this.clock = clock;

        TimeZoneHelper tzHelper = timeZoneHelper;
        // A null helper is replaced with a new TimeZoneHelper, so timeZoneHelper is never null
        // after construction.
        if (timeZoneHelper == null) {
            tzHelper = new TimeZoneHelper();
        }
        this.timeZoneHelper = tzHelper;

        this.qosTier = com.google.android.libraries.navigation.internal.afk.a.b.a_2.DEFAULT;
        this.eventFilter = eventFilter;

        if (dispatcher instanceof com.google.android.libraries.navigation.internal.rn.d) { }
    }

    /**
     * Only ZWIEBACK_ONLY, ALL_PII and NO_PII pass; a set such as EnumSet.of(GAIA) throws
     * IllegalArgumentException. Unless the set contains ACCOUNT_NAME, the account check is given
     * uploadAccount == null.
     */
    private static void validateLoggerConfig(EnumSet<PiiLevel> piiLevels, String uploadAccount) {
        if (!piiLevels.contains(PiiLevel.ACCOUNT_NAME)) {
            bt.b(uploadAccount == null, "Upload account name cannot be used with a deidentified or pseudonymous logger.");
        }
        if (!piiLevels.equals(PiiLevel.ZWIEBACK_ONLY)
                && !piiLevels.equals(PiiLevel.ALL_PII)
                && !piiLevels.equals(PiiLevel.NO_PII)) {
            throw new IllegalArgumentException("piiLevelSet must be one of ZWIEBACK_ONLY, NO_RESTRICTIONS, or PIILevel.DEIDENTIFIED");
        }
    }

    /**
     * NO_PII logger with no upload account. Unlike the public constructor, this path passes the
     * clock through without a default.
     */
    public static ClearcutLogger getLoggerWithDispatcher(
            Context context,
            String logSourceName,
            LogEventDispatcher dispatcher,
            com.google.android.libraries.navigation.internal.rx.e_2 clock,
            TimeZoneHelper timeZoneHelper) {
        return new ClearcutLogger(context, logSourceName,
                null,
                PiiLevel.NO_PII,
                false,
                dispatcher,
                clock,
                timeZoneHelper,
                new com.google.android.libraries.navigation.internal.rn.l_2(context));
    }

    /**
     * Depends only on piiLevels being exactly NO_PII, not on the separate deidentified field.
     */
    public final boolean isDeidentified() {
        return piiLevels.equals(PiiLevel.NO_PII);
    }

    public final void addInterceptor(EventInterceptor interceptor) {
        // Inserting at index 0 makes the most recently added interceptor run first.
        interceptors.add(0, interceptor);
    }

    /**
     * The lambda captures the message, and message.o() is called only when the supplier is
     * invoked, not when the builder is created.
     */
    public final LogEventBuilder newEventFromProducer(cg message) {
        return new LogEventBuilder(this, () -> {
            return message.o();
        });
    }

    public final LogEventBuilder newEventFromBytes(byte[] bytes) {
        return new LogEventBuilder(this, bytes);
    }

    public final LogEventBuilder newEventFromSupplier(PayloadSupplier supplier) {
        return new LogEventBuilder(this, supplier);
    }

    /**
     * Double-checked locking, so the package manager is read at most once when the read succeeds.
     * On NameNotFoundException the value stays -1, so this call returns -1 and the next call tries
     * again.
     */
    static int getVersionCode(Context context) {
        if (cachedVersionCode == -1) {
            synchronized (ClearcutLogger.class) {
                if (cachedVersionCode == -1) {
                    try {
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        cachedVersionCode = packageInfo.versionCode;
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                }
            }
        }
        return cachedVersionCode;
    }

    /**
     * A null list gives null and an empty list gives a zero-length array. A null element throws
     * NullPointerException when it is unboxed.
     */
    static int[] toIntArray(ArrayList<Integer> list) {
        if (list == null) {
            return null;
        }
        int[] result = new int[list.size()];
        Iterator<Integer> it = list.iterator();
        int index = 0;
        while (it.hasNext()) {
            result[index++] = it.next();
        }
        return result;
    }

    /**
     * A null iterable gives the text "null"; otherwise the elements are joined with ", " by the
     * zt.y joiner.
     */
    static String iterableToString(Iterable<?> iterable) {
        if (iterable == null) {
            return "null";
        }
        com.google.android.libraries.navigation.internal.zt.y joiner = com.google.android.libraries.navigation.internal.zt.y.a(", ");
        return joiner.a(iterable);
    }

    /**
     * Each array is rendered with Arrays.toString; for example, {1, 2} becomes "[1, 2]". A null
     * list gives null.
     */
    static List<String> bytesListToStrings(List<byte[]> bytesList) {
        if (bytesList == null) {
            return null;
        }
        List<String> result = new ArrayList<String>(bytesList.size());
        for (byte[] bytes : bytesList) {
            String str = Arrays.toString(bytes);
            result.add(str);
        }
        return result;
    }

    public static final class TimeZoneHelper {
        public static long getTimeZoneOffsetSeconds(long timeMillis) {
            // getOffset returns milliseconds, including daylight saving, and integer division
            // truncates toward zero: at UTC-3:30, -12600000 becomes -12600.
            return TimeZone.getDefault().getOffset(timeMillis) / 1000;
        }
    }
}
