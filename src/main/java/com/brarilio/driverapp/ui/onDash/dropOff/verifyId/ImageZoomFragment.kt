/*
 * Shows one bitmap, passed in through the fragment arguments, in a zoomable image view with a
 * close button. newInstance stores the bitmap in the argument bundle. onCreateView binds the two
 * views, and onViewCreated then reads the stored bitmap lazily and loads it with Glide. Loading
 * has to wait for onViewCreated because imageView is lateinit and is only bound during inflation.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.verifyId

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.bumptech.glide.Glide
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.ortiz.touch.TouchImageViewV2

class ImageZoomFragment : BaseDialogFragment() {

    companion object {
        fun newInstance(bitmap: Bitmap): ImageZoomFragment {
            return ImageZoomFragment().apply {
                arguments = Bundle().apply {
                    // The key has to match the one bitmapArgument reads. Without it the lookup
                    // returns null and nothing is shown.
                    putParcelable("ARG_BITMAP", bitmap)
                }
            }
        }
    }

    //Views
    private lateinit var imageView: TouchImageViewV2
    private lateinit var closeButton: ImageButton

    private fun showBitmap(bitmap: Bitmap?) {
        Glide.with(imageView)
            .load(bitmap)
            .into(imageView)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_verify_id_image_zoom, container, false).also {
            imageView = it.findViewById(R.id.id_image_view)
            closeButton = it.findViewById(R.id.close_button)

            // Closing goes through the activity's back handling, so the hosting activity decides
            // what gets removed.
            closeButton.setOnClickListener { requireActivity().onBackPressed() }
        }
    }

    /**
     * The bundle is read once, on first access. The value is null if there are no arguments or the
     * key is absent.
     */
    private val bitmapArgument: Bitmap? by lazy { arguments?.getParcelable<Bitmap>("ARG_BITMAP") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showBitmap(bitmapArgument)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
