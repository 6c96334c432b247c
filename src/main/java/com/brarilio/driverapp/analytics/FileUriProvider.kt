package com.brarilio.driverapp.analytics

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Content URIs, through the app's file provider, for the files that a camera or picker writes
 * into: the primary capture (a screening photo) and the secondary one (an upload from a web page).
 */
class FileUriProvider(private val context: Context) {

    fun createPrimaryUri(): Uri = createUriForFile(captureDir(), "primary_capture.jpg")

    fun createSecondaryUri(): Uri = createUriForFile(captureDir(), "secondary_capture.jpg")

    fun createUriForFile(file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)

    private fun createUriForFile(dir: File, name: String): Uri = createUriForFile(File(dir, name))

    private fun captureDir(): File = File(context.cacheDir, "captures").apply { mkdirs() }
}
