/*
 * Cache key made of a text color and a text size, exposed to IconKey through getColorRes and
 * getDimenRes.
 */
package com.google.android.libraries.navigation.internal.marker;

final class TextStyleCacheKey extends IconKey {
    private final int textColor;
    private final int textSize;

    TextStyleCacheKey(int textColor, int textSize) {
        this.textColor = textColor;
        this.textSize = textSize;
    }

    @Override // com.google.android.libraries.navigation.internal.marker.IconKey
    final int getColorRes() {
        return this.textColor;
    }

    @Override // com.google.android.libraries.navigation.internal.marker.IconKey
    final int getDimenRes() {
        return this.textSize;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any IconKey and compares through its getters, so a key of another
        // IconKey type with the same two values counts as equal.
        if (!(o instanceof IconKey)) {
            return false;
        }
        IconKey that = (IconKey) o;
        if (this.textColor == that.getColorRes() && this.textSize == that.getDimenRes()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines color and size with the multiplier 1000003; the int product wraps on overflow,
        // as Java defines, so equal keys still give equal hashes.
        return ((this.textColor ^ 1000003) * 1000003) ^ this.textSize;
    }

    @Override
    public final String toString() {
        int color = this.textColor;
        int size = this.textSize;
        StringBuilder sb = new StringBuilder(63);
        sb.append("TextStylesCacheKey{textColor=");
        sb.append(color);
        sb.append(", textSize=");
        sb.append(size);
        sb.append("}");
        return sb.toString();
    }
}
