/*
 * Loads an image from the request's content URI and re-encodes it as a JPEG payload whose byte
 * count does not exceed MAX_PAYLOAD_SIZE_BYTES. load opens the stream with StreamHelper, maps it
 * through the decoder from createDecoder, and forwards the result to the receiver. The decoder
 * reads the image's dimensions, picks a starting power-of-two sample factor with
 * calculateSampleSize, and then repeatedly decodes, applies the request's transform if there is
 * one, and compresses at JPEG quality 100. Each pass doubles the sample factor until
 * exceedsMaxSize reports the encoding fits. The builder requires a context and a request and fills
 * in a default resolver and helpers.
 */
package com.salesforce.android.chat.ui.filetransfer.image;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;

import com.salesforce.android.chat.ui.internal.filetransfer.model.ImagePayload;
import com.salesforce.android.chat.ui.internal.filetransfer.model.ImageRequest;
import com.salesforce.android.service.common.utilities.async.AsyncReceiver;
import com.salesforce.android.service.common.utilities.functional.Function;
import com.salesforce.android.service.common.utilities.geometry.Dimensions;
import com.salesforce.android.service.common.utilities.io.image.BitmapHelper;
import com.salesforce.android.service.common.utilities.io.stream.StreamHelper;
import com.salesforce.android.service.common.utilities.loader.Loader;
import com.salesforce.android.service.common.utilities.validation.Arguments;

import java.io.InputStream;

public class FullImageLoader implements Loader<ImagePayload> {
    // Upper bound, in bytes, for the encoded image.
    private static final double MAX_PAYLOAD_SIZE_BYTES = 2.4117248E06;

    private final ImageRequest request;
    private final ContentResolver contentResolver;
    /**
     * Opens, measures, resets and releases the input stream, so the same stream can be read
     * several times.
     */
    private final StreamHelper streamMarker;
    /**
     * Reads image dimensions, decodes with a sample factor, resizes and compresses.
     */
    private final BitmapHelper bitmapCodec;

    @Override
    public void load(final AsyncReceiver<ImagePayload> consumer) {
        streamMarker.openStream(contentResolver, request.getUri())
                .map(createDecoder())
                .forwardTo(consumer);
        consumer.complete();
    }

    /**
     * Returns the exponent, not the factor; the caller raises 2 to it. Example: a 4000x3000 image
     * gives 48,000,000 bytes, divided by 8.0 is 6,000,000, which is about 2.49 times the limit,
     * and log2 of that is about 1.32. That truncates to 1, so decoding starts at factor 2. A
     * 1000x1000 image gives a negative logarithm and is clamped to 0, so decoding starts at factor
     * 1.
     */
    int calculateSampleSize(Dimensions bitmapSize) {
        // Size of the image in memory, uncompressed and unscaled.
        // 4 bytes per pixel * width * height
        final double memorySize = bitmapSize.getWidth() * bitmapSize.getHeight() * 4.0;

        // Number of halving stages (powers of 2) to start from, never negative.
        return (int) Math.max(Math.log(memorySize / 8.0 / MAX_PAYLOAD_SIZE_BYTES) / Math.log(2.0), 0.0);
    }

    boolean exceedsMaxSize(final byte[] encoded) {
        // Check whether the compressed size is above MAX_PAYLOAD_SIZE_BYTES.
        return encoded.length > MAX_PAYLOAD_SIZE_BYTES;
    }

    Function<InputStream, ImagePayload> createDecoder() {
        return new Function<InputStream, ImagePayload>() {
            @Override
            public ImagePayload apply(InputStream input) {
                // Max size required to keep the stream marked valid.
                int maxSize = streamMarker.getLength(input) * 3;
                input.mark(maxSize);

                Bitmap resized;
                // The stream was marked just above, so reading the size here can be undone by the
                // reset at the top of the loop.
                int sampleSize = calculateSampleSize(bitmapCodec.readSize(input));
                byte[] encodedData;
                while (true) {
                    // Scale the image by the requested sample size
                    streamMarker.reset(input);
                    // The post-increment uses the current exponent and raises it for the next
                    // pass. Starting at 1, the passes decode at factors 2, 4, 8 and so on.
                    resized = bitmapCodec.decodeSampled(input, (int) Math.pow(2, sampleSize++));

                    // Resize the image by the Transform
                    if (request != null && request.getTransform() != null) {
                        // The resize runs after sampling, so the size that is compressed comes
                        // from the transform rather than from the sample factor.
                        resized = bitmapCodec.resize(resized, request.getTransform().getSize());
                    }

                    // Compress the image to the maximum quality JPEG
                    encodedData = bitmapCodec.compress(resized, Bitmap.CompressFormat.JPEG, 100);

                    // Since JPEG is lossy, check to see if the compressed data exceeds the size requirements
                    if (!exceedsMaxSize(encodedData)) {
                        // The loop ends only when an encoding no larger than the limit has been
                        // produced.
                        break;
                    }
                }

                // Released only after the last decode, because every pass needs the reset.
                streamMarker.release(input);

                // The MIME type matches the JPEG format used in the compress call above.
                return new ImagePayload(encodedData, "image/jpg");
            }
        };
    }

    private FullImageLoader(FullImageLoaderBuilder builder) {
        request = builder.request;
        contentResolver = builder.contentResolver;
        streamMarker = builder.streamMarker;
        bitmapCodec = builder.bitmapCodec;
    }

    public static class FullImageLoaderBuilder {
        private ImageRequest request;
        private ContentResolver contentResolver;
        private StreamHelper streamMarker;
        private BitmapHelper bitmapCodec;
        private Context context;

        public FullImageLoader build() {
            Arguments.checkNotNull(context);
            Arguments.checkNotNull(request);

            // Each collaborator the caller did not supply gets a default: the context's resolver,
            // a new StreamHelper or a new BitmapHelper.
            if (contentResolver == null) {
                contentResolver = context.getContentResolver();
            }
            if (streamMarker == null) {
                streamMarker = new StreamHelper();
            }
            if (bitmapCodec == null) {
                bitmapCodec = new BitmapHelper();
            }

            return new FullImageLoader(this);
        }

        public FullImageLoaderBuilder setRequest(ImageRequest request) {
            this.request = request;
            return this;
        }

        public FullImageLoaderBuilder setContext(Context context) {
            this.context = context;
            return this;
        }
    }
}
