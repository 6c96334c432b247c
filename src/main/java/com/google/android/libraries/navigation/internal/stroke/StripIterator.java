package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.apps.gmm.map.api.model.IntPoint;

/** Iterates over a strip of TileCoords between two points at a given zoom level. */
public final class StripIterator implements TileCoordProvider {

  private final IntPoint start;
  private final int stepX, stepY;
  private final double stepFracX, stepFracY;
  private final int length;
  private final int zoom, spanX, spanY;

  private int index;
  private TileCoord nextBlock = null;
  private TileCoord currentBlock;

  public StripIterator(IntPoint from, IntPoint to, int zoom, int span) {
    this(from, to, zoom, span, true);
  }

  public static StripIterator fromCenter(IntPoint center, int zoom, int span) {
    IntPoint from = new IntPoint(center.x - span / 2, center.y);
    IntPoint to = new IntPoint(center.x + span / 2, center.y);
    return new StripIterator(from, to, zoom, span, false);
  }

  private StripIterator(
      IntPoint from, IntPoint to, int zoom, int span, boolean includeEndPoint) {
    this.start = from;
    this.zoom = zoom;
    if (span < 2) {
      span = 2;
    }
    if (includeEndPoint) {
      IntPoint dp = to.subtract(from);
      float l = dp.length();
      if (l > 0) {
        dp.scale((float) span / (2 * l) + 1);
        to = from.add(dp);
      }
    }
    TileCoord endBlock = TileCoord.createClamped(zoom, to.x, to.y);
    TileCoord startBlock = TileCoord.createClamped(zoom, from.x, from.y);
    int dx = to.x - from.x;
    int dy = to.y - from.y;

    if (Math.abs(dy) <= Math.abs(dx)) {
      this.length = Math.abs(endBlock.x - startBlock.x);
      this.spanX = 0;
      this.spanY = span;
      this.stepX = 0;
      this.stepY = 1;
    } else {
      this.length = Math.abs(endBlock.y - startBlock.y);
      this.spanX = span;
      this.spanY = 0;
      this.stepX = 1;
      this.stepY = 0;
    }
    if (this.length == 0) {
      this.stepFracX = this.stepFracY = 0;
    } else {
      // Compute how much x and y changes with each step.
      this.stepFracX = (double) dx / this.length;
      this.stepFracY = (double) dy / this.length;
    }
    this.index = 0;
  }

  /** Returns the coordinates of the next tile, or null when the strip is done. */
  @Override
  public final TileCoord getCoords() {
    // Keep stepping from the previous block until it reaches the current block.
    if (currentBlock != null && nextBlock != null &&
        (nextBlock.x < currentBlock.x || nextBlock.y < currentBlock.y)) {
      nextBlock = new TileCoord(
          zoom, nextBlock.x + stepX, nextBlock.y + stepY);
    } else if (index > length) {
      return null;
    } else {
      // find the central block for this index
      int x = (int) (start.x + index * stepFracX);
      int y = (int) (start.y + index * stepFracY);
      nextBlock =
          TileCoord.createClamped(zoom, x - spanX / 2, y +  spanY / 2);
      currentBlock = TileCoord.createClamped(
          zoom, x + spanX / 2 - stepX, y -  spanY / 2 + stepY);
      ++index;
    }
    return nextBlock;
  }
}
