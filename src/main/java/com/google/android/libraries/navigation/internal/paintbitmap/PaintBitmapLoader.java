/*
 * Serves byte and bitmap requests for a BitmapSource from one PayloadHolder and does not look at
 * the string keys it is given. getBytes and loadBitmaps both read the holder's current payload,
 * while updatePaintParameters uses the holder's hasPayload answer to decide whether to copy the
 * stored PaintParameters into a StyleContext. Both collaborators are fixed at construction.
 */
package com.google.android.libraries.navigation.internal.paintbitmap;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.bitmaps.BitmapRequest;
import com.google.android.libraries.navigation.internal.bitmaps.BitmapSource;
import com.google.android.libraries.navigation.internal.common.TextChecks;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.markers.PayloadHolder;
import com.google.android.libraries.navigation.internal.paint.PaintParameters;
import com.google.android.libraries.navigation.internal.scratch.ScratchSpace;
import com.google.android.libraries.navigation.internal.stroke.StyleContext;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class PaintBitmapLoader implements BitmapSource {
    private static final byte[] EMPTY_BYTES = new byte[0];
    private static final Logger LOGGER = Logger.forClassName("com/google/android/libraries/navigation/internal/lp/a");
    private final PayloadHolder dataSource;
    private final ScratchSpace scratch = new ScratchSpace();
    private final PaintParameters paintParams;

    /**
     * paintParams may be null, in which case updatePaintParameters never applies anything. Every
     * public method dereferences dataSource.
     */
    public PaintBitmapLoader(PayloadHolder dataSource, PaintParameters paintParams) {
        this.dataSource = dataSource;
        this.paintParams = paintParams;
    }

    /**
     * Returns true exactly when the holder reports a payload, which makes updatePaintParameters
     * return true early.
     */
    private final boolean isDataUnavailable(String key) {
        // The key is not consulted.
        return this.dataSource.hasPayload();
    }

    @Override
    public final byte[] getBytes(String key) {
        byte[] bytes = this.dataSource.getPayload();
        // A null payload is replaced by the shared zero-length array, so callers never receive
        // null.
        return bytes != null ? bytes : EMPTY_BYTES;
    }

    @Override
    public final boolean updatePaintParameters(String key, Integer epoch, StyleContext styleContext) {
        // When the holder reports a payload, returns true without touching the style context.
        if (this.isDataUnavailable(key)) {
            return true;
        } else {
            // All three inputs must be present. Otherwise nothing is applied and false is
            // returned.
            if (this.paintParams != null && styleContext != null && epoch != null) {
                String epochText = String.valueOf(epoch);
                int length = String.valueOf(epochText).length();
                // The builder capacity is the epoch's character count plus 23, the length of the
                // fixed prefix, so epoch 42 gives paint-parameters-epoch-42 in a 25-char builder.
                // The key does not change the outcome, since the holder is simply asked again.
                if (!this.isDataUnavailable(new StringBuilder(length + 23).append("paint-parameters-epoch-").append(epochText).toString())) {
                    this.paintParams.apply(styleContext.paintParameters);
                }
            }

            return false;
        }
    }

    @Override
    public Bitmap loadBitmaps(BitmapRequest request, Bitmap[] dst) {
        // One slot per key. Slots for null or empty keys stay null.
        Bitmap[] result = new Bitmap[request.keys.length];

        for(int i = 0; i < request.keys.length; ++i) {
            if (!TextChecks.isNullOrEmpty(request.keys[i])) {
                // A bitmap already at the same index of dst is reused instead of decoded. When dst
                // is given, it must be at least as long as keys.
                if (dst != null && dst[i] != null) {
                    result[i] = dst[i];
                } else {
                    // Each key that needs decoding reads the holder's payload again, not anything
                    // tied to that key.
                    byte[] bytes = this.dataSource.getPayload();
                    // An absent or empty payload abandons the whole request with null and discards
                    // any bitmaps already gathered.
                    if (bytes == null || bytes.length == 0) {
                        return null;
                    }

                    Bitmap bitmap = BitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.length);
                    // Bytes that do not decode also abandon the whole request.
                    if (bitmap == null) {
                        return null;
                    }
                    result[i] = bitmap;
                }
            }
        }

        // The per-key array and the request go to BitmapRequest.compose, which produces the
        // returned bitmap.
        return BitmapRequest.compose(result, request);
    }
}
