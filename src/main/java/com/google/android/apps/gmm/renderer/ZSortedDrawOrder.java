/*
 * Defines the single z-sorted render source, drawn in the base tile pass with a sort key directly
 * after the base tile key range.
 */
package com.google.android.apps.gmm.renderer;

public enum ZSortedDrawOrder implements RenderSource {
  Z_SORTED(0);
  public static final int SORT_KEY_BASE;

  ZSortedDrawOrder(int value) {}

  @Override
  public final int getDrawOrder() {
    return ordinal();
  }

  @Override
  public final int getSortKey() {
    return SORT_KEY_BASE + ordinal();
  }

  @Override
  public final RenderPass2 getRenderPass() {
    return RenderPass2.BASE_TILE_PASS;
  }

  static {
    int base = BaseTileDrawOrder.drawOrderBase;
    BaseTileDrawOrder[] typeClasses = BaseTileDrawOrder.values();
    int length = typeClasses.length;
    // With a base tile base B and N base tile values, the key is B + N, so it follows the last
    // base tile key.
    SORT_KEY_BASE = base + length;
  }
}
