/*
 * Bridges fetch callbacks for one spotlight tile to its painter. A response is parsed into the
 * paint builder before the painter hears the paint is built, and both outcomes then set the layer
 * state for the painter's layer type.
 */
package com.google.android.libraries.navigation.internal.tiles;

import com.google.android.libraries.navigation.internal.fetch.FetchResult;
import com.google.android.libraries.navigation.internal.fetch.TileCallback;
import com.google.android.libraries.navigation.internal.fetch.TileListener;
import com.google.android.libraries.navigation.internal.layermetrics.LayerStateSetter;
import com.google.android.libraries.navigation.internal.render.RenderProto;
import com.google.android.libraries.navigation.internal.status.Outcome;

final class PaintCallbackAdapter implements TileListener {
  private final SpotlightPainter painter;
  private final SpotlightPaintBuilder spotlightPainter;

  PaintCallbackAdapter(SpotlightPainter painter, SpotlightPaintBuilder spotlightPainter) {
    this.painter = painter;
    this.spotlightPainter = spotlightPainter;
  }

  @Override
  public final void onResponse(TileCallback callback, Object response) {
    // The response must be a RenderResponse; anything else throws ClassCastException here.
    deliverPaint(callback, (RenderProto.RenderResponse) response);
  }

  @Override
  public final void onFailure(TileCallback callback, FetchResult result)  {
    // The painter is notified before the layer state is set from the failure's outcome.
    painter.onPaintFailed(spotlightPainter, result);
    LayerStateSetter.setDefaultLayerState(painter.layerType, callback, result.getOutcome());
  }

  private void deliverPaint(TileCallback<RenderProto.PaintRequest> callback, RenderProto.RenderResponse response) {
    // Parsing fills the builder's painted regions first, so onPaintBuilt can see them.
    spotlightPainter.parseTileResponse(response);
    painter.onPaintBuilt(spotlightPainter);
    LayerStateSetter.setDefaultLayerState(painter.layerType, callback, Outcome.SUCCESS);
  }
}
