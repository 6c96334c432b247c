/*
 * Describes how a polyline is painted: start and end colors, width, an optional integer dash
 * pattern, offset, cap sizes and three texture keys for a stamp and the two cap masks. Two factory
 * paths, fromStyleProto and fromProto, read a style record, divide its stored lengths by 8, force
 * the color to white when a stamp texture is chosen, and resolve cap mask urls through TextureUrls
 * before calling the full constructor. That constructor derives dashPeriod and dashTotal from the
 * dash array once, so both stay tied to the array given at construction. isVisible, equals,
 * hashCode and toString then read the finished fields.
 */
package com.google.android.libraries.navigation.internal.stroke;

import android.graphics.Color;

import com.google.android.apps.gmm.map.internal.vector.gl.f_2;
import com.google.android.libraries.navigation.internal.adm.ad;
import com.google.android.libraries.navigation.internal.adm.ag;
import com.google.android.libraries.navigation.internal.adm.ct;
import com.google.android.libraries.navigation.internal.animation.ay;
import com.google.android.libraries.navigation.internal.animation.bm;
import com.google.android.libraries.navigation.internal.animation.j_2;
import com.google.android.libraries.navigation.internal.animation.x;

import java.util.Arrays;

public final class Stroke {

    /**
     * Transparent, width 1, no dashes, and offset 0.
     */
    public static final Stroke DEFAULT = new Stroke(
            Color.TRANSPARENT, 1.0f, new int[0], 0.0f);

    /**
     * Stroke color, or the start color of a gradient.
     */
    public final int color;

    /**
     * Stroke color at the end of the polyline when using a gradient.
     */
    public final int endColor;

    /**
     * The width of the stroke.
     */
    public final float width;

    /**
     * Dash and gap lengths, or an empty array if this stroke is solid.
     */
    public final int[] dashes;

    /**
     * Whether this stroke has a dash pattern.
     */
    public final boolean hasDashes() {
        // A null array counts as solid just like an empty one; the public constructors accept
        // null, and computeDashPeriod and the dashTotal loop also tolerate it.
        return dashes != null && dashes.length > 0;
    }

    /**
     * Offset of the stroke.
     */
    public final float offset;

    /**
     * Size of the start cap.
     */
    public final float startCapSize;

    /**
     * Size of the end cap.
     */
    public final float endCapSize;

    /**
     * Period combined from the positive dash lengths. If there are no dashes or the result is 0,
     * dash period is set to 1.
     */
    public final int dashPeriod;

    /**
     * Sum of ALL dashes. For instance {@code { 6, 1, 3, 5 }} would have dashTotal of 15.
     */
    public final int dashTotal;

    /**
     * Texture stamped on this line; an empty key if there is none.
     */
    public com.google.android.apps.gmm.map.internal.vector.gl.c stampTextureKey;

    /**
     * Mask texture for the start cap.
     */
    public com.google.android.apps.gmm.map.internal.vector.gl.c startCapMaskTextureKey;

    /**
     * Mask texture for the end cap.
     */
    public com.google.android.apps.gmm.map.internal.vector.gl.c endCapMaskTextureKey;

    /**
     * One shared zero-length array, used by both factory methods when the source has no dashes, so
     * solid strokes built there compare equal through Arrays.equals and hash the same.
     */
    private static final int[] EMPTY_DASHES = {};

    // Creates a single-color stroke with no textures or caps.
    public Stroke(int color, float width, int[] dashes, float offset) {
        // Passes color twice so the start and end colors match, and fills all three texture keys
        // with c.a and both cap sizes with 0.
        this(color, color, width,
                dashes, offset,
                com.google.android.apps.gmm.map.internal.vector.gl.c.a,
                0f, 0f,
                com.google.android.apps.gmm.map.internal.vector.gl.c.a,
                com.google.android.apps.gmm.map.internal.vector.gl.c.a);
    }

    // Creates a stroke with the given colors and no textures or caps.
    public Stroke(int color, int endColor, float width, int[] dashes, float offset) {
        this(color, endColor, width,
                dashes, offset,
                com.google.android.apps.gmm.map.internal.vector.gl.c.a,
                0f, 0f,
                com.google.android.apps.gmm.map.internal.vector.gl.c.a,
                com.google.android.apps.gmm.map.internal.vector.gl.c.a);
    }

    /**
     * Returns 1 for null or empty input. Otherwise whichever entry is read while the accumulator
     * is still 0 seeds it, and every positive entry, that seed included, is then passed to oo.p.b
     * with the running result; zero and negative entries are skipped. If nothing sets a nonzero
     * accumulator, as with { 0, 0 }, it stays 0 and the final check returns 1, so dashPeriod is
     * never 0.
     */
    private static int computeDashPeriod(int[] dashes) {
        if (dashes == null || dashes.length == 0) {
            return 1;
        }

        int result = 0;
        for (int i = 0; i < dashes.length; i++) {
            int dash = dashes[i];
            if (result == 0) {
                result = dash;
            }
            if (dash <= 0) {
                continue;
            }
            result = com.google.android.libraries.navigation.internal.oo.p.b(result, dash);
        }
        return result == 0 ? 1 : result;
    }

    public Stroke(int color, int endColor, float width, int[] dashes,float offset,
            com.google.android.apps.gmm.map.internal.vector.gl.c stampTextureKey,
            float startCapSize, float endCapSize,
            com.google.android.apps.gmm.map.internal.vector.gl.c startCapMaskTextureKey,
            com.google.android.apps.gmm.map.internal.vector.gl.c endCapMaskTextureKey) {
        this.color = color;
        this.endColor = endColor;
        this.width = width;
        // Stores the caller's array itself, not a copy; dashPeriod and dashTotal are computed from
        // it only here, so later changes to the array are not reflected in them.
        this.dashes = dashes;
        this.offset = offset;
        this.startCapSize = startCapSize;
        this.endCapSize = endCapSize;
        this.stampTextureKey = stampTextureKey;
        this.startCapMaskTextureKey = startCapMaskTextureKey;
        this.endCapMaskTextureKey = endCapMaskTextureKey;
        this.dashPeriod = computeDashPeriod(dashes);
        // Sums every entry, zero and negative ones included, unlike computeDashPeriod; a null
        // array gives 0.
        int total = 0;
        if (dashes != null) {
            for (int dash: dashes) {
                total += dash;
            }
        }
        this.dashTotal = total;
    }

    /**
     * Creates a stroke from the style table.
     */
    public static Stroke fromStyleProto(ay styleTable, j_2 styleSheet) {
        int baseColor = styleTable.a.a;
        // Strokes with a stamp texture are drawn in white.
        if (styleTable.c()) {
            baseColor = Color.WHITE;
        }

        // Proto lengths are scaled by 8.
        float scaledUnit = styleTable.c.a / 8f;

        // Entries are copied one by one through styleTable.a(i); with a count of 0 the shared
        // EMPTY_DASHES is kept.
        int[] dashing = Stroke.EMPTY_DASHES;
        if (styleTable.d.b > 0) {
            dashing = new int[styleTable.d.b];
            for (int i = 0; i < styleTable.d.b; i++) {
                dashing[i] = styleTable.a(i);
            }
        }

        // Same divide-by-8 scaling as the width: a stored offset of 12 becomes 1.5.
        float offset = styleTable.e.a / 8f;
        com.google.android.apps.gmm.map.internal.vector.gl.c stampTextureKey =
                com.google.android.apps.gmm.map.internal.vector.gl.c.a;
        // Uses the same styleTable.c() condition that turned the color white above, so on this
        // path a white base color and a WRAP_T stamp key always come together.
        if (styleTable.c()) {
            stampTextureKey = com.google.android.apps.gmm.map.internal.vector.gl.c.a(
                    styleTable.b(),
                    f_2.WRAP_T);
        }

        com.google.android.apps.gmm.map.internal.vector.gl.c startCapMaskTextureKey =
                com.google.android.apps.gmm.map.internal.vector.gl.c.a;
        // The start and end cap blocks are parallel: each resolves a url through TextureUrls with
        // the style sheet and builds a NO_WRAP key, and otherwise leaves c.a in place.
        if (styleTable.e()) {
            x alphaMaskStyle = styleTable.d();
            String url = TextureUrls.resolveUrl(
                    alphaMaskStyle.b(),
                    alphaMaskStyle.a.b,
                    alphaMaskStyle.a.a,
                    styleSheet);
            startCapMaskTextureKey = com.google.android.apps.gmm.map.internal.vector.gl.c.a(url, f_2.NO_WRAP);
        }
        com.google.android.apps.gmm.map.internal.vector.gl.c endCapMaskTextureKey =
                com.google.android.apps.gmm.map.internal.vector.gl.c.a;
        if (styleTable.g()) {
            x alphaMaskStyle = styleTable.f();
            String url = TextureUrls.resolveUrl(
                    alphaMaskStyle.b(),
                    alphaMaskStyle.a.b,
                    alphaMaskStyle.a.a,
                    styleSheet);
            endCapMaskTextureKey = com.google.android.apps.gmm.map.internal.vector.gl.c.a(url, f_2.NO_WRAP);
        }
        // Without the gradient's b flag both colors are equal, giving a single-color stroke.
        int endColor = baseColor;
        bm gradient = styleTable.b;
        if (gradient.b) {
            endColor = gradient.a;
        }
        // This path always passes 0 for both cap sizes, unlike fromProto, which reads them from
        // the record.
        return new Stroke(
                baseColor, endColor, scaledUnit,
                dashing, offset,
                stampTextureKey,
                0, 0,
                startCapMaskTextureKey, endCapMaskTextureKey);
    }

    /**
     * Passes c.a for all three overrides, so every texture key comes from the stroke record and
     * its flag bits.
     */
    public static Stroke fromProto(ct stroke, ad styleResolver) {
        return fromProto(stroke, styleResolver,
                com.google.android.apps.gmm.map.internal.vector.gl.c.a,
                com.google.android.apps.gmm.map.internal.vector.gl.c.a,
                com.google.android.apps.gmm.map.internal.vector.gl.c.a);
    }

    /**
     * @param stampTextureKeyOverride if set, overrides {@link ct#g}
     * @param startCapMaskTextureKeyOverride if set, overrides {@link ct#j}
     * @param endCapMaskTextureKeyOverride if set, overrides {@link ct#k}
     */
    public static Stroke fromProto(
            ct stroke, ad styleResolver,
            com.google.android.apps.gmm.map.internal.vector.gl.c stampTextureKeyOverride,
            com.google.android.apps.gmm.map.internal.vector.gl.c startCapMaskTextureKeyOverride,
            com.google.android.apps.gmm.map.internal.vector.gl.c endCapMaskTextureKeyOverride) {
        // Avoid null checks.
        if (stampTextureKeyOverride == null) {
            // A null override is treated as no override; replacing it with c.a lets the ==
            // comparisons below and the later b() calls in hasTextures and toString run without
            // null checks.
            stampTextureKeyOverride = com.google.android.apps.gmm.map.internal.vector.gl.c.a;
        }
        if (startCapMaskTextureKeyOverride == null) {
            startCapMaskTextureKeyOverride = com.google.android.apps.gmm.map.internal.vector.gl.c.a;
        }
        if (endCapMaskTextureKeyOverride == null) {
            endCapMaskTextureKeyOverride = com.google.android.apps.gmm.map.internal.vector.gl.c.a;
        }

        // Bit 32 of stroke.a controls both this white color and, further down, whether stroke.g
        // becomes the stamp texture.
        int color = stroke.b;
        // Strokes with a stamp texture are drawn in white.
        if ((stroke.a & 32) != 0) {
            color = Color.WHITE;
        }

        // Proto lengths are scaled by 8.
        float strokeWidth = stroke.d / 8f;

        int[] dashing = EMPTY_DASHES;
        if (stroke.e.size() > 0) {
            dashing = new int[stroke.e.size()];
            for (int i = 0; i < stroke.e.size(); i++) {
                dashing[i] = stroke.e.c(i);
            }
        }

        // Offset and both cap sizes use the same divide-by-8 scaling as the width, so a stored cap
        // size of 4 becomes 0.5.
        float offset = stroke.f / 8f;
        float startCapSize = stroke.h / 8f;
        float endCapSize = stroke.i / 8f;

        com.google.android.apps.gmm.map.internal.vector.gl.c stampTextureKey = stampTextureKeyOverride;
        // A non-default override always wins; the record's stamp texture is used only when the
        // override is c.a by reference and bit 32 is set.
        if (stampTextureKey == com.google.android.apps.gmm.map.internal.vector.gl.c.a
                && (stroke.a & 32) != 0) {
            stampTextureKey = com.google.android.apps.gmm.map.internal.vector.gl.c.a(
                    stroke.g, f_2.WRAP_T);
        }

        com.google.android.apps.gmm.map.internal.vector.gl.c startCapMaskTextureKey = startCapMaskTextureKeyOverride;
        // Bit 512 enables the start cap mask, and below bit 1024 enables the end cap mask; each
        // falls back to ag.d when its record field is null and passes bit 0x2 of that record's a
        // to TextureUrls.resolveUrl as a boolean.
        if (startCapMaskTextureKey == com.google.android.apps.gmm.map.internal.vector.gl.c.a
                && ((stroke.a & 512) != 0)) {
            ag alphaMask = stroke.j;
            if (alphaMask == null) {
                alphaMask = ag.d;
            }
            String url =
                    TextureUrls.resolveUrl(
                            alphaMask.b,
                            (alphaMask.a & 0x2) != 0,
                            alphaMask.c,
                            styleResolver);
            startCapMaskTextureKey =
                    com.google.android.apps.gmm.map.internal.vector.gl.c.a(url, f_2.NO_WRAP);
        }

        com.google.android.apps.gmm.map.internal.vector.gl.c endCapMaskTextureKey = endCapMaskTextureKeyOverride;
        if (endCapMaskTextureKey == com.google.android.apps.gmm.map.internal.vector.gl.c.a
                && (stroke.a & 1024) != 0) {
            ag alphaMask = stroke.k;
            if (alphaMask == null) {
                alphaMask = ag.d;
            }
            String url =
                    TextureUrls.resolveUrl(
                            alphaMask.b,
                            (alphaMask.a & 0x2) != 0,
                            alphaMask.c,
                            styleResolver);
            endCapMaskTextureKey =
                    com.google.android.apps.gmm.map.internal.vector.gl.c.a(url, f_2.NO_WRAP);
        }

        int endColor = color;
        // Bit 2 selects stroke.c_3 as the end color; otherwise both colors are the same.
        if ((stroke.a & 2) != 0) {
            endColor = stroke.c_3;
        }

        return new Stroke(
                color, endColor, strokeWidth, dashing, offset,
                stampTextureKey, startCapSize, endCapSize,
                startCapMaskTextureKey, endCapMaskTextureKey);
    }

    /**
     * True when any of the three keys has a non-empty b() string.
     */
    private boolean hasTextures() {
        return !stampTextureKey.b().isEmpty()
                || !startCapMaskTextureKey.b().isEmpty()
                || !endCapMaskTextureKey.b().isEmpty();
    }

    /**
     * A stroke needs positive width and then some alpha in either color or any texture; for
     * example, width 2 with both colors Color.TRANSPARENT and no textures is invisible, and width
     * 0 is invisible whatever else is set.
     */
    public boolean isVisible() {
        return (width > 0) &&
                ((Color.alpha(color) > 0) || (Color.alpha(endColor) > 0) || hasTextures());
    }

    @Override
    public boolean equals(Object rhs) {
        if (this == rhs) {
            return true;
        }
        if (rhs == null) {
            return false;
        }
        if (!(rhs instanceof Stroke)) {
            return false;
        }
        Stroke other = (Stroke) rhs;
        if (color != other.color) {
            return false;
        }
        if (endColor != other.endColor) {
            return false;
        }
        if (!Arrays.equals(dashes, other.dashes)) {
            return false;
        }
        // Floats are compared by bit pattern, so NaN equals NaN while 0.0f and -0.0f differ,
        // matching the values hashCode mixes in.
        if (Float.floatToIntBits(offset) != Float.floatToIntBits(other.offset)) {
            return false;
        }
        if (!startCapMaskTextureKey.equals(other.startCapMaskTextureKey)) {
            return false;
        }
        if (!endCapMaskTextureKey.equals(other.endCapMaskTextureKey)) {
            return false;
        }
        if (!stampTextureKey.equals(other.stampTextureKey)) {
            return false;
        }
        if (Float.floatToIntBits(width) != Float.floatToIntBits(other.width)) {
            return false;
        }
        return true;
    }

    /**
     * Mixes only colors, dashes, offset and width; each of these is also compared in equals, so
     * equal strokes always hash alike, while strokes differing only in textures collide.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + color;
        result = 31 * result + endColor;
        result = 31 * result + Arrays.hashCode(dashes);
        result = 31 * result + Float.floatToIntBits(offset);
        result = 31 * result + Float.floatToIntBits(width);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Stroke{");
        sb.append("color=").append(Integer.toHexString(color));
        // endColor is printed only when it differs from color, and each texture key only when its
        // b() string is non-empty.
        if (color != endColor) {
            sb.append(", endColor=").append(Integer.toHexString(endColor));
        }
        sb.append(", width=").append(width);
        sb.append(", offset=").append(offset);
        sb.append(", dashes=").append(Arrays.toString(dashes));
        if (!stampTextureKey.b().isEmpty()) {
            sb.append(", stampTextureKey=").append(stampTextureKey);
        }
        if (!startCapMaskTextureKey.b().isEmpty()) {
            sb.append(", startCapMaskTextureKey=").append(startCapMaskTextureKey);
        }
        if (!endCapMaskTextureKey.b().isEmpty()) {
            sb.append(", endCapMaskTextureKey=").append(endCapMaskTextureKey);
        }
        sb.append("}");
        return sb.toString();
    }

}
