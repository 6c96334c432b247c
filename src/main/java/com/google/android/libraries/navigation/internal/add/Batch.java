/*
 * Defines a message holding a timestamp and a list of BatchItem values, plus a builder that
 * appends items one at a time. Every new Batch starts with items pointing at the shared static
 * ct.b object. Before each append, the builder runs ensureItemsMutable on the message it holds.
 * The dispatch method a hands out new instances, builders, the shared DEFAULT_INSTANCE or one
 * lazily created parser, chosen by index.
 */
package com.google.android.libraries.navigation.internal.add;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class Batch extends at<Batch, Batch.BatchBuilder> implements ci {
    private static volatile cp<Batch> PARSER;
    public static final Batch DEFAULT_INSTANCE = new Batch();
    public int bitField0;
    public long timestamp;
    /**
     * Every new instance starts with this same static ct.b object, so appends go through
     * ensureItemsMutable first.
     */
    public bj<BatchItem> items = (bj<BatchItem>) (bj) ct.b;

    static {
        at.a(Batch.class, DEFAULT_INSTANCE);
    }

    private Batch() {
    }

    /**
     * Replaces items with at.a(currentItems) only when a() on the current object returns false;
     * otherwise the existing object is kept as is.
     */
    final void ensureItemsMutable() {
        bj<BatchItem> currentItems = this.items;
        if (!currentItems.a()) {
            this.items = at.a(currentItems);
        }
    }

    // Dispatches the message's generic operations by method index.
    @Override
    protected final Object a(int method, Object obj) {
        // Shifts the one-based index to zero-based. Method 1 gives byte 1, 2 gives null, 3 gives
        // the at.a result over the array, 4 a new Batch, 5 a new builder, 6 the default instance
        // and 7 the parser; 0, 8 or any other value throws.
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 1) {
            return null;
        }
        if (i == 2) {
            Object[] objArr = {"", "", "", BatchItem.class};
            return at.a(DEFAULT_INSTANCE, "", objArr);
        }
        if (i == 3) {
            return new Batch();
        }
        if (i == 4) {
            return new BatchBuilder();
        }
        if (i == 5) {
            return DEFAULT_INSTANCE;
        }
        if (i != 6) {
            throw new UnsupportedOperationException();
        }
        // Double-checked locking: the read of the volatile field skips the lock once a parser
        // exists, and the second read inside the lock stops two racing threads from each creating
        // and publishing one.
        cp parser = PARSER;
        if (parser == null) {
            synchronized (Batch.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new at.a<>(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    public static final class BatchBuilder extends at.b<Batch, BatchBuilder> implements ci {
        BatchBuilder() {
            super(Batch.DEFAULT_INSTANCE);
        }

        public final BatchBuilder addItem(BatchItem.BatchItemBuilder builder) {
            // When c_3 is set, p() runs and the flag is cleared before b_4 is read, so later
            // appends skip p() until the flag is set again.
            if (c_3) {
                p();
                c_3 = false;
            }
            Batch message = (Batch) this.b_4;
            BatchItem value = (BatchItem) (at) builder.t();
            // getClass() throws NullPointerException for a null value before the list is touched.
            value.getClass();
            // Must come before add; otherwise a fresh message would append into the ct.b object it
            // shares with other instances.
            message.ensureItemsMutable();
            message.items.add(value);
            return this;
        }
    }
}
