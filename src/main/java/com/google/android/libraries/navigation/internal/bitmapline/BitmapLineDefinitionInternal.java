/*
 * Holds a required stroke style and three texture keys (line, start cap, end cap) in final fields,
 * and exposes them through the four TileLayers accessors. Equality accepts any TileLayers and
 * compares it field by field through those accessors. hashCode mixes the same four values, so
 * objects that compare equal also hash alike.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.apps.gmm.map.internal.vector.gl.TextureKey;

final class BitmapLineDefinitionInternal extends TileLayers {
    private final com.google.android.libraries.navigation.internal.styles.StrokeStyle strokeStyle;
    private final TextureKey lineTextureKey;
    private final TextureKey startCapTextureKey;
    private final TextureKey endCapTextureKey;

    BitmapLineDefinitionInternal(
            com.google.android.libraries.navigation.internal.styles.StrokeStyle strokeStyle,
            TextureKey lineTextureKey,
            TextureKey startCapTextureKey,
            TextureKey endCapTextureKey) {
        // Only the stroke style is checked here, because equals and hashCode call methods on it
        // directly; any of the three keys may be null.
        if (strokeStyle == null) {
            throw new NullPointerException("Null strokeStyle");
        }
        this.strokeStyle = strokeStyle;
        this.lineTextureKey = lineTextureKey;
        this.startCapTextureKey = startCapTextureKey;
        this.endCapTextureKey = endCapTextureKey;
    }

    @Override
    final com.google.android.libraries.navigation.internal.styles.StrokeStyle getSource() {
        return this.strokeStyle;
    }

    @Override
    final TextureKey getBaseLayer() {
        return this.lineTextureKey;
    }

    /**
     * The overlay layer is the start cap key and the fallback layer is the end cap key, and equals
     * compares them in that pairing.
     */
    @Override
    final TextureKey getOverlayLayer() {
        return this.startCapTextureKey;
    }

    @Override
    final TextureKey getFallbackLayer() {
        return this.endCapTextureKey;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof TileLayers) {
            TileLayers other = (TileLayers) o;
            if (this.strokeStyle.equals(other.getSource())) {
                TextureKey key = this.lineTextureKey;
                // A null key matches only a null accessor result; otherwise the key's own equals
                // decides.
                boolean matches = key == null ? other.getBaseLayer() == null : key.equals(other.getBaseLayer());
                if (!matches)
                    return false;

                key = this.startCapTextureKey;
                matches = key == null ? other.getOverlayLayer() == null : key.equals(other.getOverlayLayer());
                if (!matches)
                    return false;

                key = this.endCapTextureKey;
                matches = key == null ? other.getFallbackLayer() == null : key.equals(other.getFallbackLayer());
                if (matches)
                    return true;
                else
                    return false;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Starting from 1, each step multiplies by 1000003 and then XORs in the next field's hash,
        // with null keys adding 0. Overflow simply wraps in int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= this.strokeStyle.hashCode();
        h *= 1000003;
        h ^= this.lineTextureKey == null ? 0 : this.lineTextureKey.hashCode();
        h *= 1000003;
        h ^= this.startCapTextureKey == null ? 0 : this.startCapTextureKey.hashCode();
        h *= 1000003;
        return h ^ (this.endCapTextureKey == null ? 0 : this.endCapTextureKey.hashCode());
    }

    @Override
    public final String toString() {
        String strokeStyleText = String.valueOf(this.strokeStyle);
        String lineKeyText = String.valueOf(this.lineTextureKey);
        String startCapKeyText = String.valueOf(this.startCapTextureKey);
        String endCapKeyText = String.valueOf(this.endCapTextureKey);
        // The literal text adds up to exactly 99 characters (41 + 17 + 21 + 19 + 1). The builder
        // is pre-sized to that plus the four value lengths so it never has to grow.
        return (new StringBuilder(String.valueOf(strokeStyleText).length() + 99 + String.valueOf(lineKeyText).length() + String.valueOf(startCapKeyText).length() + String.valueOf(endCapKeyText).length())).append("BitmapLineDefinitionInternal{strokeStyle=").append(strokeStyleText).append(", lineTextureKey=").append(lineKeyText).append(", startCapTextureKey=").append(startCapKeyText).append(", endCapTextureKey=").append(endCapKeyText).append("}").toString();
    }
}
