/*
 * Defines a message holding an int count and a list of Item values; the hook a returns the memo
 * flag, instances, builders, the default and a lazily built parser, and its op 2 differs from the
 * field-less types by passing Item.class along with its entries.
 */
package com.google.android.libraries.navigation.internal.cards;

public final class ItemList extends com.google.android.libraries.navigation.internal.aeq.at<ItemList, ItemList.Builder> implements com.google.android.libraries.navigation.internal.aeq.ci {
    private static volatile com.google.android.libraries.navigation.internal.aeq.cp<ItemList> PARSER;
    public static final ItemList DEFAULT_INSTANCE = new ItemList();
    public int count;
    private byte memoizedIsInitialized = 2;
    /**
     * Every new instance starts with the same static ct.b reference; the cast through the raw bj
     * type is unchecked, so the compiler does not verify that it holds Item values.
     */
    public com.google.android.libraries.navigation.internal.aeq.bj<Item> items = (com.google.android.libraries.navigation.internal.aeq.bj<Item>) (com.google.android.libraries.navigation.internal.aeq.bj) com.google.android.libraries.navigation.internal.aeq.ct.b;

    static { com.google.android.libraries.navigation.internal.aeq.at.a(ItemList.class, DEFAULT_INSTANCE); }

    private ItemList() {}

    // Generated-message hook: the id selects which operation to run.
    @Override
    protected final Object a(int methodId, Object arg) {
        // methodId 3, for example, becomes op 2; an id of 0 becomes -1 and throws.
        int op = methodId - 1;
        if (op == 0) {
            return Byte.valueOf(memoizedIsInitialized);
        }
        if (op == 1) {
            memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
            return null;
        } else if (op == 2) {
            // Two entries for the two data fields, then Item.class, the list's element type, as a
            // third.
            Object[] objects = {"", "", Item.class};
            return com.google.android.libraries.navigation.internal.aeq.at.a(DEFAULT_INSTANCE, "", objects);
        } else if (op == 3) {
            return new ItemList();
        } else {
            if (op == 4) {
                return new Builder();
            }
            if (op == 5) {
                return DEFAULT_INSTANCE;
            }
            if (op == 6) {
                com.google.android.libraries.navigation.internal.aeq.cp<ItemList> parser = PARSER;
                // Locks only while PARSER is still null; the second read inside the lock keeps a
                // racing thread from replacing a parser already stored.
                if (parser == null) {
                    synchronized (ItemList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends com.google.android.libraries.navigation.internal.aeq.at.b<ItemList, Builder> implements com.google.android.libraries.navigation.internal.aeq.ci {
        Builder() {
            super(ItemList.DEFAULT_INSTANCE);
        }
    }
}
