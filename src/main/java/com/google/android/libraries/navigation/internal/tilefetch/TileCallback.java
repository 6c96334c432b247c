/*
 * Receives a tile lookup's outcome: the tile's bytes on a hit, or a call without data on a miss.
 */
package com.google.android.libraries.navigation.internal.tilefetch;

public interface TileCallback {
    public abstract void onHit(byte[] tileData);

    public abstract void onMiss();
}
