// Stand-in for the customer-service SDK's common utilities (not served): decodes, scales and encodes bitmaps.
package com.salesforce.android.service.common.utilities.io.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.salesforce.android.service.common.utilities.geometry.Dimensions;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class BitmapHelper {
    /** The image's size, read without decoding its pixels. */
    public Dimensions readSize(InputStream in) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        return new Dimensions(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
    }

    /** Decodes every sampleSize-th pixel in each direction. */
    public Bitmap decodeSampled(InputStream in, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(sampleSize, 1);
        return BitmapFactory.decodeStream(in, null, options);
    }

    public Bitmap resize(Bitmap bitmap, Dimensions size) {
        return Bitmap.createScaledBitmap(bitmap, size.getWidth(), size.getHeight(), true);
    }

    public byte[] compress(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        return out.toByteArray();
    }
}
