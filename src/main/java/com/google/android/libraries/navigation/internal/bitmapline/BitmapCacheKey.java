/*
 * Immutable key pairing an Android Bitmap with a type value. Both are required to be non-null, and
 * equality and hashing use only these two fields, so equal pairs land in the same bucket of a
 * hash-based map or set.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import android.graphics.Bitmap;

final class BitmapCacheKey extends fd.a {
    private final Bitmap bitmap;
    private final com.google.android.apps.gmm.map.internal.vector.gl.f_2 type;

    BitmapCacheKey(Bitmap bitmap, com.google.android.apps.gmm.map.internal.vector.gl.f_2 type) {
        // Rejecting null here lets equals, hashCode and toString dereference both fields without
        // checks.
        if (bitmap == null) {
            throw new NullPointerException("Null bitmap");
        }
        this.bitmap = bitmap;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
    }

    @Override
    public final Bitmap a() {
        return this.bitmap;
    }

    @Override
    public final com.google.android.apps.gmm.map.internal.vector.gl.f_2 b() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any fd.a matches when its a() and b() equal these fields, not only another
        // BitmapCacheKey.
        if (obj instanceof fd.a) {
            fd.a bitmapCacheKey = (fd.a) obj;
            if (this.bitmap.equals(bitmapCacheKey.a()) && this.type.equals(bitmapCacheKey.b())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The product wraps on int overflow: with a bitmap hash of 0 it is 1000003 * 1000003,
        // which wraps to -721379959 before the type hash is XORed in.
        return ((this.bitmap.hashCode() ^ 1000003) * 1000003) ^ this.type.hashCode();
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.bitmap);
        String valueOf2 = String.valueOf(this.type);
        // 30 is the length of the three fixed text pieces (22 + 7 + 1).
        StringBuilder sb = new StringBuilder(String.valueOf(valueOf).length() + 30 + String.valueOf(valueOf2).length());
        sb.append("BitmapCacheKey{bitmap=");
        sb.append(valueOf);
        sb.append(", type=");
        sb.append(valueOf2);
        sb.append("}");
        return sb.toString();
    }
}
