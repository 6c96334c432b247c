/*
 * Shows a list of hotspot cards in a RecyclerView. updateItems replaces the adapter's own list,
 * onCreateViewHolder inflates one card layout per holder, and onBindViewHolder passes the item at
 * each position and the two constructor callbacks to the holder's bind. The holder fills in the
 * title, description and distance text and attaches new click listeners. The navigation button
 * reports the bound item, while a tap on the details area only signals that some card was tapped.
 */
package com.brarilio.driverapp.ui.onDash.lookingForOrder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.onDash.lookingForOrder.model.HotSpotUiModel

class HotspotDetailAdapter(
    private val onNavigationButtonClickListener: (HotSpotUiModel) -> Unit,
    private val onCardTapListener: () -> Unit
) : RecyclerView.Adapter<HotspotDetailAdapter.HotspotDetailViewHolder>() {
    /**
     * The adapter keeps its own list: updateItems copies the caller's elements in, so later
     * changes to the caller's list do not show up here until updateItems is called again.
     */
    private val hotspotItems = mutableListOf<HotSpotUiModel>()

    override fun getItemCount(): Int {
        return hotspotItems.size
    }

    override fun onBindViewHolder(holder: HotspotDetailViewHolder, position: Int) {
        val hotspotUiModel = hotspotItems[position]
        holder.bind(
            uiModel = hotspotUiModel,
            onNavigationButtonClickListener = onNavigationButtonClickListener,
            onCardTapListener = onCardTapListener
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotspotDetailViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches the view itself. The parent is
        // still passed so the card's layout params are resolved against it.
        val view = inflater.inflate(R.layout.item_hotspot_detail_card, parent, false)
        return HotspotDetailViewHolder(view)
    }

    fun updateItems(uiModelList: List<HotSpotUiModel>) {
        hotspotItems.clear()
        hotspotItems.addAll(uiModelList)

        // Every position is rebound after a replace, since no per-item change is computed.
        notifyDataSetChanged()
    }

    class HotspotDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.title)
        private val descriptionView: TextView = itemView.findViewById(R.id.description)
        private val distanceView: TextView = itemView.findViewById(R.id.distance)
        private val navigationButton: Button = itemView.findViewById(R.id.navigation_button)
        private val detailsContainer: View = itemView.findViewById(R.id.hotspot_details_container)

        fun bind(
            uiModel: HotSpotUiModel,
            onNavigationButtonClickListener: (HotSpotUiModel) -> Unit,
            onCardTapListener: () -> Unit
        ) {
            titleView.text = uiModel.title
            descriptionView.text = uiModel.description
            distanceView.text = uiModel.distance

            // Holders are recycled, so a new listener is set on every bind. Capturing uiModel here
            // makes the click report the item this holder currently shows, not one it showed
            // before.
            navigationButton.setOnClickListener(HotspotNavigationClickListener(onNavigationButtonClickListener, uiModel))

            detailsContainer.setOnClickListener(HotspotCardTapListener(onCardTapListener))
        }

        private class HotspotCardTapListener(
            private val onCardTapListener: () -> Unit
        ) : View.OnClickListener {
            override fun onClick(view: View) {
                onCardTapListener.invoke()
            }
        }

        private class HotspotNavigationClickListener(
            private val onNavigationButtonClickListener: (HotSpotUiModel) -> Unit,
            private val uiModel: HotSpotUiModel
        ) : View.OnClickListener {
            override fun onClick(view: View) {
                onNavigationButtonClickListener.invoke(uiModel)
            }
        }
    }
}
