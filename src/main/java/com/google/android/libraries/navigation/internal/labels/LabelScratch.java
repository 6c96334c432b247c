/*
 * Preallocated, mutable scratch geometry: points, a rectangle, a path, boxes, matrices and float
 * buffers. Callers reuse these instead of allocating. Users of one instance at the same time would
 * overwrite each other's values.
 */
package com.google.android.libraries.navigation.internal.labels;

import android.graphics.Matrix;

import com.google.android.apps.gmm.map.api.model.a0;
import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.libraries.navigation.internal.proto.p;

public final class LabelScratch {
  public final a0 scratchPoint1 = new a0();
  public final a0 scratchPoint2 = new a0();
  public final a0 scratchPoint3 = new a0();
  public final a0 scratchPoint4 = new a0();
  public final h1 scratchRect = new h1();
  public final p scratchPath = new p();
  /**
   * Eight floats hold four x,y corner pairs.
   */
  public final float[] cornerBuffer = new float[8];
  public final com.google.android.libraries.navigation.internal.fi.a scratchBox = new com.google.android.libraries.navigation.internal.fi.a();
  public final ab scratchSize = new ab();
  public final Matrix forwardMatrix = new Matrix();
  public final Matrix inverseMatrix = new Matrix();
  /**
   * Holds a single x,y pair.
   */
  public final float[] pointBuffer = new float[2];
}
