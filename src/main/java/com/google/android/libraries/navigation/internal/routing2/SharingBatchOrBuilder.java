/*
 * Read accessors shared by SharingBatch and its Builder, letting callers inspect items and summary
 * through either one.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.ci;

public interface SharingBatchOrBuilder extends ci {
    int getItemsCount();

    df getItems(int n);

    boolean hasSummary();

    SharingPrefs getSummary();
}
