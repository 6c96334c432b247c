/*
 * Loads an image from the request's content URI as a ThumbnailImage that is downsampled toward a
 * target height. load opens the stream with StreamHelper, maps it through the decoder from
 * createDecoder, and forwards the result to the receiver. The decoder marks the stream for its
 * full length, reads the dimensions, and rewinds. It then decodes once with an integer sample
 * factor from calculateScale, releases the stream, and resizes the bitmap to the request's
 * transform size if a transform is set. Unlike the full-size loader it makes a single decode pass
 * and has no byte-size limit.
 */
package com.salesforce.android.chat.ui.filetransfer.image;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;

import com.salesforce.android.chat.ui.R;
import com.salesforce.android.chat.ui.internal.filetransfer.model.ImageRequest;
import com.salesforce.android.chat.ui.internal.filetransfer.model.ThumbnailImage;
import com.salesforce.android.service.common.utilities.async.AsyncReceiver;
import com.salesforce.android.service.common.utilities.functional.Function;
import com.salesforce.android.service.common.utilities.geometry.Dimensions;
import com.salesforce.android.service.common.utilities.io.image.BitmapHelper;
import com.salesforce.android.service.common.utilities.io.stream.StreamHelper;
import com.salesforce.android.service.common.utilities.loader.Loader;
import com.salesforce.android.service.common.utilities.validation.Arguments;

import java.io.InputStream;

public class ThumbnailImageLoader implements Loader<ThumbnailImage> {
    private final ImageRequest request;
    private final ContentResolver contentResolver;
    private final StreamHelper streamMarker;
    private final BitmapHelper bitmapCodec;
    /**
     * Target height in pixels. The builder rejects values that are not greater than 0, which keeps
     * calculateScale from dividing by zero.
     */
    private final int thumbnailHeight;

    @Override
    public void load(final AsyncReceiver<ThumbnailImage> consumer) {
        streamMarker.openStream(contentResolver, request.getUri())
                .map(createDecoder())
                .forwardTo(consumer);
        consumer.complete();
    }

    /**
     * The image height divided by the target height, rounded down. Example: a height of 1250 with
     * a target of 200 gives 6. An image shorter than the target gives 0.
     */
    int calculateScale(Dimensions dimensions, int desiredHeight) {
        return (int) Math.floor(dimensions.getHeight() / desiredHeight);
    }

    Function<InputStream, ThumbnailImage> createDecoder() {
        return new Function<InputStream, ThumbnailImage>() {
            @Override
            public ThumbnailImage apply(InputStream input) {
                Bitmap bitmap;

                // Scale and transform the image.
                input.mark(streamMarker.getLength(input));
                Dimensions dimensions = bitmapCodec.readSize(input);
                streamMarker.reset(input);
                // The sample factor is not limited to a power of two; whatever calculateScale
                // returns is passed straight to the decoder.
                bitmap = bitmapCodec.decodeSampled(input, calculateScale(dimensions, thumbnailHeight));
                streamMarker.release(input);

                // Resize the image by the Transform
                if (request != null && request.getTransform() != null) {
                    // The transform size is applied after sampling, so when a transform is present
                    // it sets the final bitmap size.
                    bitmap = bitmapCodec.resize(bitmap, request.getTransform().getSize());
                }

                // The request travels with the bitmap, so whoever receives the thumbnail knows
                // which image it came from.
                return new ThumbnailImage(request, bitmap);
            }
        };
    }

    private ThumbnailImageLoader(ThumbnailImageLoaderBuilder builder) {
        request = builder.request;
        thumbnailHeight = builder.thumbnailHeight;
        contentResolver = builder.contentResolver;
        streamMarker = builder.streamMarker;
        bitmapCodec = builder.bitmapCodec;
    }

    public static class ThumbnailImageLoaderBuilder {
        private ImageRequest request;
        private ContentResolver contentResolver;
        private StreamHelper streamMarker;
        private BitmapHelper bitmapCodec;
        private Context context;
        private Integer thumbnailHeight;

        public ThumbnailImageLoader build() {
            Arguments.checkNotNull(context);
            Arguments.checkNotNull(request);

            if (thumbnailHeight == null) {
                // Only when no height was set: getDimensionPixelSize converts the dimension
                // resource into whole pixels for the current display.
                thumbnailHeight = context.getResources().getDimensionPixelSize(R.dimen.chat_image_thumbnail_height);
            }

            if (contentResolver == null) {
                contentResolver = context.getContentResolver();
            }
            if (streamMarker == null) {
                streamMarker = new StreamHelper();
            }
            if (bitmapCodec == null) {
                bitmapCodec = new BitmapHelper();
            }

            // This check runs after the default is filled in, so it also covers a resource value
            // of zero. Unboxing thumbnailHeight here relies on it being non-null by this point.
            Arguments.checkArgument(thumbnailHeight > 0, "The dimension resource 'chat_image_thumbnail_height' must be defined and greater than 0dp.");

            return new ThumbnailImageLoader(this);
        }

        public ThumbnailImageLoaderBuilder setRequest(ImageRequest request) {
            this.request = request;
            return this;
        }

        public ThumbnailImageLoaderBuilder setContext(Context context) {
            this.context = context;
            return this;
        }
    }
}
