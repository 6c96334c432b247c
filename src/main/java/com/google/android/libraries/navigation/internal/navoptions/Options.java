/*
 * Holds a settings message and a revision number in a subclass of at, whose static block hands the
 * shared default instance to at.a when the class loads. Callers reach everything else through the
 * single method a, chosen by an op code: a fresh instance, a builder seeded from the default, the
 * default itself, or a parser built on first request and cached. Options keeps a memoized byte
 * that ops 1 and 2 read and write, unlike field-less types that answer with a constant.
 */
package com.google.android.libraries.navigation.internal.navoptions;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class Options extends at<Options, Options.Builder> implements ci {
    private static volatile cp<Options> parser;
    public static final Options defaultInstance = new Options();
    /**
     * Starts at 2; op 2 overwrites it with 0 or 1, and op 1 returns whatever is stored.
     */
    private byte memoizedInitialized = 2;
    public com.google.android.libraries.navigation.internal.navsettings.SettingsProto.Settings settings;
    public int revision;

    static {
        at.a(Options.class, defaultInstance);
    }

    private Options() {
    }

    @Override
    protected final Object a(int op, Object arg) {
        // Shifts op down by one so op 1 selects case 0; any op outside 1 to 7 reaches default and
        // throws.
        switch(op - 1) {
            case 0:
                return memoizedInitialized;
            case 1:
                memoizedInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return at.a(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new Options();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                cp<Options> localParser = parser;
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the recheck inside the lock keeps two racing threads from each storing their
                // own.
                if (localParser == null) {
                    synchronized (Options.class) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new at.a<>(defaultInstance);
                            parser = localParser;
                        }
                    }
                }
                return localParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends at.b<Options, Builder> implements ci {
        Builder() {
            super(Options.defaultInstance);
        }
    }
}
