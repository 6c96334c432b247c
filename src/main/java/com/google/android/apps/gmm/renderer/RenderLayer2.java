package com.google.android.apps.gmm.renderer;

import com.google.android.libraries.navigation.internal.zt.ak;

/**
 * A {@link RenderLayer2} is a handle to a layer of rendered data. Layers are reference counted
 * through {@link #attach(GlContext)} and {@link #detach(boolean)}.
 */
public class RenderLayer2 {
  /** Node obtained for this layer while it is live. */
  public AtlasNode state = AtlasNode.INVALID;
  /** Coordinate transform of items drawn on this layer. */
  public com.google.android.libraries.navigation.internal.lx.a transform =
      new com.google.android.libraries.navigation.internal.lx.a();
  /** The name of the layer. */
  private final String name;
  /** The associated layer listener; may only be changed while the layer is not live. */
  public TextureImage layerListener = null;
  /** Sort key handed to the layer listener on upload. */
  private final int sortKey;
  /** Draw order handed to the layer listener on upload. */
  public final int drawOrder;
  /**
   * Set on the first attach; detach uses it to release the node.
   */
  private GlContext renderContext;
  /** Number of references to this layer. */
  private int liveCount = 0;
  /** Version increases on setTransform(). */
  private long version = -Long.MAX_VALUE;

  public RenderLayer2(String name, TextureImage layerListener, int sortKey, int drawOrder) {
    this.name = name;
    this.layerListener = layerListener;
    this.sortKey = sortKey;
    // A listener keeps the given draw order only when keepDrawOrder is set; otherwise GlContext's
    // default applies. With no listener the given order is kept.
    if (layerListener == null || layerListener.keepDrawOrder) {
      this.drawOrder = drawOrder;
    } else {
      int defaultDrawOrder = GlContext.DEFAULT_DRAW_ORDER.value;
      this.drawOrder = defaultDrawOrder;
    }
  }

  private boolean isLive() {
    return this.liveCount > 0;
  }

  public final void attach(GlContext c) {
    ++this.liveCount;
    // Only the first reference obtains a node and uploads; later attaches just add to the count.
    if (this.liveCount == 1) {
      this.state = c.obtainNode(this.name);
      if (this.layerListener != null) {
        this.layerListener.upload(c, this.state, this.sortKey, this.drawOrder);
      }
      this.renderContext = c;
    }
  }

  /** Changes the listener for a layer that is NOT live. */
  public final void setLayerListener(TextureImage layerListener) {
    // Throws while any reference is still held.
    if (isLive()) {
      throw new RuntimeException("Must be called BEFORE set live");
    }
    this.layerListener = layerListener;
  }

  /** Sets the transform for this layer. */
  public final void setTransform(com.google.android.libraries.navigation.internal.lx.a transform) {
    // Marks dirty only while live, but the version advances either way.
    if (isLive()) {
      DirtyFlags.markDirty(DirtyFlags.UPDATE);
    }
    this.transform.a(transform);
    ++this.version;
  }

  /** Drops one reference and releases the node after the last one unless keepAllocated is set. */
  public final void detach(boolean keepAllocated) {
    // Every detach must follow a matching attach.
    ak.b(this.liveCount > 0);
    --this.liveCount;
    if (this.liveCount == 0) {
      // With keepAllocated the node stays in state, but the next first attach still obtains a new
      // one and overwrites it.
      if (!keepAllocated) {
        ak.a(this.renderContext).releaseNode(this.state);
      }
    }
  }

  final boolean isReady() {
    // Ready when there is no listener or the listener reports hasAlpha().
    return this.layerListener == null || this.layerListener.hasAlpha();
  }
}
