/*
 * Shows age-verification instructions in a banner. Construction inflates view_age_verification
 * into this layout and keeps its BannerInstructionsView. observeModel then passes each view state
 * the model delivers straight to that banner.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.ageverificationview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.bannerinstructionsview.BannerInstructionsView

class AgeVerificationView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val bannerView: BannerInstructionsView

    init {
        // With attachToRoot set to true, inflate returns this layout, so the banner is looked up
        // among the newly added children.
        bannerView = LayoutInflater.from(context).inflate(R.layout.view_age_verification, this, true)
            .findViewById(R.id.age_verification_banner)
    }

    fun observeModel(lifeCycleOwner: LifecycleOwner, model: AgeVerificationModel) {
        model.viewState.observe(lifeCycleOwner, {
            bannerView.setViewState(it)
        })
    }
}
