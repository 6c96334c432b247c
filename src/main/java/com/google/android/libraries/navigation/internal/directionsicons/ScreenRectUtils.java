package com.google.android.libraries.navigation.internal.directionsicons;

import android.graphics.Rect;

import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.apps.gmm.map.api.model.o_2;
import com.google.android.libraries.navigation.internal.zv.gh;
import com.google.android.libraries.navigation.internal.zv.jw;

import java.util.ArrayList;

/**
 * Utilities for working with screen rectangles when placing directions icons.
 */
public final class ScreenRectUtils {

  /**
   * Adjusts the top edge of the provided rectangle based on the camera position and projection.
   */
  public static void adjustTopForCamera(
      Rect target, int padding, o_2 camera, h1 manager) {
    double allRectWidth = target.width();
    double allRectHeight = target.height();

    double width = camera.c;
    double height = camera.d;

    h1 tempPoint = new h1();
    camera.e(tempPoint);
    tempPoint = manager.x0(tempPoint);

    tempPoint.F(Math.toRadians(camera.e));

    double extrudedCameraHeight = tempPoint.h0 + height / 2.0;
    // Example: target 400x300, padding 20, camera.c 200, camera.d 100 and tempPoint.h0 80 give
    // extrudedCameraHeight 130 and scale 280/130 ≈ 2.15; 215 < 300 keeps it.
    double scale = Math.max(0.0, (allRectHeight - padding) / extrudedCameraHeight);
    if (!(height * scale < allRectHeight)) {
      scale = allRectHeight / height;
    }
    // The scale is further limited so that the camera width fits as well.
    double scale2 = Math.max(0.0,
        (extrudedCameraHeight - height) * (!(width * scale <= allRectWidth) ? allRectWidth / width : scale)
            + padding);
    // Continuing: 200 × 2.15 > 400, so the factor becomes 2 and top moves down by (130 − 100) × 2
    // + 20 = 80. Since scale2 is at least 0, top never moves up.
    target.top += (int) Math.round(scale2);
  }

  /**
   * Chooses the candidate rectangle whose aspect ratio best matches the camera.
   */
  public static Rect pickBestRect(Rect[] rects, o_2 camera) {
    ArrayList<Rect> rectsList = gh.a(rects);
    // Each rect scores 1.0 when its width/height equals camera.c/camera.d, and less the further it
    // is off.
    double aspect = camera.c / (double) camera.d;
    AspectRatioScorer aspectRatioScorer = new AspectRatioScorer(aspect);
    return (Rect) jw.a.a(aspectRatioScorer).b(rectsList);
  }
}
