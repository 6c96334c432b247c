/*
 * Shows one photo from a list as a pager page. newInstance stores the whole list and the page's
 * position in the arguments, and onCreateView loads the photo at that position into the image view
 * with Glide.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.ImageData

/**
 * One page of the drop-off photos: the image at its position in the list.
 */
class DropoffImageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_dropoff_image, container, false)
        val args = requireArguments()
        val images = args.getParcelableArrayList<ImageData>(ARG_IMAGES).orEmpty()
        // A missing list reads as empty, and an index outside the list gives null, so the page
        // stays blank instead of throwing. For example, index 3 in a list of three images is
        // outside it.
        images.getOrNull(args.getInt(ARG_POSITION))?.let { image ->
            Glide.with(this).load(image.imageUrl).into(view.findViewById<ImageView>(R.id.dropoff_image))
        }
        return view
    }

    companion object {
        private const val ARG_POSITION = "arg_position"
        private const val ARG_IMAGES = "arg_images"

        fun newInstance(position: Int, images: ArrayList<ImageData>): DropoffImageFragment =
            DropoffImageFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                    putParcelableArrayList(ARG_IMAGES, images)
                }
            }
    }
}
