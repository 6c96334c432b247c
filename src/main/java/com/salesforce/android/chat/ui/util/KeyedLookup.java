package com.salesforce.android.chat.ui.util;

import e.a.h_2;

public class KeyedLookup {

    /**
     * A null array, or any null element in it, throws NullPointerException.
     */
    public static <T extends Keyed> h_2<T> indexByKey(T[] keyedCollection, Class<T> clazz) {
        h_2<T> table = new h_2<>();
        for (T keyed : keyedCollection) {
            table.j(keyed.getKey(), keyed);
        }
        return table;
    }

}
