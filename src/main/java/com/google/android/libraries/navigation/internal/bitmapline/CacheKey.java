/*
 * Value key built from a type, a count and a tag, with equals and hashCode both covering all
 * three, so two keys match only when every part matches.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.libraries.navigation.internal.proto.bj;
import com.google.android.libraries.navigation.internal.proto.bl;

import java.util.Arrays;

class CacheKey implements bj {

    private final bl<?> type;
    /**
     * count is public and mutable but feeds equals and hashCode, so changing it while the key sits
     * in a hash map or set leaves the entry under its old hash.
     */
    public int count;
    public final com.google.android.libraries.navigation.internal.he.d tag;

    CacheKey(bl<?> type, int count, com.google.android.libraries.navigation.internal.he.d tag) {
        this.type = type;
        this.count = count;
        this.tag = tag;
    }

    @Override
    public bl<?> b() {
        return this.type;
    }

    @Override
    public final int c() {
        return this.count;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact same class rather than instanceof, so an instance of a subclass never
        // equals a plain CacheKey.
        if (other != null && other.getClass() == this.getClass()) {
            CacheKey key = (CacheKey)other;
            // this.tag must be non-null, because equals is called on it directly.
            return this.b().equals(key.b()) && this.count == key.count && this.tag.equals(key.tag);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.type, this.count, this.tag});
    }
}
