package com.google.android.libraries.navigation.internal.bitmapline;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.google.android.apps.gmm.map.api.model.c0;
import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.apps.gmm.map.api.model.t0;
import com.google.android.apps.gmm.renderer.k3;
import com.google.android.apps.gmm.renderer.m2;
import com.google.android.apps.gmm.renderer.o2;
import com.google.android.apps.gmm.renderer.s1;
import com.google.android.libraries.navigation.internal.adm.aq;
import com.google.android.libraries.navigation.internal.adm.bj;
import com.google.android.libraries.navigation.internal.adm.bl;
import com.google.android.libraries.navigation.internal.adm.bn;
import com.google.android.libraries.navigation.internal.adm.bz;
import com.google.android.libraries.navigation.internal.adm.q;
import com.google.android.libraries.navigation.internal.core.r;
import com.google.android.libraries.navigation.internal.markers.p;
import com.google.android.libraries.navigation.internal.proto.ag;
import com.google.android.libraries.navigation.internal.proto.bh;
import com.google.android.libraries.navigation.internal.proto.t;
import com.google.android.libraries.navigation.internal.camera3.y;
import com.google.android.libraries.navigation.internal.stroke.am;
import com.google.android.libraries.navigation.internal.on.c;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Client area that draws a tile and picks its style from the current zoom.
 */
public abstract class ClientArea extends com.google.android.libraries.navigation.internal.fj.a
        implements com.google.android.libraries.navigation.internal.et.k_2,
        com.google.android.libraries.navigation.internal.fk.e_2 {
    private static final com.google.android.libraries.navigation.internal.zx.b LOGGER =
            com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/fj/n");
    /**
     * Advanced by two per area, so areaId and areaId + 1 are never shared with another area
     * created through this counter.
     */
    private static int idCounter = 0;
    /**
     * Draw list holding the render record of this area.
     */
    private final com.google.android.libraries.navigation.internal.gu.m_2 drawList;
    /**
     * The anchor position of this area as a raw coordinate.
     */
    public final h1 anchor = new h1(0, 0);
    /**
     * Render state set on the area while it is attached.
     */
    private final com.google.android.libraries.navigation.internal.he.m_2 renderOptions;
    /**
     * This is the renderer assigned to {@link #area}.
     */
    private final m2 colorAttribute;
    /**
     * Texture built from the placeholder bitmap.
     */
    private final com.google.android.libraries.navigation.internal.zt.bt<o2> layerSupplier;
    /**
     * 1x1 bitmap holding the fill colour when the style has no texture of its own.
     */
    private final com.google.android.libraries.navigation.internal.zt.bt<Bitmap> placeholderBitmap =
            com.google.android.libraries.navigation.internal.zt.bw.a(
                    () -> Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
    /**
     * Local identifier used to order layers deterministically.
     */
    private final int areaId;
    /**
     * The drawable of this area.
     */
    public final DrawLayer area;
    /**
     * The style taken from the tile data.
     */
    private final com.google.android.libraries.navigation.internal.fu.bf tileStyle;
    /**
     * The overlay created by the subclass, or null.
     */
    public final as overlay;
    /**
     * Reused list of the overlay's layers.
     */
    private final List<com.google.android.libraries.navigation.internal.he.g_2> childLayers = new ArrayList<>();
    /**
     * The render record of this area. This field will be null if the tile data could not be read.
     */
    private final com.google.android.libraries.navigation.internal.gu.m_2.a lastRenderRecord;
    /**
     * The last style index applied, -1 for none.
     */
    private int lastStyleIndex = -1;
    /**
     * The layer group holding the tile data.
     */
    public final com.google.android.libraries.navigation.internal.he.h_2 layerGroup;
    /**
     * Indicator whether the style must be applied again on the next update.
     */
    private boolean stylePending = true;
    /**
     * Indicator whether the opacity changed since the last update.
     */
    private boolean styleDirty = true;
    /**
     * Source of the current style. The current style may be dirty.
     */
    private com.google.android.libraries.navigation.internal.et.bc styleSource;
    /**
     * Value passed to the area on each update.
     */
    private boolean renderEnabled = false;
    /**
     * The opacity of the area.
     */
    private float scale = 1.0F;
    /**
     * Indicator whether the area has been added to the renderer.
     */
    private boolean isActive = false;
    /**
     * The lifecycle registry instance.
     */
    private final com.google.android.libraries.navigation.internal.et.e_2 lifecycleRegistry;
    /**
     * Viewport group of this area; its j and k fields feed the draw order key and its d flag
     * decides whether an overlay is built.
     */
    private final q viewport;
    /**
     * The renderer instance managing the rendering state of the view.
     */
    private final com.google.android.apps.gmm.renderer.j_2 renderer;
    /**
     * The queue we use to trigger additional updates.
     */
    public final p scheduler;
    /**
     * The layer store used for zoom updates.
     */
    private final y layerStore;
    /**
     * The style supplier we use to retrieve style information.
     */
    private final fd styleProvider;

    /**
     * If the tile cannot be read, every tile-dependent field gets an empty default and the
     * constructor returns before the draw order is set and before any update is scheduled.
     */
    public ClientArea(q rtsViewportGroup, t0 tile,
               com.google.android.libraries.navigation.internal.fk.f_2 viewportClip,
               com.google.android.libraries.navigation.internal.fu.br ppcinfo,
               com.google.android.libraries.navigation.internal.et.bc source, fd styles,
               ClientAreaFactory areas, com.google.android.apps.gmm.renderer.j_2 renderer, y store,
               p runner, com.google.android.libraries.navigation.internal.mo.g_2 events,
               com.google.android.libraries.navigation.internal.et.e_2 lifecycleRegistry) {
        super(runner);
        this.lifecycleRegistry = lifecycleRegistry;
        viewport = rtsViewportGroup;
        this.renderer = renderer;
        this.scheduler = runner;
        this.layerStore = store;
        styleProvider = styles;
        styleSource = source;
        colorAttribute = areas.createRenderer();
        // placeholderBitmap is assigned by its field initializer before this body runs, so it can
        // already be wrapped here.
        layerSupplier = toLayerSupplier(placeholderBitmap);
        areaId = idCounter;
        // The area and the overlay's layers use two consecutive ids.
        idCounter += 2;

        drawList = new com.google.android.libraries.navigation.internal.gu.m_2();
        com.google.android.libraries.navigation.internal.fu.h_2 sp;

        // On IOException the area is built with a null tile, the overlay, render record and layer
        // group stay null, and the style falls back to bf.e.
        try {
            sp = com.google.android.libraries.navigation.internal.fu.h_2.a(viewport, tile, viewportClip, ppcinfo);
        } catch (IOException ie) {
            area = areas.createClientArea(this, null);
            overlay = null;
            tileStyle = com.google.android.libraries.navigation.internal.fu.bf.e;
            lastRenderRecord = null;
            layerGroup = null;
            renderOptions = com.google.android.libraries.navigation.internal.he.m_2.a;
            return;
        }

        area = areas.createClientArea(this, sp);
        area.useAltPass = sp.e;

        // Requires the tile geometry to hold at least one non-empty float or int array.
        com.google.android.libraries.navigation.internal.zt.ak.b(
                hasFloatData(sp) || hasIntData(sp));
        // tileStyle is kept as the fallback that resolveStyle returns when the source is neither a
        // df nor an az.
        com.google.android.libraries.navigation.internal.fu.bf styles1 = resolveStyle(source, styles, tileStyle = sp.c);
        validateStyle(styles1, sp.b.c != null);

        // An overlay exists only when the viewport group's d flag is set and a style was resolved.
        if (rtsViewportGroup.d && styles1 != null) {
            overlay = createOverlay(this, areas, viewportClip, tile, sp, rtsViewportGroup, source);
        } else {
            overlay = null;
        }

        anchor.H(com.google.android.libraries.navigation.internal.ev.i_2.a(sp.b.a));
        com.google.android.libraries.navigation.internal.gu.a.a(sp, anchor, area, false, sp.e);
        int pattern = sp.n;
        am tileInfo = sp.m.d();
        // Values from the style source replace the tile's b and c before the render record is
        // built from tileInfo.
        if (source != null) {
            tileInfo.b = source.a();
            bj type = source.b();
            if (type != null) {
                tileInfo.c = type.b;
            }
        }
        // Kept in lastRenderRecord so updateStyle can restyle this same record later.
        drawList.b(lastRenderRecord = new com.google.android.libraries.navigation.internal.gu.m_2.a(tileInfo.a(), pattern, null));
        List<com.google.android.libraries.navigation.internal.fu.h_2> tiles = new ArrayList<>(1);
        tiles.add(sp);
        layerGroup = new com.google.android.libraries.navigation.internal.he.h_2(tiles);
        renderOptions = new com.google.android.libraries.navigation.internal.he.m_2(true, false, layerGroup,
                com.google.android.libraries.navigation.internal.fg.a.a_2.INSTANCE, new Object[]{this}, events);

        // The area starts disabled; update() enables it from renderEnabled once setActive has run.
        area.b(false);
        area.m = "ClientArea-" + areaId;
        // No render options until a_() or a(bh) attaches them; f() puts the empty options back.
        area.h = com.google.android.libraries.navigation.internal.he.m_2.a;
        // Full white at full alpha, matching the initial scale of 1.0.
        colorAttribute.d(1f, 1f, 1f, 1f);
        com.google.android.apps.gmm.renderer.h_2 areaNode = area;
        // GL_ALWAYS is the GL comparison that always passes.
        areaNode.o = GLES20.GL_ALWAYS;
        // Must run after the overlay is created, so collectLayers already returns the overlay's
        // layers.
        updateZoom((int) areaNode.i().g0);
        // Runs last because it reads overlay and styleSource, both set above.
        scheduleUpdate();
    }

    /**
     * Returns true when the tile geometry has int data.
     */
    private static boolean hasIntData(com.google.android.libraries.navigation.internal.fu.h_2 sp) {
        c0 geometry = sp.b;
        if (geometry != null) {
            int[] values = geometry.a;
            if (values != null && values.length > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when the tile geometry has float data.
     */
    private static boolean hasFloatData(com.google.android.libraries.navigation.internal.fu.h_2 sp) {
        c0 geometry = sp.b;
        if (geometry != null) {
            float[] values = geometry.b;
            if (values != null && values.length > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds the same lock as f(), so attach and detach never interleave on area.h.
     */
    @Override
    public synchronized void a_() {
        super.a_();
        area.h = renderOptions;
        if (overlay != null) {
            overlay.a_();
        }
    }

    @Override
    public final void b_() {
        if (overlay != null) {
            overlay.b_();
        }
    }

    /**
     * Returns the overlay's layers in a reused list.
     */
    protected final List<com.google.android.libraries.navigation.internal.he.g_2> collectLayers() {
        // The same list is cleared and returned on every call; callers must not keep it across
        // calls. It stays empty without an overlay.
        childLayers.clear();
        as f = this.overlay;
        if (f != null) {
            f.a(childLayers);
        }
        return childLayers;
    }

    @Override
    public final synchronized void f() {
        super.f();
        area.h = com.google.android.libraries.navigation.internal.he.m_2.a;
        if (overlay != null) {
            overlay.f();
        }
    }

    @Override
    public final void g() {
        lifecycleRegistry.b(this);
    }

    @Override
    public final void h() {
        lifecycleRegistry.a(this);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.aeq.cg i() {
        return viewport;
    }

    /**
     * Called from the area on each frame to update state.
     */
    synchronized void update() {
        s1.a(s1.UPDATE);

        // scheduleUpdate clears a_5; until it is set again, frames skip all style work.
        if (!a_5) {
            return;
        }
        c.a("ClientAreaImpl.update");

        // Negative zoom is clamped, then truncated: 13.7 gives 13, -0.5 gives 0.
        int tileZoom = (int) Math.max(0.0F, layerStore.m().j);

        // Apply a changed opacity.
        if (styleDirty) {
            // Cleared before applying; a(float) sets it under the same lock.
            styleDirty = false;
            float s = scale;
            // All four components carry the opacity, which fits the GL_ONE /
            // GL_ONE_MINUS_SRC_ALPHA blend set in updateStyle; scale 0.5 gives (0.5, 0.5, 0.5,
            // 0.5).
            colorAttribute.d(s, s, s, s);
            if (overlay != null) {
                overlay.c(s);
            }
        }

        com.google.android.libraries.navigation.internal.fu.bf styles = resolveStyle(styleSource, styleProvider, tileStyle);
        int styleId = selectStyleIndex(tileZoom, styles);
        // Restyles only when forced or when the index changed; stylePending starts true, so the
        // first update always restyles.
        if (stylePending || lastStyleIndex != styleId) {
            stylePending = false;
            lastStyleIndex = styleId;
            updateStyle(styles, styleId);
        }

        // Update the enabled state of the area.
        area.b(renderEnabled);
        c.b("ClientAreaImpl.update");
    }

    @Override
    public final void n() {
        setActive(true);
    }

    @Override
    public final void o() {
        setActive(false);
    }

    /**
     * Releases the area. Only the first call has an effect.
     */
    @Override
    public final void p() {
        boolean ok;

        // Test and set of b_4 under the lock, so only one caller goes on; the rest of the release
        // runs outside the lock.
        synchronized (this) {
            ok = !b_4;
            b_4 = true;
        }
        if (!ok) {
            return;
        }

        m();

        // Only an area that setActive handed to the renderer is removed from it.
        if (isActive) {
            renderer.c(area);
            scheduler.a();
        }

        if (overlay != null) {
            overlay.p();
        }
    }

    /**
     * Wraps the bitmap supplier in a supplier of the texture built from it.
     */
    private static com.google.android.libraries.navigation.internal.zt.bt<o2> toLayerSupplier(
            com.google.android.libraries.navigation.internal.zt.bt<Bitmap> bmp) {
        return com.google.android.libraries.navigation.internal.zt.bw.a(new w(bmp));
    }

    private static boolean hasTiles(com.google.android.libraries.navigation.internal.fu.bf styles) {
        return styles != null && styles.d();
    }

    /**
     * Reads the given style; the results are not used.
     */
    private static void validateStyle(com.google.android.libraries.navigation.internal.fu.bf source, boolean primary) {
        hasTiles(source);
        if (source != null) {
            int length = source.b_4.length;
        }
    }

    /**
     * Adds a line style built from the given values to the request.
     */
    protected static void writeStyleProto(
            com.google.android.libraries.navigation.internal.adm.bq.a request, int type,
            r tileId, com.google.android.libraries.navigation.internal.et.bc style,
            int arenaId, int layer, aq direction) {
        // Before each field write, a set c_3 makes p() run and c_3 is cleared, so the message in
        // b_4 is replaced before it is changed; each write also sets its bit in a.
        bn.a stubby = (bn.a) bn.p.s();
        bn.c cap = bn.c.CAP_NONE;
        if (stubby.c_3) {
            stubby.p();
            stubby.c_3 = false;
        }
        bn shape = (bn) stubby.b_4;
        shape.f = cap.d;
        shape.a |= 4;
        bn.c begin = bn.c.CAP_NONE;
        if (stubby.c_3) {
            stubby.p();
            stubby.c_3 = false;
        }
        bn shape2 = (bn) stubby.b_4;
        shape2.g = begin.d;
        shape2.a |= 8;
        if (stubby.c_3) {
            stubby.p();
            stubby.c_3 = false;
        }
        bn shape3 = (bn) stubby.b_4;
        shape3.a |= 2;
        shape3.c_3 = type;
        if (stubby.c_3) {
            stubby.p();
            stubby.c_3 = false;
        }
        bn shape4 = (bn) stubby.b_4;
        Objects.requireNonNull(tileId);
        shape4.a |= 1;
        shape4.b = tileId;
        if (stubby.c_3) {
            stubby.p();
            stubby.c_3 = false;
        }
        bn shape5 = (bn) stubby.b_4;
        shape5.a |= 1024;
        shape5.n = arenaId;
        if (stubby.c_3) {
            stubby.p();
            stubby.c_3 = false;
        }
        bn shape6 = (bn) stubby.b_4;
        shape6.a |= 2048;
        shape6.o = layer;
        if (stubby.c_3) {
            stubby.p();
            stubby.c_3 = false;
        }
        bn shape7 = (bn) stubby.b_4;
        shape7.h = direction.d;
        shape7.a |= 16;
        // A bj type takes precedence; the min zoom is written only when there is no type and
        // style.a() is not -1.
        bj type2 = style.b();
        if (type2 != null) {
            stubby.a(bl.e, type2);
        } else if (style.a() != -1) {
            int minZoom = style.a();
            if (stubby.c_3) {
                stubby.p();
                stubby.c_3 = false;
            }
            bn shape8 = (bn) stubby.b_4;
            shape8.a |= 256;
            shape8.l = minZoom;
        }
        // The builder itself is added to the request.
        request.a(stubby);
    }

    /**
     * Schedules an update of the area and overlay.
     */
    private final synchronized void scheduleUpdate() {
        // Pauses update() until the scheduled tasks have run.
        a_5 = false;
        // One task for the style source when there is one, plus one for the overlay when there is
        // one.
        com.google.android.libraries.navigation.internal.et.bc bc = styleSource;
        int width = (bc != null ? 1 : 0) + (overlay != null ? 1 : 0);
        com.google.android.libraries.navigation.internal.op.a update =
                new com.google.android.libraries.navigation.internal.op.a(width, this::l);
        if (bc != null) {
            bc.a(RedrawTask.create(update));
        }
        if (overlay != null) {
            com.google.android.libraries.navigation.internal.fj.a f = overlay;
            f.a(LayoutTask.create(update));
        }
    }

    /**
     * Returns the current style given a style source.
     */
    private static com.google.android.libraries.navigation.internal.fu.bf resolveStyle(
            com.google.android.libraries.navigation.internal.et.bc source, fd styles,
            com.google.android.libraries.navigation.internal.fu.bf staticStyle) {
        // A df supplies its own style, an az is looked up in styles.h by its a value, and any
        // other source, including null, gets the static tile style.
        if (source instanceof df) {
            return ((df) source).h();
        }
        if (source instanceof az) {
            return styles.h.b(((az) source).a);
        }
        return staticStyle;
    }

    /**
     * Returns the style index for the given zoom, or -1 if the zoom is below the first entry.
     */
    private static int selectStyleIndex(int tileZoom, com.google.android.libraries.navigation.internal.fu.bf desc) {
        // Requires c_3 to have at least one entry; an empty array throws
        // ArrayIndexOutOfBoundsException.
        int styleId = desc.c_3[0];
        for (int i = 1; i < desc.b_4.length; i++) {
            if (desc.c_3[i] < tileZoom) {
                styleId = tileZoom;
            }
        }
        return styleId <= tileZoom ? styleId : -1;
    }

    /**
     * Sets the draw order of the area and of the overlay's layers.
     */
    private final void updateZoom(int zoom) {
        // The order key is (zoom, j, k, id); the area uses areaId and every overlay layer uses
        // areaId + 1.
        q viewport = this.viewport;
        long first = viewport.j;
        long second = viewport.k;
        long order = zoom;
        area.a(new com.google.android.apps.gmm.renderer.c(order, first, second, areaId));
        for (com.google.android.libraries.navigation.internal.he.g_2 layer : collectLayers()) {
            layer.a(new com.google.android.apps.gmm.renderer.c(order, first, second, areaId + 1));
        }
        // Only an area already handed to the renderer is passed to renderer.j again.
        if (isActive) {
            com.google.android.apps.gmm.renderer.j_2 renderer = this.renderer;
            if (renderer != null) {
                renderer.j(area);
            }
        }
    }

    /**
     * Applies the style for the given index, or the empty style for -1.
     */
    private void updateStyle(com.google.android.libraries.navigation.internal.fu.bf desc, int i) {
        c.a("updateStyle");
        s1.a(s1.UPDATE);

        int zoom;
        // Index -1 selects the empty style ba.b_4; any other index is looked up as a float.
        com.google.android.libraries.navigation.internal.fu.ba style = i == -1
                ? com.google.android.libraries.navigation.internal.fu.ba.b_4
                : desc.a((float) i);

        com.google.android.apps.gmm.renderer.c oldType = area.i();
        // The draw order is recomputed only when the style's D differs from the zoom in the
        // current order key.
        if (oldType.g0 != (zoom = style.D)) {
            updateZoom(zoom);
        }

        if (lastRenderRecord != null) {
            drawList.a(lastRenderRecord, style);
        }

        // Update the rendering attribute for the area, if needed.
        com.google.android.apps.gmm.renderer.h_2 areaNode = area;
        // The colour attribute and blend are set only once, when the area does not yet hold this
        // attribute.
        if (areaNode.g != colorAttribute) {
            areaNode.a(colorAttribute);
            area.a(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        }

        o2 supplier;
        // A style with tiles takes its texture from styleProvider by style.H; otherwise the 1x1
        // placeholder is painted and its texture used.
        if (hasTiles(desc)) {
            supplier = styleProvider.a(style.H);
        } else {
            int width;
            width = style.j;
            // d_4 makes the pixel fully transparent; otherwise style.j is written as the pixel's
            // ARGB colour.
            if (style.d_4) {
                placeholderBitmap.a().eraseColor(0);
            } else {
                placeholderBitmap.a().setPixel(0, 0, width);
            }
            supplier = layerSupplier.a();
        }
        // A null texture leaves slot 0 as it was.
        if (supplier != null) {
            area.a(0, supplier);
        }
        c.b("updateStyle");
    }

    /**
     * Shows or hides the area and the overlay.
     */
    private final void setActive(boolean newState) {
        synchronized (this) {
            if (b_4) {
                return;
            }
        }
        // The area is added to the renderer on first activation only; isActive is never set back
        // to false here, and removal happens in p().
        if (newState && !isActive) {
            isActive = true;
            if (area != null && renderer != null) {
                renderer.d(area, this);
                renderer.j(area);
            }
        }
        if (overlay != null) {
            if (newState) {
                overlay.n();
            } else {
                overlay.o();
            }
        }
        // Written under the lock because update() reads it there; it takes effect on the next
        // update, which scheduler.a() asks for.
        synchronized (this) {
            this.renderEnabled = newState;
        }
        scheduler.a();
    }

    /**
     * Sets the opacity of the area.
     */
    @Override
    public final synchronized void a(float s) {
        // Repeating the same value schedules nothing; NaN never compares equal, so it always
        // schedules.
        if (scale == s) {
            return;
        }
        scale = s;
        styleDirty = true;
        scheduler.a();
    }

    /**
     * Replaces the style source and applies its style once it is ready.
     */
    @Override
    public final void a(com.google.android.libraries.navigation.internal.et.bc source) {
        // The new source is installed only when it calls back, and then scheduleUpdate runs with
        // it.
        source.a(() -> {
            synchronized (this) {
                styleSource = source;
                scheduleUpdate();
            }
            // Once this step runs, the next update restyles even if the style index is unchanged.
            a(() -> {
                synchronized (this) {
                    stylePending = true;
                }
            });
        });
    }

    /**
     * Splits the line of the given tile into rectangles at its segment ends and break points.
     */
    public final List<r> computeTileRects(
            bz tile, t0 builder) {
        // Interior segment ends plus the tile's right edge become spans: interior [3] with right
        // edge 5 gives segments [3, 5], so spans 0 to 3 and 3 to 5 scaled by builder.k(), e.g. 0
        // to 768 and 768 to 1280 when k() is 256.
        r tileRect = tile.b;
        List<Integer> interior = tile.c_3;
        com.google.android.libraries.navigation.internal.zv.dx hull = com.google.android.libraries.navigation.internal.zv.dy.i();
        com.google.android.libraries.navigation.internal.zv.dx segments = com.google.android.libraries.navigation.internal.zv.dy.i();
        segments.a(interior);
        // Make sure the last segment ends at the end of the tile.
        int rightEdge = builder.a(tileRect);
        // segments is never empty, which groupIndices needs when break points exist.
        if (interior.isEmpty() || interior.get(interior.size() - 1) != rightEdge) {
            segments.b(Integer.valueOf(rightEdge));
        }
        List<List<Integer>> divisions = groupIndices(tile.h,
                (com.google.android.libraries.navigation.internal.zv.dy) segments.a());
        int pixelsInATile = builder.k();
        com.google.android.libraries.navigation.internal.zv.dy segmentList =
                (com.google.android.libraries.navigation.internal.zv.dy) segments.a();
        int start = 0;
        int col = 0;
        for (int index = 0, count = segmentList.size(); index < count; index++) {
            Integer cell = (Integer) segmentList.get(index);
            int startPixel = start * pixelsInATile;
            start++;
            r source = tileRect.a(startPixel, start * pixelsInATile);
            r target = tileRect.a(startPixel, cell * pixelsInATile);
            if (!target.c(target.b() - pixelsInATile).equals(source)) {
                target = target.a(source);
            }
            hull.a(splitRects(target, divisions.get(col), builder));
            start = cell;
            col++;
        }
        return (com.google.android.libraries.navigation.internal.zv.dy) hull.a();
    }

    /**
     * Assigns each point to the first division greater than it and stores it relative to the
     * previous division. Returns one list per division.
     */
    private static List<List<Integer>> groupIndices(List<Integer> points, List<Integer> divisions) {
        // Both lists must be ascending. Points [1, 4, 6] with divisions [3, 5] give [[1], [1]]: 4
        // is stored as 4 - 3, and 6 is dropped because no division is greater.
        List<List<Integer>> results = new ArrayList<>(divisions.size());
        for (Integer i : divisions) {
            results.add(new ArrayList<>());
        }

        // With no points, each division gets an empty list, so divisions may be empty only in this
        // case.
        if (points.isEmpty()) {
            return results;
        }

        // Advance whichever of the two lists is at the smaller value.
        int in = 0, out = 0;
        int prev = 0;
        int maxIns = points.size() - 1;
        int maxOuts = divisions.size() - 1;
        int p = points.get(0);
        int c = divisions.get(0);
        while (true) {
            // A point equal to a division goes to the next division.
            if (p < c) {
                results.get(out).add(p - prev);
                if (in == maxIns) {
                    break;
                }
                p = points.get(++in);
            } else {
                prev = c;
                if (out == maxOuts) {
                    break;
                }
                c = divisions.get(++out);
            }
        }
        return results;
    }

    /**
     * Splits {@code src} into the parts between the given break points, leaving out the break
     * points themselves.
     */
    private static List<r> splitRects(
            r src, List<Integer> divisions, t0 builder) {
        int tileWidth = builder.k();
        if (divisions.isEmpty()) {
            return com.google.android.libraries.navigation.internal.zv.dy.a(src);
        }
        List<r> parts = new ArrayList<>(1);
        int prev = 0;
        for (int cell : divisions) {
            // A break point at or before the end of the previous piece adds no piece.
            if (prev < cell) {
                parts.add(src.a(prev * tileWidth, (cell + 1) * tileWidth));
            }
            prev = cell + 1;
        }
        // With divisions [2] and builder.a(src) = 5, footer is 4 and the pieces span units 0 to 3
        // and 3 to 5.
        int footer = builder.a(src) - 1;
        if (prev < footer) {
            parts.add(src.a(prev * tileWidth, (footer + 1) * tileWidth));
        }
        return parts;
    }

    /**
     * Registers the listener and passes it on to the overlay with this area as argument.
     */
    @Override
    public synchronized void a(bh listener) {
        // Attaches the render options the same way a_() does.
        super.a(listener);
        area.h = renderOptions;

        if (overlay != null) {
            // The overlay gets a wrapper, so its callbacks carry this area instead of the event.
            overlay.a(new ClientAreaListener(this, listener));
        }
    }

    @Override
    protected final void a(ag cutEventList) {
        a(cutEventList, this);
    }

    /**
     * Creates the overlay for the area.
     */
    protected abstract as createOverlay(ClientArea owner, ClientAreaFactory areas,
                                        com.google.android.libraries.navigation.internal.fk.f_2 viewportClip,
                                        t0 tile, com.google.android.libraries.navigation.internal.fu.h_2 sp,
                                        q map,
                                        com.google.android.libraries.navigation.internal.et.bc source);

    /**
     * Creates the parts used by a client area.
     */
    public interface ClientAreaFactory {

        /**
         * Creates a layer for the given tile.
         */
        t createLayer(com.google.android.libraries.navigation.internal.et.k_2 classMap,
                      com.google.android.libraries.navigation.internal.fk.f_2 viewportClip, t0 tile,
                      com.google.android.libraries.navigation.internal.adm.bq builder);

        /**
         * Creates a new drawable for the client area.
         *
         * @param owner The owner of this client area.
         * @param tile The tile data to back this area; or null if it could not be read.
         */
        DrawLayer createClientArea(ClientArea owner, com.google.android.libraries.navigation.internal.fu.h_2 tile);

        /**
         * Creates a new renderer used by the owning class.
         */
        m2 createRenderer();
    }

    /**
     * Drawable of a client area; can draw in two passes.
     */
    public static final class DrawLayer extends com.google.android.libraries.navigation.internal.he.g_2 {
        public boolean useAltPass = false;
        private final ClientArea owner;

        DrawLayer(ClientArea canvas,
                  com.google.android.apps.gmm.renderer.d program) {
            super(program);
            owner = canvas;
        }

        /**
         * Updates the owning area after the base update.
         */
        @Override
        public final void a(long epoch) {
            // The owner's style and opacity work runs on every frame, after the base update.
            super.a(epoch);
            owner.update();
        }

        @Override
        public final void a(com.google.android.apps.gmm.renderer.e_2 layers,
                            com.google.android.apps.gmm.renderer.e_2 neighbors,
                            k3 camera) {
            // With useAltPass the layer draws twice, first through e_2::d and then through e_2::e.
            if (!useAltPass) {
                super.a(layers, neighbors, camera);
                return;
            }

            // First pass.
            this.d = com.google.android.apps.gmm.map.internal.vector.gl.e_2::d;
            super.a(layers, neighbors, camera);

            // Second pass.
            this.j = true;
            this.d = com.google.android.apps.gmm.map.internal.vector.gl.e_2::e;
            super.a(layers, neighbors, camera);
            // Restores the first-pass function so the next frame starts with it again.
            this.d = com.google.android.apps.gmm.map.internal.vector.gl.e_2::d;
        }
    }
}
