/*
 * Supplies a batch configuration, decides whether a tile request may join a list, and turns a list
 * of requests into a TileBatch.
 */
package com.google.android.libraries.navigation.internal.tilerequest;

import com.google.android.libraries.navigation.internal.batching.BatchConfig;

import java.util.List;

public interface RequestOptionsProvider {
    BatchConfig getOptions();

    TileBatch prepare(List<TileRequest> list);

    boolean accepts(List<TileRequest> list, TileRequest tileRequest);
}
