/*
 * Finger-drawing view that records a touch gesture as a smoothed path and, when the finger lifts,
 * stamps that path onto an off-screen bitmap the size of the view. Drawing paints the bitmap first
 * and the unfinished path on top, so strokes appear live. The bitmap is recreated on every size
 * change, which discards earlier strokes. Callers can read or clear the bitmap and are notified
 * when each stroke ends.
 */
package com.brarilio.driverapp.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brarilio.driverapp.analytics.theme.ContextExtensionsKt;

public class DrawingView extends View {

  Bitmap bitmap;
  Canvas canvas;
  Paint paint;
  Path path;
  private float lastX;
  private float lastY;
  private OnFinishDrawingListener listener;

  public DrawingView(Context context) {
    super(context);
    initPaint();
  }

  public DrawingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaint();
  }

  public DrawingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaint();
  }

  private void initPaint() {
    this.paint = new Paint();
    this.paint.setAntiAlias(true);
    this.paint.setDither(true);
    this.paint.setColor(
        ContextExtensionsKt.getColorFromAttr(getContext(), android.R.attr.textColorPrimary));
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setStrokeJoin(Paint.Join.ROUND);
    this.paint.setStrokeCap(Paint.Cap.ROUND);
    this.paint.setStrokeWidth(10.0f);

    this.path = new Path();
  }

  private void onTouchMove(float x, float y) {
    float dx = Math.abs(x - this.lastX);
    float dy = Math.abs(y - this.lastY);

    // Moves under 4 pixels on both axes are skipped and do not advance the last point. From (0,0)
    // to (10,2) the curve uses (0,0) as its control point and ends at the midpoint (5,1), which
    // smooths the line through the touch samples.
    if (dx >= 4 || dy >= 4) {
      this.path.quadTo(this.lastX, this.lastY, (x + this.lastX) / 2, (y + this.lastY) / 2);
      this.lastX = x;
      this.lastY = y;
    }
  }

  private void onTouchStart(float x, float y) {
    this.path.moveTo(x, y);
    this.lastX = x;
    this.lastY = y;
  }

  private void onTouchUp() {
    // Curves stop at midpoints, so this extends the path to the last accepted point before it is
    // committed.
    this.path.lineTo(this.lastX, this.lastY);

    this.canvas.drawPath(this.path, this.paint);
    // Resetting after the commit starts the next stroke on a fresh path, and the live overlay in
    // draw stops repeating this one.
    this.path.reset();

    if (listener != null) {
      listener.onFinishDrawing();
    }
  }

  public void clearCanvas() {
    this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    invalidate();
  }

  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);
    // Stops a scrolling parent from taking over the gesture while the user draws.
    getParent().requestDisallowInterceptTouchEvent(true);
    canvas.drawBitmap(this.bitmap, 0f, 0f, null);
    canvas.drawPath(this.path, this.paint);
  }

  public Bitmap getBitmap() {
    return this.bitmap;
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    this.bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    this.canvas = new Canvas(this.bitmap);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float x = event.getX();
    float y = event.getY();

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        this.onTouchStart(x, y);
        this.invalidate();
        break;
      case MotionEvent.ACTION_MOVE:
        this.onTouchMove(x, y);
        this.invalidate();
        break;
      case MotionEvent.ACTION_UP:
        this.onTouchUp();
        this.invalidate();
        break;
    }

    // Returning true claims the gesture, so the later move and up events keep arriving here.
    return true;
  }

  public void setOnFinishDrawingListener(OnFinishDrawingListener listener) {
    this.listener = listener;
  }

  public interface OnFinishDrawingListener {

    void onFinishDrawing();
  }
}
