/*
 * Shows a label through a callout renderable that is built on demand and then kept in step with
 * label state updates. The constructor fixes the appearance and anchor mode, and attachLabel later
 * asks a factory for the renderable, stores it in the shared state holder and flushes; only after
 * that does isReady report true. State callbacks feed updates into the same holder, and only
 * onStateChanged also invalidates the host. remove unregisters from the host, clears the holder
 * and then defers to the base class.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.api.LabelState;
import com.google.android.libraries.navigation.internal.api.LabelUpdate;
import com.google.android.libraries.navigation.internal.api.OverlayHost;
import com.google.android.libraries.navigation.internal.api.OverlayListener;
import com.google.android.libraries.navigation.internal.labels.CalloutRenderable;
import com.google.android.libraries.navigation.internal.labels.Label;
import com.google.android.libraries.navigation.internal.labels.LabelRendererFactory;
import com.google.android.libraries.navigation.internal.styles.AppearanceProto.LabelAppearance;
import com.google.android.libraries.navigation.internal.styles.LabelStyleProto.AnchorMode;
import com.google.android.libraries.navigation.internal.viewport.ViewportState;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zt.aw;

/**
 * An overlay that shows a label through a callout renderable.
 */
public final class LabelOverlay extends OverlayBase implements OverlayListener {

    /**
     * Public holder of the current renderable; its lock guards the reads in releaseResources and
     * isReady.
     */
    public final CalloutRenderable.StateHolder stateHolder = new CalloutRenderable.StateHolder();
    private final LabelAppearance icon;
    private final AnchorMode anchorMode;

    LabelOverlay(OverlayConfig.Builder config, OverlayContext context, Label label,
                 LabelAppearance icon, OverlayHost host) {
        super(config, context, label, host);
        this.icon = icon;
        // An anchor-mode number that forNumber does not recognise comes back as null, so
        // CENTER_LEFT_TO_CENTER_RIGHT is used instead.
        AnchorMode anchorMode1 = AnchorMode.forNumber(label.getOptions().anchorMode);
        this.anchorMode = anchorMode1 == null ? AnchorMode.CENTER_LEFT_TO_CENTER_RIGHT : anchorMode1;
    }

    final synchronized void attachLabel(LabelRendererFactory factory, float pixelScale, ViewportState viewport) {
        // Once stopped, no renderable is created or stored, so isReady stays false.
        if (this.stopped) {
            return;
        }
        int labelId = aw.a.nextInt();
        // Passing this as the listener routes the renderable's state callbacks back into
        // onStateChanged, onUpdate and onRemoved.
        CalloutRenderable rendable = factory.createTextLabel(this.label, this.anchorMode, labelId, pixelScale, this.icon, viewport, this);
        // The renderable is stored before flush so that work run by flush already sees a ready
        // overlay.
        this.stateHolder.set(rendable);
        flush();
    }

    @Override
    public final LabelAppearance getLabelAppearance() {
        return this.icon;
    }

    /**
     * Releases the resources of the current renderable, if there is one.
     */
    @Override
    public final void releaseResources() {
        // Holding the holder's lock keeps the current renderable from being replaced while it is
        // released.
        synchronized (this.stateHolder.lock) {
            CalloutRenderable current = this.stateHolder.current;
            if (current != null) {
                current.release();
            }
        }
    }

    @Override
    public final void notifyHost() {
        // Hidden overlays do not invalidate the host.
        if (!isHidden()) {
            this.host.invalidate(false);
        }
    }

    /**
     * Unregisters this overlay from its host and clears its renderable.
     */
    @Override
    public final synchronized void remove() {
        // Order matters: the host drops this overlay first, then the renderable is cleared, then
        // base cleanup runs.
        this.host.remove((OverlayBase) this);
        this.stateHolder.clear();
        super.remove();
    }

    /** Returns true once a renderable has been set. */
    @Override
    protected final boolean isReady() {
        synchronized (this.stateHolder.lock) {
            return this.stateHolder.current != null;
        }
    }

    @Override
    public final void onStateChanged(LabelState state) {
        this.stateHolder.apply(state);
        // Unlike onUpdate, a state change also invalidates the host so it redraws.
        this.host.invalidate();
    }

    @Override
    public final void onUpdate(LabelUpdate state) {
        this.stateHolder.apply(state);
    }

    @Override
    public final void onRemoved() {
    }

    @Override
    public final IntPoint getPosition() {
        // An empty location yields null rather than a position.
        if (this.label.getLocation().isEmpty()) {
            return null;
        }
        return ak.a(this.label.getLocation().get()).position;
    }
}
