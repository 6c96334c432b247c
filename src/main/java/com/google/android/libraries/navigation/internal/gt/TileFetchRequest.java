package com.google.android.libraries.navigation.internal.gt;

import com.google.android.libraries.navigation.internal.stroke.bp;

/** Request for data for a given tile. */
final class TileFetchRequest {
    public final bp tile;
    /**
     * Taken from source.b() each time TileRequestIterator builds a request.
     */
    public final long fetchToken;
    /** Whether this request is a local one. */
    public final boolean localRequest;
    /** Whether this request is for an ancestor of a requested tile. */
    public final boolean ancestorRequest;

    public TileFetchRequest(bp tile, long fetchToken, boolean localRequest,
                            boolean ancestorRequest) {
        this.tile = tile;
        this.localRequest = localRequest;
        this.fetchToken = fetchToken;
        this.ancestorRequest = ancestorRequest;
    }

    @Override
    public final String toString() {
        return tile + ", isLocalRequest=" + localRequest + ", isAncestorRequest=" + ancestorRequest +
            ", fetchToken=" + fetchToken;
    }
}
