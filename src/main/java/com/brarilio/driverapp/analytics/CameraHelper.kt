package com.brarilio.driverapp.analytics

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File

/**
 * The drop-off screens' camera steps: the camera permission (asked when missing), the camera app
 * writing its photo into a file of the app (result under [REQUEST_CODE_TAKE_PICTURE]) and the photo
 * or a guideline image shown in an image view.
 */
object CameraHelper {

    const val REQUEST_CODE_TAKE_PICTURE = 101
    const val REQUEST_CODE_CAMERA_PERMISSION = 273

    /** True when the camera may be used; otherwise the permission is asked for and false returned. */
    @JvmStatic
    fun hasCameraPermission(fragment: Fragment): Boolean {
        val context = fragment.context ?: return false
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_CAMERA_PERMISSION)
        return false
    }

    @JvmStatic
    fun arePermissionsGranted(permissions: Array<out String>, grantResults: IntArray): Boolean =
        permissions.isNotEmpty() && grantResults.size == permissions.size &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }

    @JvmStatic
    fun startCameraActivity(fragment: Fragment, file: File) {
        val context = fragment.context ?: return
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, FileUriProvider(context).createUriForFile(file))
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        fragment.startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE)
    }

    /**
     * [image] is a URL, a file or a URI; nothing is loaded without a context. A photo file is read
     * afresh each time: the next photo is written to the same path, which Glide would key its caches by.
     */
    @JvmStatic
    fun loadImage(context: Context?, image: Any?, imageView: ImageView) {
        context ?: return
        val request = Glide.with(context).load(image)
        if (image is File) {
            request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView)
        } else {
            request.into(imageView)
        }
    }
}
