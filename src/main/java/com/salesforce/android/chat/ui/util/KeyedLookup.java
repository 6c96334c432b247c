/*
 * Builds a sparse table keyed by int from an array of Keyed objects.
 */
package com.salesforce.android.chat.ui.util;

import androidx.collection.SparseArrayCompat;

public class KeyedLookup {

    public static <T extends Keyed> SparseArrayCompat<T> indexByKey(T[] keyedCollection, Class<T> clazz) {
        SparseArrayCompat<T> table = new SparseArrayCompat<>();
        for (T keyed : keyedCollection) {
            // An element whose key repeats replaces the earlier entry; a null array or a null
            // element throws.
            table.put(keyed.getKey(), keyed);
        }
        return table;
    }

}
