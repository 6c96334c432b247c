/*
 * Renders one pick-list item row: name, quantity, image, picked marker, tag, weight information
 * and, optionally, a substituted item. All child views are looked up once during init. setData
 * binds the main item, then the substitute, then replaces the click listener so taps report the
 * item id through the callbacks. The main image load reports both failure and success to the
 * callbacks. Those reports arrive later, asynchronously, and use whichever callbacks are set at
 * that time.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.common.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brarilio.android.dls.tag.TagView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.onDash.itemlist.ItemListRow.ItemRow
import com.brarilio.driverapp.ui.onDash.itemlist.SubstitutedItemUIModel

class ItemDetailsView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // This is optional; while it is null, clicks and image-load results are not reported anywhere.
    private var pickControllerCallbacks: PickItemCallbacks? = null

    private lateinit var itemImage: ImageView
    private lateinit var itemImagePicked: ImageView
    private lateinit var itemNameText: TextView
    private lateinit var itemQuantityText: TextView
    private lateinit var substitutedItemGroup: Group
    private lateinit var substitutedItemImage: ImageView
    private lateinit var substitutedItemNameText: TextView
    private lateinit var substitutedItemQuantityText: TextView
    private lateinit var tagView: TagView
    private lateinit var weightNeededLayout: LinearLayout
    private lateinit var itemWeightText: TextView

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.item_pick_list_item_details, this, true)
        bindViews()
    }

    private fun bindViews() {
        itemImage = findViewById(R.id.item_image)
        itemImagePicked = findViewById(R.id.item_image_picked)
        itemNameText = findViewById(R.id.item_name)
        itemQuantityText = findViewById(R.id.item_quantity)
        tagView = findViewById(R.id.item_tag)
        substitutedItemGroup = findViewById(R.id.substituted_item_group)
        substitutedItemImage = findViewById(R.id.substituted_item_image)
        substitutedItemNameText = findViewById(R.id.substituted_item_name)
        substitutedItemQuantityText = findViewById(R.id.substituted_item_quantity)
        weightNeededLayout = findViewById(R.id.item_weight_missing)
        itemWeightText = findViewById(R.id.item_weight)
    }

    private fun bindItem(item: ItemRow) {
        itemNameText.text = item.name
        itemQuantityText.text = item.quantityDisplayString

        itemNameText.isEnabled = !item.doShowItemDisabledState
        itemQuantityText.isEnabled = !item.doShowItemDisabledState
        // Disabled items show disabled text and the image at half opacity, while enabled items
        // restore full opacity. Both branches set every value, so a view bound again to another
        // item never keeps a previous item's dimming.
        if (item.doShowItemDisabledState) {
            itemNameText.isEnabled = false
            itemQuantityText.isEnabled = false
            itemImage.alpha = 0.5f
        } else {
            itemNameText.isEnabled = true
            itemQuantityText.isEnabled = true
            itemImage.alpha = 1f
        }

        if (item.imageUrl.isNullOrEmpty()) {
            // With a null or empty URL, clearing first cancels any pending Glide load into this
            // view. That stops an earlier item's image from landing over the placeholder.
            Glide.with(context).clear(itemImage)
            itemImage.setImageResource(R.drawable.ic_item_list_placeholder)
        } else {
            Glide.with(context)
                .load(item.imageUrl)
                .placeholder(R.drawable.ic_item_list_placeholder)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The last cause in the failure is reported; nothing is reported when
                        // Glide gives no exception or the exception has no causes.
                        val originalException = e?.causes?.lastOrNull()
                        originalException?.let { pickControllerCallbacks?.onItemUpdateFailed(it, item.id) }
                        // Returning false lets Glide go on to its normal failure handling on the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Every successful load, including one served from cache, calls
                        // onItemDeselected with this item's id.
                        pickControllerCallbacks?.onItemDeselected(item.id)
                        // Returning false lets Glide set the drawable on the image view itself.
                        return false
                    }
                })
                .into(itemImage)
        }

        itemImagePicked.visibility = if (item.picked) View.VISIBLE else View.GONE

        val labelUIModel = item.labelUIModel
        // The tag appears only when the label model asks for it, and takes its text resource and
        // type from that model.
        if (labelUIModel.doShowLabel) {
            tagView.visibility = View.VISIBLE
            tagView.setText(labelUIModel.labelRes)
            tagView.type = labelUIModel.tagType
        } else {
            tagView.visibility = View.GONE
        }

        // Weight display has three cases in priority order: the weight-needed notice alone, else
        // the weight text when present, else neither. Each branch sets both views, so a rebind
        // leaves no stale one visible.
        if (item.showWeightNeeded) {
            itemWeightText.visibility = View.GONE
            weightNeededLayout.visibility = View.VISIBLE
        } else if (item.itemWeight != null) {
            itemWeightText.visibility = View.VISIBLE
            itemWeightText.text = item.itemWeight
            weightNeededLayout.visibility = View.GONE
        } else {
            itemWeightText.visibility = View.GONE
            weightNeededLayout.visibility = View.GONE
        }
    }

    private fun bindSubstitutedItem(substitutedItem: SubstitutedItemUIModel?, doShowSubstitutedItem: Boolean) {
        // The substitute group shows only when a substitute exists and the row asks for it. A
        // substitute whose flag is false stays hidden.
        if (substitutedItem != null && doShowSubstitutedItem) {
            substitutedItemNameText.text = substitutedItem.name
            substitutedItemQuantityText.text = substitutedItem.quantityDisplayString

            // No listener is attached here, unlike the main image, so substitute load failures are
            // not reported. The URL goes to Glide unchecked, even when null or empty.
            Glide.with(context)
                .load(substitutedItem.imageUrl)
                .placeholder(R.drawable.ic_item_list_placeholder)
                .into(substitutedItemImage)

            substitutedItemGroup.visibility = View.VISIBLE
        } else {
            substitutedItemGroup.visibility = View.GONE
        }
    }

    fun setData(itemUIModel: ItemRow) {
        bindItem(itemUIModel)
        bindSubstitutedItem(itemUIModel.substitutedItem, itemUIModel.doShowSubstitutedItem)

        // The listener captures this bind's model, so a tap after a rebind reports the newest item
        // id.
        setOnClickListener {
            pickControllerCallbacks?.onItemSelected(itemUIModel.id)
        }
    }

    fun setPickControllerCallbacks(pickControllerCallbacks: PickItemCallbacks?) {
        this.pickControllerCallbacks = pickControllerCallbacks
    }
}
