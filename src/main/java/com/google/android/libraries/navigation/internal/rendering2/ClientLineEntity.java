/*
 * Draws a client-supplied line as a series of passes, one per stroke band, each pass taking its
 * textures and settings from a LineStyle. setTiles stores style layers, and updateLines turns them
 * into a new LineStyle list for a zoom and swaps it in under a lock. draw holds that lock while it
 * steps activeIndex through the list and calls the parent draw once per entry. getSlot resolves
 * textures for the entry at activeIndex. Layers it hands out are attached once and tracked, so
 * setEnabled and setSlot can detach them.
 */
package com.google.android.libraries.navigation.internal.rendering2;

import android.opengl.GLES20;

import com.google.android.apps.gmm.map.internal.vector.gl.TextureCache;
import com.google.android.apps.gmm.map.internal.vector.gl.TextureSpec;
import com.google.android.apps.gmm.renderer.CameraState;
import com.google.android.apps.gmm.renderer.DirtyFlags;
import com.google.android.apps.gmm.renderer.NodeType;
import com.google.android.apps.gmm.renderer.RenderItem;
import com.google.android.apps.gmm.renderer.RenderLayer2;
import com.google.android.apps.gmm.renderer.RenderSource;
import com.google.android.apps.gmm.renderer.TextureImage;
import com.google.android.apps.gmm.renderer.TextureLayer;
import com.google.android.libraries.navigation.internal.mapresources.DrawableIds;
import com.google.android.libraries.navigation.internal.stroke.Stroke;
import com.google.android.libraries.navigation.internal.stroke.StyleLayer;
import com.google.android.libraries.navigation.internal.stroke.SymbolStyle;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ClientLineEntity extends DashboardEvent {
    public TextureCache renderer;
    /**
     * Index into lines of the pass being drawn; draw resets it to 0 afterwards, so outside draw it
     * points at the first line.
     */
    public int activeIndex;
    private boolean useAlt;
    private final Object lock = new Object();
    /**
     * Layers this entity has already attached, so attach() never attaches one twice and setEnabled
     * knows what to detach.
     */
    private final Set<RenderLayer2> attached = new HashSet();
    private final RenderLayer2[] slots = new RenderLayer2[8];
    private List<StyleLayer> tiles = new ArrayList();
    private List<LineStyle> lines = new ArrayList();
    private boolean singleLine = false;

    public ClientLineEntity(RenderSource renderSource, NodeType nodeType) {
        super(renderSource, true, nodeType);
    }

    /**
     * Back-face culling is switched on only around the passes. The lock keeps updateLines from
     * swapping lines mid-loop, so every pass in one call uses the same list. With an empty list
     * the parent draw is never called.
     */
    @Override
    public final void draw(RenderItem renderItem, RenderItem renderItem2, CameraState cameraState) {
        TraceSection.begin("ClientLineEntity.draw");
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        GLES20.glCullFace(GLES20.GL_BACK);
        synchronized (this.lock) {
            int size = this.lines.size();
            for (this.activeIndex = 0; this.activeIndex < size; this.activeIndex++) {
                super.draw(renderItem, renderItem2, cameraState);
            }
            this.activeIndex = 0;
        }
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        TraceSection.end("ClientLineEntity.draw");
    }

    public final LineStyle currentLine() {
        return this.lines.get(this.activeIndex);
    }

    public ClientLineEntity(NodeType nodeType) {
        super(nodeType);
    }

    /**
     * Resolves slot i (0 to 7) in this order: an override stored by setSlot, then the current
     * line's texture fetched through renderer, then built-in defaults. The defaults cover only
     * slots 1 and 2 (caps) and 3 (body). Any layer returned is attached first. An out-of-range
     * index, an empty lines list or no match gives null.
     */
    @Override
    public final RenderLayer2 getSlot(int i) {
        TextureSpec texture;
        TextureLayer layer;
        if (i >= 0 && i < 8) {
            RenderLayer2 renderLayer2 = this.slots[i];
            if (renderLayer2 != null) {
                attach(renderLayer2);
                return renderLayer2;
            } else if (this.lines.isEmpty()) {
                return null;
            } else {
                LineStyle lineStyle = this.lines.get(this.activeIndex);
                if (this.renderer != null) {
                    texture = lineStyle.textures[i];
                } else {
                    texture = null;
                }
                if (texture == null || this.renderer == null) {
                    layer = null;
                } else {
                    layer = this.renderer.get(texture);
                }
                // Fall back to built-in textures for the caps and the line body.
                if (layer == null && this.glContext != null) {
                    if (i == 1 || i == 2) {
                        layer = this.glContext.getTexture(DrawableIds.CLIENT_INJECTED_DEFAULT_CAP);
                    } else if (i == 3) {
                        layer = this.glContext.getTexture(DrawableIds.WHITE_PIXEL);
                    }
                }
                attach(layer);
                return layer;
            }
        }
        return null;
    }

    /**
     * Detaches every layer this entity attached, passing the new enabled flag, then clears the set
     * so getSlot attaches them again on next use.
     */
    @Override
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (RenderLayer2 renderLayer2 : this.attached) {
            renderLayer2.detach(enabled);
        }
        this.attached.clear();
    }

    private final void attach(RenderLayer2 renderLayer2) {
        if (renderLayer2 != null && this.glContext != null && !this.attached.contains(renderLayer2)) {
            renderLayer2.attach(this.glContext);
            this.attached.add(renderLayer2);
        }
    }

    /**
     * Width over height of the slot-3 body texture, so 64 by 16 gives 4.0. Returns 1.0 when there
     * is no layer, no image or a zero height, which avoids dividing by zero. The getSlot call may
     * attach the layer.
     */
    public final float getAspectRatio() {
        RenderLayer2 slot = getSlot(3);
        if (slot != null) {
            TextureImage textureImage = slot.layerListener;
            if (textureImage != null && textureImage.height > 0) {
                return (float) textureImage.width / textureImage.height;
            }
        }
        return 1.0f;
    }

    /**
     * i must be in 0 to 7, or the array write throws. While attached, the call marks UPDATE dirty
     * even when the layer is unchanged, and returns early in that case. Otherwise it detaches the
     * previous layer if this entity attached it and attaches the new one to glContext. When not
     * attached, it only records the layer.
     */
    @Override
    public final void setSlot(int i, RenderLayer2 renderLayer2) {
        if (this.isAttached) {
            DirtyFlags.mark(DirtyFlags.UPDATE);
            RenderLayer2 previous = this.slots[i];
            if (previous == renderLayer2) {
                return;
            }
            if (previous != null && this.attached.contains(previous)) {
                this.attached.remove(previous);
                previous.detach(false);
            }
            if (renderLayer2 != null) {
                this.attached.add(renderLayer2);
                renderLayer2.attach(ak.a(this.glContext));
            }
        }
        this.slots[i] = renderLayer2;
    }

    /**
     * useAlt must be assigned before isSimpleTileSet runs, because that check reads the field to
     * choose leftBands or bands. Lines are not rebuilt here; updateLines must run before the new
     * tiles are drawn.
     */
    public final void setTiles(List<StyleLayer> tiles, boolean useAlt) {
        this.tiles = tiles;
        this.useAlt = useAlt;
        this.singleLine = isSimpleTileSet(tiles);
    }

    /**
     * Zero-width strokes are skipped, so a band that is turned off cannot make the set non-simple.
     * Any visible band with a pattern or a non-default texture does.
     */
    private final boolean isSimpleTileSet(List<StyleLayer> list) {
        if (list.size() != 1) {
            return false;
        }
        StyleLayer styleLayer = list.get(0);
        if (styleLayer.stops.length != 1) {
            return false;
        }
        SymbolStyle style = styleLayer.getFirstStyle();
        for (Stroke stroke : this.useAlt ? style.leftBands : style.bands) {
            if (stroke.width != 0.0f && (stroke.hasPattern() || stroke.texture != TextureSpec.DEFAULT)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Rebuilds lines for zoom f, truncated to an int first (12.7 reads the styles at 12.0). Passes
     * come from the largest band count across tiles, capped at 4, and at most 8 tiles write their
     * stroke widths into alphas. For each band, the last tile with a non-zero width supplies
     * textures, tiling and offsets. If no tile has one, the LineStyle keeps its defaults and
     * getSlot falls back to built-in textures.
     */
    public final void updateLines(float f) {
        int bandCount;
        int maxBands = 0;
        for (StyleLayer styleLayer : this.tiles) {
            SymbolStyle style = styleLayer.getStyle((float) (int) f);
            if (this.useAlt) {
                bandCount = style.leftBands.length;
            } else {
                bandCount = style.bands.length;
            }
            maxBands = Math.max(maxBands, bandCount);
        }
        ArrayList newLines = new ArrayList(maxBands);
        int size = this.tiles.size();
        for (int band = 0; band < maxBands && band < 4; band++) {
            LineStyle lineStyle = new LineStyle();
            newLines.add(lineStyle);
            Stroke stroke = null;
            for (int tile = 0; tile < size && tile < 8; tile++) {
                SymbolStyle tileStyle = this.tiles.get(tile).getStyle((float) (int) f);
                Stroke[] strokes = this.useAlt ? tileStyle.leftBands : tileStyle.bands;
                if (strokes.length > band) {
                    Stroke bandStroke = strokes[band];
                    lineStyle.alphas[tile] = bandStroke.width;
                    if (lineStyle.alphas[tile] != 0.0f) {
                        stroke = bandStroke;
                    }
                }
            }
            if (stroke != null) {
                // Example: scale 1000 and tileSize 8 give 1000/8 = 125, over 64, so tileSize
                // doubles once to 16, where the integer quotient is 62.
                int scale = stroke.scale;
                int tileSize = stroke.tileSize;
                // Grow the tile until the scale is at most 64 tiles long.
                while (scale / tileSize > 64) {
                    tileSize <<= 1;
                }
                lineStyle.tileSize = tileSize;
                if (scale == 0) {
                    lineStyle.scale = 1.0f;
                } else {
                    lineStyle.scale = scale;
                }
                TextureSpec startCap = stroke.startCap;
                TextureSpec endCap = stroke.endCap;
                TextureSpec body = stroke.texture;
                TextureSpec[] textures = lineStyle.textures;
                // Slots 1, 2 and 3 hold start cap, end cap and body, matching the fallback indices
                // in getSlot; slots 0 and 4 to 7 stay null.
                textures[1] = startCap;
                textures[2] = endCap;
                textures[3] = body;
                lineStyle.offsetX = stroke.offsetX;
                lineStyle.offsetY = stroke.offsetY;
            }
        }
        // Only the reference swap is locked, so building the list never blocks draw, and draw sees
        // either the whole old list or the whole new one.
        synchronized (this.lock) {
            this.lines = newLines;
        }
    }
}
