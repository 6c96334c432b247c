package com.brarilio.driverapp.analytics

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.brarilio.android.logging.Logger
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import java.io.File

/**
 * Each load gets a target of its own, which completes that load's subject, so results reach the
 * call that started them whatever order the loads finish in.
 */
class ImageResizer(private val picassoWrapper: PicassoWrapper) {

    // Targets of loads still running: Picasso holds a target only weakly
    private val pendingTargets: MutableSet<Target> = HashSet()

    private fun callbackFor(subject: SingleSubject<Bitmap>) = object : Target {

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            pendingTargets.remove(this)
            subject.onError(ImageException("failed to compress image file"))
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            pendingTargets.remove(this)
            if (bitmap != null) {
                subject.onSuccess(bitmap)
            } else {
                subject.onError(ImageException("failed to compress image file, result is null"))
            }
        }
    }

    fun decodeResized(imageFilePath: String, size: Int): Single<Bitmap> {
        val subject = SingleSubject.create<Bitmap>()

        val file = File(imageFilePath)
        if (file.exists()) {
            // A new Picasso instance is built on every call.
            val picasso = picassoWrapper.createPicasso { error -> Logger.logError(ImageException(error)) }
            val callback = callbackFor(subject)
            pendingTargets.add(callback)
            // Drops any cached copy, so a file rewritten at the same path is decoded again.
            picasso.invalidate(file)
            picasso.load(file)
                .resize(size, size)
                .centerInside()
                .onlyScaleDown()
                .into(callback)
        } else {
            // A missing file fails right away and starts no load.
            subject.onError(ImageException("image file does not exist"))
        }

        return subject
    }
}
