// Stand-in for the customer-service SDK's chat UI (not served): the rows of the dialog that asks where
// an image to send comes from (camera, last photo, gallery).
package com.salesforce.android.chat.ui.i.b

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.salesforce.android.chat.ui.R

internal open class ImageSourceAdapter(
    private val context: Context,
    private val binders: d.a = d.a()
) : BaseAdapter() {

    enum class ImageSource(val image: Int, val label: Int) {
        TakePhoto(R.drawable.chat_image_source_camera, R.string.chat_image_source_take_photo),
        UseLastPhoto(R.drawable.chat_image_source_last_photo, R.string.chat_image_source_last_photo),
        Gallery(R.drawable.chat_image_source_gallery, R.string.chat_image_source_gallery)
    }

    override fun getCount(): Int = ImageSource.values().size

    override fun getItem(position: Int): ImageSource = ImageSource.values()[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.chat_image_source_item, parent, false)
        binders.a(view).a(getItem(position))
        return view
    }
}
