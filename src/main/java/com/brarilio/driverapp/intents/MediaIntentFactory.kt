/*
 * Builds media intents. Capture intents tell the camera app to write the photo or video to the
 * caller's URI through EXTRA_OUTPUT, and pick intents open the external media store filtered by
 * MIME type.
 */
package com.brarilio.driverapp.intents

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

class MediaIntentFactory {
    fun imageCaptureIntent(imageUri: Uri): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
    }

    fun pickImageIntent(): Intent {
        val imageIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        imageIntent.type = "image/*"

        return imageIntent
    }

    /**
     * EXTRA_SIZE_LIMIT carries the limit as a Long in bytes; whether the limit is honored depends
     * on the camera app that handles the intent.
     */
    fun imageCaptureIntentWithLimit(imageUri: Uri, photoSizeLimit: Long): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            .putExtra(MediaStore.EXTRA_SIZE_LIMIT, photoSizeLimit)
    }

    fun videoCaptureIntent(imageUri: Uri): Intent {
        return Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
    }

    fun pickVideoIntent(): Intent {
        val videoIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        videoIntent.type = "video/*"

        return videoIntent
    }
}
