package com.google.android.libraries.navigation.internal.config;

import com.google.android.libraries.navigation.internal.intmap.NodeMap;

/**
 * A RouteTrie with children map.  Will return {@link EmptyRouteTrie} for unknown indexes
 */
final class BranchTrie extends RouteTrie {
    public final NodeMap<RouteTrie> children = new NodeMap<>();

    @Override // com.google.android.libraries.navigation.internal.config.RouteTrie
    public final RouteTrie getChild(int configIndex) {
        // Never returns null. A missing key maps to the shared empty sentinel, which answers
        // isEmpty with true.
        RouteTrie child = this.children.get(configIndex);
        return child == null ? empty : child;
    }
}
