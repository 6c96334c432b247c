/*
 * Defines a message holding four int lists, low, mid, high and extra, and a builder with one
 * append method per list. The constructor points all four fields at the same ax.b object. So each
 * append first runs that field's own ensure method, which replaces only that field with
 * at.a(currentList) when a() on the current object returns false. The dispatch method a supplies
 * instances, builders, the default instance and one lazily built parser, chosen by index. Timeline
 * stores these messages as its map values.
 */
package com.google.android.libraries.navigation.internal.add;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ax;
import com.google.android.libraries.navigation.internal.core.bf;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class ResultCounts extends at<ResultCounts, ResultCounts.ResultCountsBuilder> implements ci {
    private static volatile cp<ResultCounts> PARSER;
    public static final ResultCounts DEFAULT_INSTANCE = new ResultCounts();
    /**
     * Assigned in the constructor rather than inline, together with the other three lists.
     */
    public bf low;
    public bf mid;
    public bf high;
    public bf extra;

    static {
        at.a(ResultCounts.class, DEFAULT_INSTANCE);
    }

    /**
     * One shared ax.b object fills all four fields. Until an ensure method replaces a field, low,
     * mid, high and extra of every new instance are that same object.
     */
    private ResultCounts() {
        ax emptyList = ax.b;
        this.low = emptyList;
        this.mid = emptyList;
        this.high = emptyList;
        this.extra = emptyList;
    }

    /**
     * Touches only low; mid, high and extra keep whatever they held, which is why each list has
     * its own ensure method.
     */
    final void ensureLowMutable() {
        bf currentList = this.low;
        if (!currentList.a()) {
            this.low = at.a(currentList);
        }
    }

    final void ensureMidMutable() {
        bf currentList = this.mid;
        if (!currentList.a()) {
            this.mid = at.a(currentList);
        }
    }

    final void ensureHighMutable() {
        bf currentList = this.high;
        if (!currentList.a()) {
            this.high = at.a(currentList);
        }
    }

    final void ensureExtraMutable() {
        bf currentList = this.extra;
        if (!currentList.a()) {
            this.extra = at.a(currentList);
        }
    }

    // Dispatches the message's generic operations by method index.
    @Override
    protected final Object a(int method, Object obj) {
        // Example: method 3 gives i = 2 and returns the at.a result, while method 7 gives i = 6
        // and reaches the parser code.
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 1) {
            return null;
        }
        if (i == 2) {
            Object[] objArr = {"", "", "", ""};
            return at.a(DEFAULT_INSTANCE, "", objArr);
        }
        if (i == 3) {
            return new ResultCounts();
        }
        if (i == 4) {
            return new ResultCountsBuilder();
        }
        if (i == 5) {
            return DEFAULT_INSTANCE;
        }
        if (i != 6) {
            throw new UnsupportedOperationException();
        }
        // The volatile read avoids the lock after creation, and the recheck inside it stops two
        // threads from each storing a parser.
        cp parser = PARSER;
        if (parser == null) {
            synchronized (ResultCounts.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new at.a<>(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    public static final class ResultCountsBuilder extends at.b<ResultCounts, ResultCountsBuilder> implements ci {
        ResultCountsBuilder() {
            super(ResultCounts.DEFAULT_INSTANCE);
        }

        /**
         * c_3 is checked and cleared before b_4 is read, so p() runs at most once until the flag
         * is set again.
         */
        public final ResultCountsBuilder addLow(int value) {
            if (c_3) {
                p();
                c_3 = false;
            }
            ResultCounts message = (ResultCounts) this.b_4;
            // Without this step, d would act on the object that the other three fields of a fresh
            // message also hold.
            message.ensureLowMutable();
            message.low.d(value);
            return this;
        }

        /**
         * Same order as addLow, applied to mid through ensureMidMutable.
         */
        public final ResultCountsBuilder addMid(int value) {
            if (c_3) {
                p();
                c_3 = false;
            }
            ResultCounts message = (ResultCounts) this.b_4;
            message.ensureMidMutable();
            message.mid.d(value);
            return this;
        }

        /**
         * Same order as addLow, applied to high through ensureHighMutable.
         */
        public final ResultCountsBuilder addHigh(int value) {
            if (c_3) {
                p();
                c_3 = false;
            }
            ResultCounts message = (ResultCounts) this.b_4;
            message.ensureHighMutable();
            message.high.d(value);
            return this;
        }

        /**
         * Same order as addLow, applied to extra through ensureExtraMutable.
         */
        public final ResultCountsBuilder addExtra(int value) {
            if (c_3) {
                p();
                c_3 = false;
            }
            ResultCounts message = (ResultCounts) this.b_4;
            message.ensureExtraMutable();
            message.extra.d(value);
            return this;
        }
    }
}
