/*
 * Holds five boolean flags, a config, extras and a label, read through the QuoteActionDialog
 * accessors on both the record and its Builder. Presence is kept as bits in presenceBits: a()
 * tests 0x1, c() 0x2, e() 0x4 and g() 0x10, each paired with a value getter b(), d(), f() or h().
 * The value getters read the fields directly, so an unset flag reads false and h() returns o_2.t
 * for a null config, whatever the bit says.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.act.ak;
import com.google.android.libraries.navigation.internal.mapstyle.o_2;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.cp;

public final class SharingPrefs extends at<SharingPrefs, SharingPrefs.Builder> implements QuoteActionDialog {
    public static final SharingPrefs DEFAULT_INSTANCE;
    private static volatile cp<SharingPrefs> PARSER;
    /**
     * Each accessor tests a single bit. For example, presenceBits of 0x5 makes a() and e() true
     * and c() and g() false.
     */
    public int presenceBits;
    public boolean flagOne;
    public boolean flagTwo;
    public boolean flagThree;
    public o_2 config;
    public ak extras;
    public boolean flagFour;
    public boolean flagFive;
    public String label;

    /**
     * Only label is set, to the empty string; every other field keeps its Java default, so flags
     * read false and config starts null.
     */
    private SharingPrefs() {
        label = "";
    }

    @Override
    public final boolean a() {
        return (this.presenceBits & 0x1) != 0x0;
    }

    @Override
    public final boolean b() {
        return this.flagOne;
    }

    @Override
    public final boolean c() {
        return (this.presenceBits & 0x2) != 0x0;
    }

    @Override
    public final boolean d() {
        return this.flagTwo;
    }

    @Override
    public final boolean e() {
        return (this.presenceBits & 0x4) != 0x0;
    }

    @Override
    public final boolean f() {
        return this.flagThree;
    }

    @Override
    public final boolean g() {
        return (this.presenceBits & 0x10) != 0x0;
    }

    /**
     * Falls back to o_2.t for a null config without checking bit 0x10, so callers who need to know
     * whether config was set must ask g().
     */
    @Override
    public final o_2 h() {
        final o_2 config = this.config;
        if (config == null) {
            return o_2.t;
        }
        return config;
    }

    @Override
    protected final Object a(final int n, final Object o) {
        // Unlike SharingBatch, code 1 here returns the constant 1 and code 2 ignores o.
        switch (n - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return at.a(SharingPrefs.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", "", "", "" });
            case 3:
                return new SharingPrefs();
            case 4:
                return new Builder();
            case 5:
                return SharingPrefs.DEFAULT_INSTANCE;
            case 6:
                cp parser = SharingPrefs.PARSER;
                if (parser == null) {
                    synchronized (SharingPrefs.class) {
                        parser = SharingPrefs.PARSER;
                        if (parser == null) {
                            SharingPrefs.PARSER = parser = new at.a<>(SharingPrefs.DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        at.a(SharingPrefs.class, DEFAULT_INSTANCE = new SharingPrefs());
    }

    /**
     * Every accessor reads from the instance held in b_4, so its answers follow whatever that
     * instance currently holds.
     */
    public static final class Builder extends at.b<SharingPrefs, SharingPrefs.Builder> implements QuoteActionDialog {
        Builder() {
            super(SharingPrefs.DEFAULT_INSTANCE);
        }

        @Override
        public final boolean a() {
            return (((SharingPrefs)this.b_4).presenceBits & 0x1) != 0x0;
        }

        @Override
        public final boolean b() {
            return ((SharingPrefs)this.b_4).flagOne;
        }

        @Override
        public final boolean c() {
            return (((SharingPrefs)this.b_4).presenceBits & 0x2) != 0x0;
        }

        @Override
        public final boolean d() {
            return ((SharingPrefs)this.b_4).flagTwo;
        }

        @Override
        public final boolean e() {
            return (((SharingPrefs)this.b_4).presenceBits & 0x4) != 0x0;
        }

        @Override
        public final boolean f() {
            return ((SharingPrefs)this.b_4).flagThree;
        }

        @Override
        public final boolean g() {
            return (((SharingPrefs)this.b_4).presenceBits & 0x10) != 0x0;
        }

        @Override
        public final o_2 h() {
            final o_2 config = ((SharingPrefs)this.b_4).config;
            if (config == null) {
                return o_2.t;
            }
            return config;
        }
    }
}
