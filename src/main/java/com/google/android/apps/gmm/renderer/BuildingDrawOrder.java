/*
 * Defines the single building render source, drawn in the building pass with a sort key directly
 * after the wall key range.
 */
package com.google.android.apps.gmm.renderer;

public enum BuildingDrawOrder implements RenderSource {
  BUILDING(0);
  public static final int drawOrderBase;

  BuildingDrawOrder(int value) {}

  @Override
  public final int getDrawOrder() {
    return ordinal();
  }

  @Override
  public final int getSortKey() {
    return drawOrderBase + ordinal();
  }

  @Override
  public final RenderPass2 getRenderPass() {
    return RenderPass2.BUILDING_PASS;
  }

  static {
    int base = WallDrawOrder.drawOrderBase;
    WallDrawOrder[] typeClasses = WallDrawOrder.values();
    int length = typeClasses.length;
    // With a wall base of 10 and two wall values, BUILDING gets key 12.
    drawOrderBase = base + length;
  }
}
