/*
 * Builds three kinds of label objects: callouts, batch placers and line labels. They share one
 * LabelBitmapRenderer, the Resources, a StyleLookup and the result listener. create wires the
 * bitmap renderer and two TextureCaches, one over the 2x atlas and one over the 3x atlas, all
 * reporting to a single cache-hit toggle recorded in the session. Callouts draw from the 3x-atlas
 * cache, while batch and line labels use the 2x-atlas cache. labelListener starts null and is
 * public; each create call passes whatever value it holds at that moment.
 */
package com.google.android.libraries.navigation.internal.labels;

import android.content.res.Resources;

import com.google.android.apps.gmm.renderer.RenderSource;
import com.google.android.apps.gmm.renderer.TextureAtlas;
import com.google.android.libraries.navigation.internal.fling.LabelBitmapRenderer;
import com.google.android.libraries.navigation.internal.clock.ClockProvider;
import com.google.android.libraries.navigation.internal.core.LabelHandle;
import com.google.android.libraries.navigation.internal.memorypressure.MemoryMonitor;
import com.google.android.libraries.navigation.internal.memorypressure.Toggle;
import com.google.android.libraries.navigation.internal.memorypressure.ToggleFactory;
import com.google.android.libraries.navigation.internal.metrics2.PerformanceMetrics;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.results.api.ResultListener;
import com.google.android.libraries.navigation.internal.style.Attribute;
import com.google.android.libraries.navigation.internal.style.IconStyle;
import com.google.android.libraries.navigation.internal.style.RankingOptions;
import com.google.android.libraries.navigation.internal.styling.StyleLookup;
import com.google.android.libraries.navigation.internal.textures.RenderTarget;
import com.google.android.libraries.navigation.internal.textures.TextureCache;

public final class LabelRendererFactory {
    /**
     * Makes the LabelPlacer objects returned by createBatchLabel; it alone receives the
     * ScreenProjection and the pick listener.
     */
    private final BatchLabelFactory batchRenderer;
    /**
     * Makes the CalloutRenderable objects returned by createTextLabel.
     */
    private final CalloutRenderable.Factory textRenderer;
    /**
     * Makes the LineLabel objects returned by createIconLabel.
     */
    private final LineLabel.Factory iconRenderer;
    private final Resources resources;
    private final LabelBitmapRenderer renderCache;
    /**
     * Texture cache over the 2x atlas, used by batch and line labels.
     */
    private final TextureCache primaryBuffer;
    /**
     * Texture cache over the 3x atlas, used only by createTextLabel.
     */
    private final TextureCache secondaryBuffer;
    /**
     * StyleLookup handed to every object this factory makes.
     */
    private final StyleLookup projection;
    public ResultListener labelListener;

    /**
     * The resultListener argument is not stored; labelListener is set to null regardless.
     */
    private LabelRendererFactory(MemoryMonitor memoryMonitor, Resources resources, LabelBitmapRenderer labelBitmapRenderer, TextureCache primaryBuffer, TextureCache secondaryBuffer, ResultListener resultListener, ScreenProjection projection, LabelPickListener labelPickListener, StyleLookup projection2) {
        this.resources = resources;
        this.renderCache = labelBitmapRenderer;
        this.primaryBuffer = primaryBuffer;
        this.secondaryBuffer = secondaryBuffer;
        this.labelListener = null;
        this.projection = projection2;
        this.batchRenderer = new BatchLabelFactory(memoryMonitor, projection, labelPickListener);
        this.textRenderer = new CalloutRenderable.Factory(memoryMonitor);
        this.iconRenderer = new LineLabel.Factory(memoryMonitor);
    }

    public static LabelRendererFactory create(TextureAtlas textureAtlas2x, TextureAtlas textureAtlas3x, Resources resources2, float density, ScreenProjection projection, MemoryMonitor memoryMonitor, SessionRecorder sessionRecorder, ClockProvider clockProvider, StyleLookup projection2, LabelPickListener labelPickListener) {
        // One toggle is shared by the bitmap renderer and both texture caches, so all three report
        // to the same labelFactoryCacheHit metric.
        Toggle labelFactoryCacheHit = new ToggleFactory(sessionRecorder).create(PerformanceMetrics.labelFactoryCacheHit);
        // The same density goes to the bitmap renderer and both caches, and null is passed as the
        // result listener.
        return new LabelRendererFactory(memoryMonitor, resources2, new LabelBitmapRenderer(textureAtlas2x, density, labelFactoryCacheHit), new TextureCache(textureAtlas2x, clockProvider, density, labelFactoryCacheHit), new TextureCache(textureAtlas3x, clockProvider, density, labelFactoryCacheHit), null, projection, labelPickListener, projection2);
    }

    /**
     * kind, i, f and iconSpec pass through unchanged, together with the 3x-atlas cache.
     */
    public final CalloutRenderable createTextLabel(Label label, Attribute.Kind kind, int i, float f, IconStyle.IconSpec iconSpec, RenderTarget target, LabelHandle handle) {
        return this.textRenderer.create(label, kind, i, f, this.secondaryBuffer, this.projection, this.renderCache, this.labelListener, this.resources, iconSpec, target, handle);
    }

    /**
     * width, height and typefacesChanged pass through unchanged, together with the 2x-atlas cache.
     */
    public final LabelPlacer createBatchLabel(Label label, RenderTarget target, int width, int height, boolean typefacesChanged) {
        return this.batchRenderer.create(label, width, height, this.primaryBuffer, this.renderCache, this.projection, this.labelListener, this.resources, target, typefacesChanged);
    }

    public final LineLabel createIconLabel(Label label,RenderTarget target,int i,int j1, RenderSource renderSource,LabelSurface labelSurface) {
        {
            // Uses the attribute's ranking options when set, otherwise the proto default instance;
            // i is boxed to an Integer for the factory.
            return this.iconRenderer.createLabel(
                    labelSurface,
                    label,
                    Integer.valueOf(i),
                    label.attribute().rankingOptions != null ? label.attribute().rankingOptions : RankingOptions.DEFAULT_INSTANCE,
                    j1,
                    renderSource,
                    target,
                    this.projection,
                    this.renderCache,
                    this.primaryBuffer,
                    this.labelListener);
        }
    }
}
