/*
 * Holds a list of Item messages. Each Item carries an id, an untyped payload, a dt value and a
 * kind, and a separate Leg message pairs two TransitRouteProtos values with an int. Each of the
 * three classes answers indexed requests through its own method a, with its own lazily created
 * parser and its own default instance. Items enter the list only through Builder.addItem, which
 * settles pending builder state via c_3 and p() and then calls ensureItemsIsMutable before adding.
 */
package com.google.android.libraries.navigation.internal.acy;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;
import com.google.android.libraries.navigation.internal.core.dt;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos;

public final class ItemList extends at<ItemList, ItemList.Builder> implements ci {
    private static volatile cp<ItemList> parser;
    public static final ItemList defaultInstance;
    private byte memoizedIsInitialized = (byte) 2;
    /**
     * Starts as the shared ct.b value, cast to a list of Item. A fresh ItemList and the default
     * instance therefore hold the same object until ensureItemsIsMutable replaces it in one of
     * them.
     */
    public bj<Item> items = (bj<Item>) (bj) ct.b;

    private ItemList() {
    }

    /**
     * Reads items once and, when a() on it returns false, replaces the field with at.a of that
     * list; when a() returns true, the list is kept. addItem calls this right before each add, so
     * the add always goes to whatever list this method leaves in the field.
     */
    final void ensureItemsIsMutable() {
        bj<Item> prot = this.items;
        if (!prot.a()) {
            this.items = at.a(prot);
        }
    }

    // Dispatches the generated-message operations by their one-based index.
    @Override
    protected final Object a(int methodToInvoke, Object arg1) {
        // For example, methodToInvoke 3 lands on case 2 and returns schema info naming Item.class.
        // A value of 5 lands on case 4 and returns a new Builder, whose addItem is the way items
        // gets filled.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                return null;
            case 2:
                // message schema info
                return at.a(defaultInstance, "", new Object[]{"", Item.class});
            case 3:
                return new ItemList();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // parser is created lazily with double-checked locking
                cp<ItemList> p_ = parser;
                if (p_ == null) {
                    synchronized (ItemList.class) {
                        p_ = parser;
                        if (p_ == null) {
                            p_ = new at.a<ItemList>(defaultInstance);
                            parser = p_;
                        }
                    }
                }
                return p_;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends at.b<ItemList, Builder> implements ci {
        Builder() {
            super(ItemList.defaultInstance);
        }

        /**
         * Appends one item and returns this builder so that calls can be chained. A null item
         * throws NullPointerException at item.getClass() before the list is touched, so nothing is
         * added.
         */
        public final Builder addItem(Item item) {
            // copy the built instance before modifying it
            if (c_3) {
                p();
                c_3 = false;
            }
            // b_4 is read only after the c_3 check, so the cast picks up whatever p() left there
            // rather than a reference taken beforehand.
            ItemList p = (ItemList) this.b_4;
            item.getClass();
            p.ensureItemsIsMutable();
            p.items.add(item);
            return this;
        }

    }

    static {
        ItemList defaultInstance_ = new ItemList();
        defaultInstance = defaultInstance_;
        at.a(ItemList.class, defaultInstance_);
    }


    public static final class Item extends at<Item, Item.ItemBuilder> implements ci {
        private static volatile cp<Item> parser;
        public static final Item defaultInstance;
        public int id;
        public Object payload;
        public dt info;
        /**
         * The explicit 0 matches the int default, so a fresh Item and the default instance both
         * have kind 0, alongside id 0 and a null payload and info.
         */
        public int kind = 0;
        private byte memoizedIsInitialized = (byte) 2;

        private Item() {
        }

        // Dispatches the generated-message operations by their one-based index.
        @Override
        protected final Object a(int methodToInvoke, Object arg0) {
            switch (methodToInvoke - 1) {
                case 0:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 1:
                    this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                    return null;
                case 2:
                    // message schema info
                    return at.a(defaultInstance, "", new Object[]{"", "", "", "", Leg.class});
                case 3:
                    return new Item();
                case 4:
                    return new ItemBuilder();
                case 5:
                    return defaultInstance;
                case 6:
                    // parser is created lazily with double-checked locking
                    cp<Item> p_ = parser;
                    if (p_ == null) {
                        // The lock is on Item.class, not ItemList.class, so Item, Leg and ItemList
                        // each guard their own parser independently.
                        synchronized (Item.class) {
                            p_ = parser;
                            if (p_ == null) {
                                p_ = new at.a<Item>(defaultInstance);
                                parser = p_;
                            }
                        }
                    }
                    return p_;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class ItemBuilder extends at.b<Item, ItemBuilder> implements ci {
            ItemBuilder() {
                super(Item.defaultInstance);
            }

        }

        static {
            Item defaultInstance_ = new Item();
            defaultInstance = defaultInstance_;
            at.a(Item.class, defaultInstance_);
        }

    }


    public static final class Leg extends at<Leg, Leg.LegBuilder> implements ci {
        private static volatile cp<Leg> parser;
        public static final Leg defaultInstance;
        /**
         * Both fields start null and value starts at 0 in every new Leg, since the private
         * constructor sets nothing.
         */
        public TransitRouteProtos.RouteNavigation first;
        public TransitRouteProtos.DirectionsRequest second;
        public int value;
        private byte memoizedIsInitialized = (byte) 2;

        private Leg() {
        }

        // Dispatches the generated-message operations by their one-based index.
        @Override
        protected final Object a(int methodToInvoke, Object arg0) {
            switch (methodToInvoke - 1) {
                case 0:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 1:
                    this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                    return null;
                case 2:
                    // message schema info
                    return at.a(defaultInstance, "", new Object[]{"", "", ""});
                case 3:
                    return new Leg();
                case 4:
                    return new LegBuilder();
                case 5:
                    return defaultInstance;
                case 6:
                    // parser is created lazily with double-checked locking
                    cp<Leg> p_ = parser;
                    if (p_ == null) {
                        synchronized (Leg.class) {
                            p_ = parser;
                            if (p_ == null) {
                                p_ = new at.a<Leg>(defaultInstance);
                                parser = p_;
                            }
                        }
                    }
                    return p_;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class LegBuilder extends at.b<Leg, LegBuilder> implements ci {
            LegBuilder() {
                super(Leg.defaultInstance);
            }
        }

        static {
            // Leg gets its own default instance and its own at.a call, separate from Item and
            // ItemList, so each class runs its own static block on first use.
            Leg defaultInstance_ = new Leg();
            defaultInstance = defaultInstance_;
            at.a(Leg.class, defaultInstance_);
        }

    }

}
