/*
 * Bitmap helpers. One renders a drawable resource into a bitmap of its intrinsic size. One encodes
 * a bitmap as maximum-quality JPEG bytes. One decodes an image file downsampled toward a requested
 * size, using a bounds-only pass before the real decode.
 */
package com.brarilio.driverapp.analytics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

@Instrumented
public class BitmapUtils {
  BitmapUtils() {
  }

  public static Bitmap getDrawableBitmap(Context context, int drawableRes) {
    Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
    // Intrinsic width and height must be positive, because createBitmap rejects a zero or negative
    // size. Drawables without an intrinsic size report -1.
    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);
    return bitmap;
  }

  public byte[] compressToJpeg(Bitmap bitmap) {
    byte[] bytes = null;
    try (ByteArrayOutputStream stream = new ByteArrayOutputStream()) {
      if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
        bytes = stream.toByteArray();
      }
    } catch (IOException e) {
      // Failing to close the stream still returns whatever was compressed.
    }
    // Null when compress() returns false.
    return bytes;
  }

  public Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    // This pass fills only outWidth and outHeight and allocates no pixels. Its return value is
    // null and is ignored.
    BitmapFactoryInstrumentation.decodeFile(path, options);
    int width = options.outWidth;
    int height = options.outHeight;
    // Integer division. Example: a 4000x3000 file with a 1000x1000 request gives min(4, 3) = 3,
    // keeping both sides at or above the request. A request larger than the image gives 0, which
    // the decoder treats as 1. A zero reqWidth or reqHeight throws ArithmeticException.
    int sampleSize = Math.min(width / reqWidth, height / reqHeight);
    options.inJustDecodeBounds = false;
    options.inSampleSize = sampleSize;
    options.inPurgeable = true;
    return BitmapFactoryInstrumentation.decodeFile(path, options);
  }
}
