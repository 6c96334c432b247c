/*
 * Supplies tags asynchronously as a future of a Lazy string; DEFAULT completes at once with
 * TileDefaults.INSTANCE.
 */
package com.google.android.libraries.navigation.internal.metrics4;

import com.google.android.libraries.navigation.internal.base.Lazy;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;

public interface TagSource {
    TagSource DEFAULT = DefaultTagSource.INSTANCE;

    ListenableFuture<Lazy<String>> getTags();
}
