package com.brarilio.driverapp.analytics

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore
import com.brarilio.android.logging.Logger
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Each public method returns a Single whose work runs on subscription. Most of them overwrite the
 * given file in place.
 */
@Instrumented
class ImageFileUtils(private val context: Context) {

    /**
     * Fix rotation and downsampling on an ImageFile. Note: do not apply transformations
     * repeatedly to the same file as it may result in data loss
     *
     * @param imageFile  the image file to apply the transformations
     * @param rotation   The value to pass to matrix.postRotate
     * @param sampleSize Downsampling factor
     * @param quality    compression quality as a fraction, multiplied by 100
     * @param asJpeg     compress as JPEG if true, as PNG otherwise
     */
    private fun applyRotationAndCompress(imageFile: File, rotation: Int?,
      sampleSize: Int?, quality: Double, asJpeg: Boolean) {
        var bm: Bitmap
        val matrix = Matrix()
        if (rotation != null && rotation != -1) {
            matrix.postRotate(rotation.toFloat())
        }
        val opt = BitmapFactory.Options()
        if (sampleSize != null) {
            opt.inSampleSize = sampleSize
        }
        // Example: quality 0.85 gives 85, and 1.0 gives 100.
        val qualityInPercent = (quality * 100).toInt()

        bm = BitmapFactoryInstrumentation.decodeFile(imageFile.absolutePath, opt)
        bm = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height,
                matrix, true)
        // Opening with append false truncates the file, so decoding has to finish before this
        // line.
        val out = FileOutputStream(imageFile.absolutePath, false)
        if (asJpeg) {
            bm.compress(Bitmap.CompressFormat.JPEG, qualityInPercent, out)
        } else {
            // PNG is lossless, so the quality value has no effect here.
            bm.compress(Bitmap.CompressFormat.PNG, qualityInPercent, out)
        }
        out.flush()
        out.close()
    }

    /**
     * Halves both sides while both exceed maxSize. Example: 4000x3000 with 1024 becomes 2000x1500,
     * then 1000x750, which gives 4.
     */
    private fun computeSampleSize(original: Bitmap, maxSize: Int): Int {
        var w = original.width
        var h = original.height
        var sampleSize = 1

        // Halving stops as soon as either side fits. Example: 4000x1000 keeps sample size 1 even
        // though the width is over maxSize.
        while (w > maxSize && h > maxSize) {
            w /= 2
            h /= 2
            sampleSize *= 2
        }

        return sampleSize
    }

    /**
     * Reads only the header bounds, not the pixels, then applies the same halving as
     * computeSampleSize.
     */
    private fun calculateFileSampleSize(imageFile: File, maxSize: Int): Int {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        FileInputStream(imageFile).use { BitmapFactoryInstrumentation.decodeStream(it, null, options) }

        // If the header can't be read, outWidth and outHeight stay -1, which gives sample size 1.
        var w = options.outWidth
        var h = options.outHeight
        var sampleSize = 1

        while (w > maxSize && h > maxSize) {
            w /= 2
            h /= 2
            sampleSize *= 2
        }

        return sampleSize
    }

    /**
     * @param source Uri to get orientation for
     * @return Orientation of uri, or -1 if it could not be determined
     */
    private fun queryUriOrientation(source: Uri): Int {
        // -1 means no orientation is known. It is returned for a null cursor, an empty cursor or
        // an IOException.
        val returnOrientation: Int
        try {
            val orientationColumn =
                    arrayOf(MediaStore.Images.Media.ORIENTATION)
            val cursor = context.contentResolver.query(source, orientationColumn, null, null, null)
            if (cursor != null) {
                var orientation = -1
                // Only the first row is read, and only when the cursor has at least one column.
                if (cursor.columnCount > 0 && cursor.moveToFirst()) {
                    orientation = cursor.getInt(cursor.getColumnIndex(
                            orientationColumn[0]))
                    Logger.warn(TAG, "Cursor orientation: $orientation")
                }
                returnOrientation = orientation
                cursor.close()
            } else {
                returnOrientation = -1
            }
        } catch (e: IOException) {
            Logger.verbose(TAG, "Error determining rotation for image$source", e)
            return -1
        }

        return returnOrientation
    }

    /**
     * @param file File to grab orientation from
     * @return the orientation of the file or -1 if not found
     */
    private fun queryMediaStoreOrientation(file: File): Int {
        // Finds the file's MediaStore row by byte size among images added since the file's
        // modification time.
        val dateTaken = file.lastModified()
        val imageLength = file.length()
        var anImageFound = false
        var orientation = -1
        val resolver = context.contentResolver
        // DATE_ADDED is in seconds. Example: lastModified 1700000123456 ms gives 1700000123, and
        // the -1 makes the filter >= 1700000122.
        val cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.ImageColumns.ORIENTATION,
                        MediaStore.Images.ImageColumns.SIZE), // The columns to return
                MediaStore.Images.ImageColumns.DATE_ADDED + ">=?", // select the rows where the images were added
                arrayOf(((dateTaken / 1000).toLong() - 1).toString()), // -1 as just added. put in an array because selectionArgs is an array
                MediaStore.Images.ImageColumns.DATE_ADDED + " desc") // sort order

        if (cursor != null && cursor.count != 0) {
            while (cursor.moveToNext()) {
                // Column 1 is SIZE and column 0 is ORIENTATION, following the projection order.
                // Sorted newest first, so the newest size match wins.
                if (imageLength == cursor.getLong(1)) {
                    anImageFound = true
                    break
                }
            }

            // With no matching row, the -1 makes callers fall back to EXIF.
            if (anImageFound) {
                orientation = cursor.getInt(0)
            }
        }
        cursor?.close()
        return orientation
    }

    /**
     * Only the three pure rotation tags map to degrees. Normal, flipped, transposed or missing
     * orientation give -1.
     */
    private fun getRotationFromExif(imageFile: File): Int {
        var rotation = -1
        try {
            val exifInterface = ExifInterface(imageFile.absolutePath)
            val exifRotation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            when (exifRotation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotation = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> rotation = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> rotation = 270
                else -> {
                }
            }
        } catch (e: IOException) {
            Logger.logError(e, "Failed to getRotationFromExifData: %s", imageFile)
        }

        return rotation
    }

    /**
     * Any failure to write the PNG falls back to a JPEG at quality 90 in the same file. An
     * exception from that fallback fails the Single.
     */
    fun compressToPngFile(recipient: File, originalBitmap: Bitmap): Single<File> {
        return Single.just(recipient)
                .map {
                    try {
                        val out = FileOutputStream(recipient)
                        originalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                        out.flush()
                        out.close()
                    } catch (e: FileNotFoundException) {
                        Logger.logError(e, "Failed to compressToPngFile: %s", recipient)
                        writeJpeg(originalBitmap, recipient)
                    } catch (e: NullPointerException) {
                        Logger.logError(e, "Failed to compressToPngFile: %s", recipient)
                        writeJpeg(originalBitmap, recipient)
                    } catch (e: Exception) {
                        Logger.logError(e, "Failed to compressToPngFile: %s", recipient)
                        writeJpeg(originalBitmap, recipient)
                    }

                    recipient
                }
    }

    /**
     * Truncates and overwrites recipient. The quality is fixed at 90.
     */
    private fun writeJpeg(recipientBitmap: Bitmap, recipient: File) {
        val out = FileOutputStream(recipient)
        recipientBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        out.flush()
        out.close()
    }

    private fun downsampleAndSave(imageFile: File, sampleSize: Int) {
        val opt = BitmapFactory.Options()
        opt.inSampleSize = sampleSize

        val downsampledBitmap = BitmapFactoryInstrumentation.decodeFile(imageFile.absolutePath, opt)
        // The file is opened for writing only after decoding, because opening truncates it. The
        // output is always JPEG, whatever the source format.
        val out = FileOutputStream(imageFile)
        downsampledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        out.flush()
        out.close()
    }

    /**
     * @param imageFile file to test rotation and determine downsample size on
     * @return image file with rotation and compression applied
     */
    fun prepareFileForUpload(imageFile: File): Single<File> {
        // MediaStore orientation is tried first; -1 or an exception falls back to EXIF. Rewrite
        // failures are logged, and the same File is still emitted.
        return Single.just(imageFile)
                .subscribeOn(Schedulers.io())
                .map { file ->
                    // attempt to fix the rotation of the image
                    // attempt #1: android mediastore
                    var imageRotation = -1
                    try {
                        imageRotation = queryMediaStoreOrientation(file)
                    } catch (e: Exception) {
                        Logger.logError(e, "prepareFileForUpload:getImageRotationFromMediaStore failed")
                    }

                    // attempt #2: exif data
                    if (imageRotation == -1) {
                        imageRotation = getRotationFromExif(file)
                    }

                    // The sample size comes from the file's bounds before the file is rewritten
                    // below.
                    val sampleSize = calculateFileSampleSize(file, MAX_IMAGE_SIZE)
                    try {
                        applyRotationAndCompress(file, imageRotation, sampleSize, 1.0, false)
                    } catch (e: Exception) {
                        Logger.logError(e, "prepareFileForUpload:fixRotationOnImageFile failed")
                    }

                    file
                }
    }

    /**
     * @param imageFile file to test rotation and determine downsample size on
     * @param compressionLevel JPEG quality as a fraction, multiplied by 100
     * @return image file with rotation, size, and compression levels applied
      */
    fun prepareJpegFileForUpload(imageFile: File, compressionLevel: Double): Single<File> {
        // Same steps as prepareFileForUpload, but the output is JPEG at compressionLevel, e.g. 0.8
        // gives quality 80.
        return Single.just(imageFile)
                .subscribeOn(Schedulers.io())
                .map { file ->
                    // attempt to fix the rotation of the image
                    // attempt #1: android mediastore
                    var imageRotation = -1
                    try {
                        imageRotation = queryMediaStoreOrientation(file)
                    } catch (e: Exception) {
                        Logger.logError(e, "prepareJpegFileForUpload:getImageRotationFromMediaStore failed")
                    }

                    // attempt #2: exif data
                    if (imageRotation == -1) {
                        imageRotation = getRotationFromExif(file)
                    }

                    val sampleSize = calculateFileSampleSize(file, MAX_IMAGE_SIZE)
                    try {
                        applyRotationAndCompress(file, imageRotation, sampleSize, compressionLevel, true)
                    } catch (e: Exception) {
                        Logger.logError(e, "prepareJpegFileForUpload:applyTransformationToImageFile failed")
                    }

                    file
                }
    }

    /**
     * Decode an image, downsample it if needed and store it in the image file.
     * @param sourceImageUri source image uri to decode and store in output file
     * @param imageFile      file to store the bitmap contents of the uri in
     * @return image file with bitmap decoded and stored
     */
    fun decodeUriToFile(sourceImageUri: Uri, imageFile: File): Single<File> {
        return Single.just(imageFile)
                .map {
                    val inputStream = context.contentResolver.openInputStream(sourceImageUri)
                    var bm = BitmapFactoryInstrumentation.decodeStream(inputStream)
                    inputStream?.close()
                    // The full image is decoded before sizing, unlike calculateFileSampleSize,
                    // which reads bounds only.
                    val sampleSize = computeSampleSize(bm, MAX_IMAGE_SIZE)

                    // downsample if possible
                    if (sampleSize != 1) {
                        // Example: 4000x3000 gives sample size 4, so the bitmap is scaled to
                        // 1000x750.
                        val resizeRatio = 1.0 / sampleSize.toDouble()
                        val resizeWidth = (bm.width * resizeRatio).toInt()
                        val resizeHeight = (bm.height * resizeRatio).toInt()
                        bm = Bitmap.createScaledBitmap(bm, resizeWidth, resizeHeight, true)
                    }

                    writeJpeg(bm, imageFile)
                    imageFile
                }
    }

    /**
     * Rotate an image and store it in the image file.
     * @param sourceImageUri source image uri to decode and store in output file
     * @param imageFile      file to store the bitmap contents of the uri in
     * @return image file with bitmap decoded and stored
     */
    fun rotateUriToFile(sourceImageUri: Uri, imageFile: File): Single<File> {
        return Single.just(sourceImageUri)
                .map {
                    // The rotation comes from the provider's orientation column. A value of -1
                    // leaves the matrix as identity.
                    val rotation = queryUriOrientation(sourceImageUri)
                    val inputStream = context.contentResolver.openInputStream(sourceImageUri)
                    var bm = BitmapFactoryInstrumentation.decodeStream(inputStream)
                    inputStream?.close()

                    val matrix = Matrix()
                    // rotation of -1 used to determine no rotation necessary
                    if (rotation != -1) {
                        matrix.setRotate(rotation.toFloat())
                    }

                    bm = Bitmap.createBitmap(bm, 0, 0, bm!!.width, bm.height,
                            matrix, true)

                    writeJpeg(bm, imageFile)
                    imageFile
                }
    }

    /**
     * Downsamples the provided file. Unlike [.prepareFileForUpload] no rotation is applied.
     *
     * @param imageFile file to downsample
     * @return downsampled file
     */
    fun downsampleFileForUpload(imageFile: File): Single<File> {
        return Single.just(imageFile)
                .map {
                    val sampleSize = calculateFileSampleSize(imageFile, MAX_IMAGE_SIZE)
                    // A sample size of 1 leaves the file untouched, so small files are never
                    // re-encoded.
                    if (sampleSize > 1) {
                        downsampleAndSave(imageFile, sampleSize)
                    }
                    imageFile
                }
    }

    companion object {

        /**
         * Halving stops once either side is at most this many pixels.
         */
        private const val MAX_IMAGE_SIZE = 1024
        private const val TAG = "ImageFileUtils"
    }
}
