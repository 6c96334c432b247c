/*
 * Mutable holder of public fields describing a symbol's style, including three Stroke arrays with
 * separate counts for normal, start cap and end cap strokes, plus textures, blend and offset
 * modes, zoom range and label settings. The constructor fills in defaults, callers assign fields
 * directly or through setTextureSource, and build hands the builder itself to the SymbolStyle
 * constructor.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.navigation.internal.adm.d;
import com.google.android.libraries.navigation.internal.zv.dy;

/**
 * A builder object for a SymbolStyle object.
 */
public final class StrokeBuilder {
    public int renderOrder;

    // <editor-fold defaultstate="collapsed" desc="SYMBOL STYLE">
    public int iconColor;
    public boolean isVisible;
    public boolean isFilled;
    public boolean isStroked;
    public boolean isOutlined;
    public boolean isDrawn;
    public boolean hasLabel;

    public d address;
    public int zOrder;

    public float outlineWidth;
    public float borderWidth;
    public float[] sizes;

    public com.google.android.apps.gmm.map.internal.vector.gl.c texture;
    public TileImage pattern;
    public float opacity;

    public int minZoom;
    public int maxZoom;

    public int priority;

    public float smoothness;
    public float cornerSmoothness;

    public com.google.android.libraries.navigation.internal.adm.bf.b labelAnchor;

    /**
     * Each count sits beside its array and starts at 0, in step with the empty arrays the
     * constructor installs; nothing here keeps a count and its array length in agreement.
     */
    public int normalStrokeCount = 0;
    public Stroke[] normalStrokes;
    public int startCapStrokeCount = 0;
    public Stroke[] startCapStrokes;
    public int endCapStrokeCount = 0;
    public Stroke[] endCapStrokes;

    public LabelStyle labelStyle;
    public com.google.android.libraries.navigation.internal.adm.m_2 shadowStyle;
    public com.google.android.libraries.navigation.internal.adm.s.d textureType;
    public com.google.android.libraries.navigation.internal.adm.s.b blendMode;
    public com.google.android.libraries.navigation.internal.adm.s.c offsetMode;
    public Integer strokeStyleId;

    public com.google.android.libraries.navigation.internal.adm.a.a_2 hatchPattern;
    public com.google.android.apps.gmm.map.internal.vector.gl.c maskTexture;
    public com.google.android.apps.gmm.map.internal.vector.gl.c stampTexture;
    public com.google.android.libraries.navigation.internal.adm.s.d stampTextureType;
    public com.google.android.libraries.navigation.internal.adm.s.b stampBlendMode;
    public com.google.android.libraries.navigation.internal.adm.s.c stampOffsetMode;
    // </editor-fold>

    public TextStyle styleLayer;

    public dy<PendingItem> pendingItems;

    public long expiryTime;

    public int generation;

    /**
     * Constructs a new SymbolStyle builder with default style.
     *
     * @see #build()
     */
    public StrokeBuilder() {
        // All three stroke arrays start as the same SymbolStyle.EMPTY_KEYFRAMES reference, so
        // callers assign a new array rather than filling this one.
        normalStrokes = SymbolStyle.EMPTY_KEYFRAMES;
        startCapStrokes = SymbolStyle.EMPTY_KEYFRAMES;
        endCapStrokes = SymbolStyle.EMPTY_KEYFRAMES;
        smoothness = 0.375f;
        cornerSmoothness = 0.375f;
        minZoom = 0;
        maxZoom = 0;
        texture = com.google.android.apps.gmm.map.internal.vector.gl.c.a;
        // -1 is the default here and for priority and expiryTime, while the zoom bounds and
        // generation start at 0.
        renderOrder = -1;
        maskTexture = com.google.android.apps.gmm.map.internal.vector.gl.c.a;

        textureType = com.google.android.libraries.navigation.internal.adm.s.d.TEXTURE_UNKNOWN;
        blendMode = com.google.android.libraries.navigation.internal.adm.s.b.BLEND_NORMAL;
        offsetMode = com.google.android.libraries.navigation.internal.adm.s.c.OFFSET_NONE;

        priority = -1;

        stampTexture = com.google.android.apps.gmm.map.internal.vector.gl.c.a;
        stampTextureType = com.google.android.libraries.navigation.internal.adm.s.d.TEXTURE_UNKNOWN;
        stampBlendMode = com.google.android.libraries.navigation.internal.adm.s.b.BLEND_NORMAL;
        stampOffsetMode = com.google.android.libraries.navigation.internal.adm.s.c.OFFSET_NONE;

        pendingItems = dy.g();

        expiryTime = -1;

        generation = 0;
    }

    /** Constructs a new SymbolStyle based on this builder. */
    public SymbolStyle build() {
        // Passes the builder itself rather than its individual fields, so the SymbolStyle
        // constructor is what reads them.
        return new SymbolStyle(this);
    }

    /**
     * Sets the texture source, or clears it if the source's {@code c} value is greater than 2.
     *
     * @param textureSource the source
     * @return this builder
     */
    public StrokeBuilder setTextureSource(d textureSource) {
        // address is set only for a non-null source whose c is at most 2; for example, a source
        // with c of 3, or a null source, leaves address null. The null check comes first so
        // textureSource.c is never read on null, and returning this allows chained calls.
        boolean useSprite = false;
        if (textureSource != null) {
            useSprite = textureSource.c <= 2;
        }
        address = useSprite ? textureSource : null;
        return this;
    }
}
