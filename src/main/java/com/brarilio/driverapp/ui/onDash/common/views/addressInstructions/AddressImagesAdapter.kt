/*
 * Shows address photo thumbnails in a RecyclerView, loading each one by URL through Picasso.
 * setImages replaces the whole backing list and rebinds every row, and each tap is forwarded with
 * its ImageItemState to one optional ImageClickListener.
 */
package com.brarilio.driverapp.ui.onDash.common.views.addressInstructions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.squareup.picasso.Picasso

class AddressImagesAdapter : RecyclerView.Adapter<AddressImageViewHolder>() {

    /**
     * Null until setListener is called; taps before then are ignored.
     */
    private var listener: ImageClickListener? = null
    private val images = mutableListOf<ImageItemState>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_address_image_thumbnail, parent, false)
        return AddressImageViewHolder(view)
    }

    /**
     * getImage returns null for an out-of-range position, so that row shows the generic photo icon
     * and its click does nothing.
     */
    override fun onBindViewHolder(holder: AddressImageViewHolder, position: Int) {
        val image = getImage(position)

        holder.imageView.setOnClickListener {
            image?.let { view ->
                listener?.onImageClicked(view)
            }
        }

        if (image != null) {
            Picasso.get()
                .load(image.thumbnailImageUrl)
                .apply {
                    // The loading drawable serves as both placeholder and error image, so a failed
                    // download keeps the loading look rather than showing a separate error state.
                    placeholder(R.drawable.loading_image)
                    error(R.drawable.loading_image)
                }.into(holder.imageView)
        } else {
            holder.imageView.setImageDrawable(holder.imageView.context.getDrawable(R.drawable.ic_photos_line_24))
        }
    }

    override fun getItemCount(): Int {
        return this.images.size
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * shown until setImages is called again.
     */
    fun setImages(items: List<ImageItemState>) {
        images.clear()
        images.addAll(items)
        notifyDataSetChanged()
    }

    fun setListener(listener: ImageClickListener) {
        this.listener = listener
    }

    interface ImageClickListener {
        fun onImageClicked(item: ImageItemState)
    }

    private fun getImage(position: Int): ImageItemState? {
        return if (position >= 0 && position < this.images.size) {
            this.images[position]
        } else {
            null
        }
    }
}
