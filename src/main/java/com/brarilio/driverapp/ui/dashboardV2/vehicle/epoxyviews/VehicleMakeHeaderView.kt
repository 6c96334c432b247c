/*
 * Renders a make header row that shows only the header's title text and has no click handling. The
 * layout is inflated and its text view found once in init. Each call to the Epoxy data setter then
 * just replaces the title, so a recycled view shows the latest bound header.
 */
package com.brarilio.driverapp.ui.dashboardV2.vehicle.epoxyviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.dashboardV2.vehicle.items.VehicleItem

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class VehicleMakeHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var itemNameText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.vehicle_list_header_item, this, true)
        bindViews()
    }

    private fun bindViews() {
        itemNameText = findViewById(R.id.vehicle_make_header)
    }

    private fun bindHeader(header: VehicleItem.VehicleMakeHeader) {
        itemNameText.text = header.title
    }

    @ModelProp
    fun setData(vehicleVehicleModel: VehicleItem.VehicleMakeHeader) {
        bindHeader(vehicleVehicleModel)
    }

}
