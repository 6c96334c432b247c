package com.google.android.libraries.navigation.internal.gesture;

/** Defines information that can be read from all supported touch paths. */
public abstract class TouchPath {
  /**
   * Computed on first use and then cached, so the pointer data must not change afterwards.
   */
  private Float angle;
  private Float length;

  /**
   * Returns the angle of the line from the first to the last pointer, relative to the vertical
   * axis.
   */
  public final float getAngle() {
    if (angle == null) {
      this.angle =
          angleBetween(
              getX(0),
              getY(0),
              getX(getPointerCount() - 1),
              getY(getPointerCount() - 1));
    }
    return angle;
  }

  /** Returns the distance between the first and the last pointer. */
  public final float getLength() {
    if (length == null) {
      // With a single pointer both indices are 0, so the length is 0.
      float dx = getX(0) - getX(getPointerCount() - 1);
      float dy = getY(0) - getY(getPointerCount() - 1);
      length = (float) Math.sqrt(dx * dx + dy * dy);
    }
    return length;
  }

  /** Returns the angle formed between two points, relative to the y axis. */
  public static float angleBetween(float startX, float startY, float endX, float endY) {
    // Passes dx first to atan2, so 0 means along +y and ±π means along -y. Fingers side by side
    // give ±π/2.
    return (float) Math.atan2(endX - startX, endY - startY);
  }

  public abstract int getPointerCount();

  public abstract float getX(int id);

  public abstract float getY(int id);

  public abstract float getTouchMajor();

  public abstract float getTouchMinor();

  public abstract long getEventTime();

  public abstract void recycle();
}
