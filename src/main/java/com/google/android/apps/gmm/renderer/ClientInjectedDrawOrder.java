/*
 * Defines the single client-injected render source, drawn in the client-injected pass with a sort
 * key directly after the overlay key range.
 */
package com.google.android.apps.gmm.renderer;

public enum ClientInjectedDrawOrder implements RenderSource {
  CLIENT_INJECTED_DRAW_ORDER(0);
  public static final int drawOrderBase;

  ClientInjectedDrawOrder(int value) {}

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
    return RenderPass2.CLIENT_INJECTED_PASS;
  }

  static {
    int base = OverlayDrawOrder.drawOrderBase;
    OverlayDrawOrder[] typeClasses = OverlayDrawOrder.values();
    int length = typeClasses.length;
    // With an overlay base B and N overlay values the key is B + N, so each added overlay value
    // shifts this key up by one.
    drawOrderBase = base + length;
  }
}
