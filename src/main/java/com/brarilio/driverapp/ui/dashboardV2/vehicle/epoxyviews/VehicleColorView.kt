/*
 * Renders one color row: the color name beside a rounded strip filled with a horizontal gradient
 * between two parsed color strings. The layout is inflated and its child views looked up once in
 * init, so later binds only update the text and background. Epoxy sets the data and the callbacks
 * through the annotated setters. The click listener reads the callbacks field only when tapped, so
 * the two setters may run in either order.
 */
package com.brarilio.driverapp.ui.dashboardV2.vehicle.epoxyviews

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.dashboardV2.vehicle.adapter.VehicleListCallbacks
import com.brarilio.driverapp.ui.dashboardV2.vehicle.items.VehicleItem

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class VehicleColorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var vehicleColorTextGradientView: View
    private lateinit var vehicleColorText: TextView
    private var controllerCallbacks: VehicleListCallbacks? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.vehicle_color_list_item_details, this, true)
        bindViews()
    }

    private fun bindViews() {
        vehicleColorTextGradientView = findViewById(R.id.vehicle_color_gradient)
        vehicleColorText = findViewById(R.id.vehicle_color)
    }

    /**
     * A new drawable and shader are built on each bind. Color.parseColor throws
     * IllegalArgumentException for strings it does not recognise, so bad gradient data fails the
     * bind itself.
     */
    private fun bindColor(color: VehicleItem.VehicleColor) {
        vehicleColorText.text = color.name
        val backgroundDrawable = ShapeDrawable(RoundRectShape(CORNER_RADII, null, null))
        val startColor = Color.parseColor(color.gradientStart)
        val endColor = Color.parseColor(color.gradientEnd)
        // The gradient runs from x 0 to GRADIENT_WIDTH along one row, and CLAMP extends the end
        // color past that. On a 300 px wide strip, the right half is therefore solid end color.
        val gradient =
            LinearGradient(
                0f,
                0f,
                GRADIENT_WIDTH,
                0f,
                startColor,
                endColor,
                Shader.TileMode.CLAMP
            )
        backgroundDrawable.paint.shader = gradient
        vehicleColorTextGradientView.background = backgroundDrawable
    }

    @ModelProp
    fun setData(vehicleColor: VehicleItem.VehicleColor) {
        bindColor(vehicleColor)
        setOnClickListener {
            controllerCallbacks?.onColorSelected(vehicleColor.name)
        }
    }

    @CallbackProp
    fun setVehicleColorControllerCallbacks(vehicleListCallbacks: VehicleListCallbacks?) {
        controllerCallbacks = vehicleListCallbacks
    }

    companion object {
        private val CORNER_RADII =
            floatArrayOf(32f, 32f, 32f, 32f, 32f, 32f, 32f, 32f) // Top-Left, Top-Right, Bottom-Right, Bottom-Left
        private var GRADIENT_WIDTH: Float = 150f
    }
}
