/*
 * Shows one image full screen, from either a local file or a URL. Each of the two public show
 * functions puts its source into the arguments under its own key, then calls a private show that
 * attaches the dialog under a fixed tag. onCreateView reads the arguments back and has Glide load
 * whichever source is present.
 */
package com.brarilio.driverapp.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.brarilio.driverapp.R
import java.io.File

/**
 * Full-screen preview of one image: a photo file just taken or an image URL (drop-off and pickup
 * instructions). Tapping the close button or outside the image closes it.
 */
class ImagePreviewDialog : DialogFragment() {

    /**
     * The full-screen style lets the image fill the window instead of sitting in a dialog frame.
     */
    override fun getTheme(): Int = R.style.AppTheme_Dialog_FullScreen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_image_preview, container, false)
        val imageView = view.findViewById<ImageView>(R.id.image_preview)
        // Throws if the dialog was created without the companion's show, which always sets the
        // arguments.
        val args = requireArguments()
        val request = Glide.with(this)
        // A file path wins over a URL; if neither is present, source is null and null is what
        // Glide is asked to load.
        val source: Any? = args.getString(ARG_FILE_PATH)?.let { File(it) } ?: args.getString(ARG_IMAGE_URL)
        request.load(source).into(imageView)
        view.findViewById<View>(R.id.close_button).setOnClickListener { dismiss() }
        // The root view closes the dialog as well, which is how a tap beside the image dismisses
        // it.
        view.setOnClickListener { dismiss() }
        return view
    }

    companion object {
        private const val TAG = "ImagePreviewDialog"
        private const val ARG_IMAGE_URL = "arg_image_url"
        private const val ARG_FILE_PATH = "arg_file_path"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, imageUrl: String?): ImagePreviewDialog =
            show(fragmentManager, Bundle().apply { putString(ARG_IMAGE_URL, imageUrl) })

        @JvmStatic
        fun show(fragmentManager: FragmentManager, file: File): ImagePreviewDialog =
            show(fragmentManager, Bundle().apply { putString(ARG_FILE_PATH, file.absolutePath) })

        /**
         * Both public show functions end here, so every dialog gets its arguments and the same
         * tag.
         */
        private fun show(fragmentManager: FragmentManager, args: Bundle): ImagePreviewDialog {
            val dialog = ImagePreviewDialog()
            dialog.arguments = args
            dialog.show(fragmentManager, TAG)
            return dialog
        }
    }
}
