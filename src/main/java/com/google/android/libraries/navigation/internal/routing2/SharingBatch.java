/*
 * Holds a batch of df items plus an optional SharingPrefs summary and a payload, with a Builder
 * that adds items. Summary presence is tracked in bit 0x1 of presenceBits, while getSummary falls
 * back to SharingPrefs.DEFAULT_INSTANCE on null, so the two checks are independent. The items list
 * passes through ensureItemsIsMutable before every add. The Builder edits the instance in b_4
 * directly, and before writing it runs p() if its c_3 flag is set.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;
import java.util.Objects;

public final class SharingBatch extends at<SharingBatch, SharingBatch.Builder> implements SharingBatchOrBuilder {
    public static final SharingBatch DEFAULT_INSTANCE;
    private static volatile cp<SharingBatch> PARSER;
    /**
     * Only bit 0x1 is read here, by hasSummary and the Builder's copy of it.
     */
    public int presenceBits;
    public SharingPrefs summary;
    public bj<df> items;
    public com.google.android.libraries.navigation.internal.aeq.r payload;
    /**
     * Starts at 2 and is returned by code 1 of a. Code 2 overwrites it, so 2 remains only until
     * the first code-2 call.
     */
    private byte initialized;

    private SharingBatch() {
        this.initialized = 2;
        // Every new instance starts with the same object held in ct.b by reference, which is why
        // writes go through ensureItemsIsMutable first.
        this.items = (bj<df>)(bj)ct.b;
        this.payload = com.google.android.libraries.navigation.internal.aeq.r.a;
    }

    @Override
    public final int getItemsCount() {
        return this.items.size();
    }

    @Override
    public final df getItems(final int n) {
        return this.items.get(n);
    }

    @Override
    public final boolean hasSummary() {
        return (this.presenceBits & 0x1) != 0x0;
    }

    /**
     * Looks only at the field, not bit 0x1. It returns DEFAULT_INSTANCE when summary is null even
     * if the bit is set, and never returns null.
     */
    @Override
    public final SharingPrefs getSummary() {
        final SharingPrefs summary = this.summary;
        if (summary == null) {
            return SharingPrefs.DEFAULT_INSTANCE;
        }
        return summary;
    }

    @Override
    protected final Object a(final int n, final Object o) {
        boolean b = true;
        switch (n - 1) {
            case 0: {
                return this.initialized;
            }
            case 1: {
                byte initialized2;
                // b is never changed, so a null o stores 0 and any non-null o stores 1.
                if (o == null) {
                    initialized2 = 0;
                }
                else {
                    initialized2 = (byte)(b ? 1 : 0);
                }
                this.initialized = initialized2;
                return null;
            }
            case 2: {
                return at.a(SharingBatch.DEFAULT_INSTANCE, "", new Object[] { "", "", df.class, "", "" });
            }
            case 3: {
                return new SharingBatch();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return SharingBatch.DEFAULT_INSTANCE;
            }
            case 6: {
                cp parser = SharingBatch.PARSER;
                if (parser == null) {
                    synchronized (SharingBatch.class) {
                        parser = SharingBatch.PARSER;
                        if (parser == null) {
                            SharingBatch.PARSER = parser = new at.a<>(SharingBatch.DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    static {
        at.a(SharingBatch.class, DEFAULT_INSTANCE = new SharingBatch());
    }

    /**
     * When items.a() is false, replaces items with the list at.a builds from it. Both Builder add
     * methods call this before writing, so they add to that returned list whenever items.a() was
     * false.
     */
    final void ensureItemsIsMutable() {
        if (!this.items.a()) {
            this.items = at.a(this.items);
        }
    }

    public static final class Builder extends at.b<SharingBatch, SharingBatch.Builder> implements SharingBatchOrBuilder {
        Builder() {
            super(SharingBatch.DEFAULT_INSTANCE);
        }

        @Override
        public final int getItemsCount() {
            return ((SharingBatch)this.b_4).items.size();
        }

        @Override
        public final df getItems(final int n) {
            return ((SharingBatch)this.b_4).items.get(n);
        }

        @Override
        public final boolean hasSummary() {
            return (((SharingBatch)this.b_4).presenceBits & 0x1) != 0x0;
        }

        @Override
        public final SharingPrefs getSummary() {
            final SharingPrefs summary = ((SharingBatch)this.b_4).summary;
            if (summary == null) {
                return SharingPrefs.DEFAULT_INSTANCE;
            }
            return summary;
        }

        /**
         * When c_3 is set, p() runs and the flag is cleared, so p() runs once per setting of the
         * flag. builder.t() yields the item, and a null result throws NullPointerException before
         * the list is touched.
         */
        public final SharingBatch.Builder addItems(final df.b builder) {
            if (this.c_3) {
                this.p();
                this.c_3 = false;
            }
            final df item = (df)builder.t();
            Objects.requireNonNull(item);
            ((SharingBatch)this.b_4).ensureItemsIsMutable();
            ((SharingBatch)this.b_4).items.add(item);
            return this;
        }

        /**
         * Takes the same c_3 step and list check as addItems, then hands the whole iterable and
         * the instance's items list to aeq.c.a in one call.
         */
        public final SharingBatch.Builder addAllItems(final Iterable<? extends df> iterable) {
            if (this.c_3) {
                this.p();
                this.c_3 = false;
            }
            ((SharingBatch)this.b_4).ensureItemsIsMutable();
            com.google.android.libraries.navigation.internal.aeq.c.a(iterable, ((SharingBatch)this.b_4).items);
            return this;
        }
    }
}
