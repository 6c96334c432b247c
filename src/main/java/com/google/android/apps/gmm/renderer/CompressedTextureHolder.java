package com.google.android.apps.gmm.renderer;

/** A simple TextureHolder that only holds a compressed texture. */
public final class CompressedTextureHolder implements TextureHolder {
  /**
   * Null once the texture has been taken.
   */
  private CompressedTexture pendingTexture;

  public CompressedTextureHolder(CompressedTexture texture) {
    this.pendingTexture = texture;
  }

  /** Returns the held texture once and then forgets it. */
  @Override
  public final CompressedTexture takeTexture() {
    CompressedTexture t = this.pendingTexture;
    this.pendingTexture = null;
    return t;
  }

  @Override
  public final boolean hasPendingTexture() {
    // False after takeTexture(), or when the holder was constructed with null.
    return this.pendingTexture != null;
  }
}
