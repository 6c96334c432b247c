/*
 * Defines three indoor render sources drawn in the indoor pass, with sort keys following the
 * ground key range in declaration order.
 */
package com.google.android.apps.gmm.renderer;

public enum IndoorDrawOrder implements RenderSource {
  INDOOR_GROUND,
  INDOOR,
  INDOOR_LINES;
  public static final int indoorDrawOrderBase;

  @Override
  public final int getDrawOrder() {
    return ordinal();
  }

  @Override
  public final int getSortKey() {
    return indoorDrawOrderBase + ordinal();
  }

  @Override
  public final RenderPass2 getRenderPass() {
    return RenderPass2.INDOOR_PASS;
  }

  static {
    int base = GroundDrawOrder.drawOrderBase;
    GroundDrawOrder[] typeClasses = GroundDrawOrder.values();
    int length = typeClasses.length;
    // With a ground base G and N ground values, the keys are G+N, G+N+1 and G+N+2.
    indoorDrawOrderBase = base + length;
  }
}
