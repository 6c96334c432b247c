package com.google.android.libraries.navigation.internal.routecache;

/**
 * Access to the road graph tile levels of the cache.
 */
public interface TileCache2 {
    /**
     * RoadGraphTileRequest compares this count with its level to decide whether it is the current
     * level.
     */
    int getCount();
    RoadGraphTileConfig getTile(int index);
    /**
     * RoadGraphTileRequest disables its level while decoding a tile and enables it again on one
     * completion status.
     */
    void setTileEnabled(int index, boolean enabled);
    void addListener(Runnable listener);
}
