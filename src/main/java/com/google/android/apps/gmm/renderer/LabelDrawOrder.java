/*
 * Defines the single label render source, drawn in the label pass with a sort key directly after
 * the building key range.
 */
package com.google.android.apps.gmm.renderer;

public enum LabelDrawOrder implements RenderSource {
  LABELS(0);
  public static final int drawOrderBase;

  LabelDrawOrder(int value) {}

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
    return RenderPass2.LABEL_PASS;
  }

  static {
    int base = BuildingDrawOrder.drawOrderBase;
    BuildingDrawOrder[] typeClasses = BuildingDrawOrder.values();
    int length = typeClasses.length;
    // For example, a building base of 10 with one building value gives the labels key 11.
    drawOrderBase = base + length;
  }
}
