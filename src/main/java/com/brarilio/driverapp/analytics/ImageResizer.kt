package com.brarilio.driverapp.analytics

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.brarilio.android.logging.Logger
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import java.io.File
import java.util.Deque
import java.util.LinkedList

/**
 * Each load's subject is queued, and the shared callback completes the oldest queued subject, so
 * results are matched to calls by start order.
 */
class ImageResizer(private val picassoWrapper: PicassoWrapper) {

    // Subjects waiting for a result, in the order their loads were started
    private val pendingSubjects: Deque<SingleSubject<Bitmap>> = LinkedList()

    private val callback = object : Target {

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            // A failed load removes the oldest subject and fails it.
            pendingSubjects.pollFirst()?.let { subject ->
                subject.onError(ImageException("failed to compress image file"))
            }
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            // The subject is removed even when the bitmap is null, so a null result fails exactly
            // one caller.
            val subject = pendingSubjects.pollFirst()
            if (bitmap != null) {
                subject?.onSuccess(bitmap)
            } else {
                subject?.onError(ImageException("failed to compress image file, result is null"))
            }
        }
    }

    fun decodeResized(imageFilePath: String, size: Int): Single<Bitmap> {
        val subject = SingleSubject.create<Bitmap>()

        val file = File(imageFilePath)
        if (file.exists()) {
            // A new Picasso instance is built on every call.
            val picasso = picassoWrapper.createPicasso { error -> Logger.logError(ImageException(error)) }
            pendingSubjects.addLast(subject)
            // Drops any cached copy, so a file rewritten at the same path is decoded again.
            picasso.invalidate(file)
            picasso.load(file)
                .resize(size, size)
                .centerInside()
                .onlyScaleDown()
                .into(callback)
        } else {
            // A missing file fails right away and never touches the queue.
            subject.onError(ImageException("image file does not exist"))
        }

        return subject
    }
}
