package com.google.android.libraries.navigation.internal.cluster;

/**
 * Two map kinds: a primary map and an auxiliary cluster map.
 */
public enum MapKind {
    PRIMARY_MAP,
    AUXILIARY_CLUSTER_MAP
}
