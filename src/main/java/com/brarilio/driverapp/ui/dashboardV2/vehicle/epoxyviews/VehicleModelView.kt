/*
 * Renders one model row as a line of text and reports taps with the model's name, sharing the item
 * layout used for make rows. The layout and text view are prepared in init. The data setter sets
 * the text and replaces the click listener, so each rebind drops the listener of the previous
 * model.
 */
package com.brarilio.driverapp.ui.dashboardV2.vehicle.epoxyviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.dashboardV2.vehicle.adapter.VehicleListCallbacks
import com.brarilio.driverapp.ui.dashboardV2.vehicle.items.VehicleItem

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class VehicleModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var itemNameText: TextView
    private var controllerCallbacks: VehicleListCallbacks? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.vehicle_list_item_details, this, true)
        bindViews()
    }

    private fun bindViews() {
        itemNameText = findViewById(R.id.item_name)
    }

    private fun bindItem(model: VehicleItem.VehicleModel) {
        itemNameText.text = model.name
    }

    @ModelProp
    fun setData(vehicleModel: VehicleItem.VehicleModel) {
        bindItem(vehicleModel)
        setOnClickListener {
            controllerCallbacks?.onModelSelected(vehicleModel.name)
        }
    }

    /**
     * Epoxy may pass null here when the view is unbound; clicks then call nothing until new
     * callbacks are set.
     */
    @CallbackProp
    fun setVehicleModelControllerCallbacks(vehicleListCallbacks: VehicleListCallbacks?) {
        controllerCallbacks = vehicleListCallbacks
    }
}
