/*
 * Reads an image file's Exif orientation tag and turns it into an ImageRotation. readRotation
 * opens the file through an ExifFileReader, reads the tag and maps it to a rotation. A file that
 * can't be opened, or that has no orientation tag, gives NONE. Instances come only from the
 * builder, which supplies a default ExifFileReader when none is set.
 */
package com.salesforce.android.chat.ui.filetransfer;

import android.media.ExifInterface;

import com.salesforce.android.service.common.utilities.logging.Logger;
import com.salesforce.android.service.common.utilities.logging.LoggerFactory;
import com.salesforce.android.service.common.utilities.media.ImageRotation;

import java.io.IOException;

/**
 * Uses {@link ExifInterface} to read the orientation of an image.
 */
class ExifOrientationReader {
    private static final Logger logger = LoggerFactory.getLogger(ExifOrientationReader.class);

    private final ExifFileReader exifReader;

    /**
     * A null exif, which openExif returns on failure, and a missing tag both yield
     * ORIENTATION_NORMAL.
     */
    int getOrientation(ExifInterface exif) {
        if (exif == null) {
            return ExifInterface.ORIENTATION_NORMAL;
        }
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
    }

    /**
     * Only the three pure rotations map to a rotation. Mirrored values such as
     * ORIENTATION_FLIP_HORIZONTAL or ORIENTATION_TRANSPOSE fall to the default branch and give
     * NONE.
     */
    ImageRotation orientationToRotation(int orientation) {
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return ImageRotation.ROTATE_90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return ImageRotation.ROTATE_180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return ImageRotation.ROTATE_270;
            case ExifInterface.ORIENTATION_NORMAL:
            default:
                return ImageRotation.NONE;
        }
    }

    ImageRotation readRotation(String mediaPath) {
        ExifInterface exif = exifReader.openExif(mediaPath);
        int orientation = getOrientation(exif);
        ImageRotation rotation = orientationToRotation(orientation);
        return rotation;
    }

    /**
     * Private, so every instance goes through ExifOrientationReaderBuilder.build, which has
     * already filled exifReader.
     */
    private ExifOrientationReader(ExifOrientationReaderBuilder builder) {
        this.exifReader = builder.exifReader;
    }

    static class ExifOrientationReaderBuilder {
        private ExifFileReader exifReader;

        public ExifOrientationReader build() {
            if (exifReader == null) {
                exifReader = new ExifFileReader();
            }

            return new ExifOrientationReader(this);
        }
    }

    static class ExifFileReader {
        ExifInterface openExif(String mediaPath) {
            try {
                return new ExifInterface(mediaPath);
            } catch (IOException e) {
                // The IOException is logged and swallowed, so callers get null instead of an
                // exception.
                logger.warn("Unable to read Exif data for file at {}\n{}", mediaPath, e);
                return null;
            }
        }
    }
}
