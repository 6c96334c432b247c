/*
 * Runs a timed reveal of three curbside instruction steps and then a waiting animation, driven by
 * the CurbsideInstructionsModel given to bind. A true instructionsVisible event starts the chain
 * showFirstStep, showSecondStep, showThirdStep, showWaitingState, where each step's end action
 * starts the next, and it also asks the model to start its wait timer. A later expiredMessage
 * event cancels that timer, swaps the waiting animation for the expired one, sets the follow-up
 * message and opens the timer alert in the host's child fragment manager. The vehicleInfo event
 * only fills its text view.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.curbside

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.onDash.droppingoff.callbacks.DropoffCallbackHost

/**
 * Shows the curbside pickup instructions one step at a time, followed by a waiting animation.
 * When the wait timer expires, the expired animation and message are shown together with the timer alert.
 */
class CurbsidePickupInstructionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Milliseconds used as every step's duration and as the first step's start delay.
     */
    private var animationDuration = 1000
    private val titleText: TextView
    private val subtitleText: TextView
    private val oneIcon: ImageView
    private val instructionsOneText: TextView
    private val twoIcon: ImageView
    private val instructionsTwoText: TextView
    private val threeIcon: ImageView
    private val instructionsThreeText: TextView

    private val viewOneGroup: Group
    private val viewTwoGroup: Group
    private val waitingAnimation: LottieAnimationView
    private val expiredAnimation: LottieAnimationView
    private val postAnimationMessage: TextView
    private val vehicleInfoText: TextView

    /**
     * Each child is resolved once here; step one's group is forced visible, while step two's group
     * keeps whatever visibility the layout gives it.
     */
    init {
        // we are just using this as the root, all the code is in this view file
        LayoutInflater.from(context).inflate(R.layout.view_curbside_pickup_component, this, true)
        titleText = findViewById(R.id.curbside_pickup_instructions_title)
        subtitleText = findViewById(R.id.curbside_pickup_instructions_subtitle)

        oneIcon = findViewById(R.id.curbside_instructions_one_icon)
        instructionsOneText = findViewById(R.id.curbside_instructions_one)

        twoIcon = findViewById(R.id.curbside_instructions_two_icon)
        instructionsTwoText = findViewById(R.id.curbside_instructions_two)

        threeIcon = findViewById(R.id.curbside_instructions_three_icon)
        instructionsThreeText = findViewById(R.id.curbside_instructions_three)

        viewOneGroup = findViewById(R.id.curbside_instructions_view_one)
        viewOneGroup.visibility = VISIBLE
        viewTwoGroup = findViewById(R.id.curbside_instructions_view_two)

        waitingAnimation = findViewById(R.id.curbside_pickup_waiting)
        expiredAnimation = findViewById(R.id.curbside_pickup_timer_expired)
        postAnimationMessage = findViewById(R.id.curbside_instructions_post_animation_message)
        vehicleInfoText = findViewById(R.id.curbside_instructions_vehicle_info)
    }

    /**
     * No property is animated, so this only waits animationDuration (1000 ms) before the end
     * action hides step one's group, shows step two's group and switches to the waiting animation.
     */
    private fun showWaitingState() {
        viewOneGroup.animate().setDuration(animationDuration.toLong()).withEndAction {
            expiredAnimation.visibility = GONE
            waitingAnimation.visibility = VISIBLE

            viewOneGroup.visibility = GONE
            viewTwoGroup.visibility = VISIBLE
        }.start()
    }

    /**
     * Waits the start delay plus the duration, 2000 ms with the default, before step one turns
     * opaque; steps two and three then follow at 3000 and 4000 ms, and the waiting state at 5000
     * ms.
     */
    private fun showFirstStep() {
        viewOneGroup.visibility = VISIBLE
        instructionsOneText.animate()
            .setDuration(animationDuration.toLong())
            .setStartDelay(animationDuration.toLong())
            .withEndAction {
                oneIcon.alpha = 1f
                instructionsOneText.alpha = 1f
                showSecondStep()
            }.start()
    }

    /**
     * Like showSecondStep, this is a 1000 ms delay with no animated property, used before the
     * third step turns opaque and the waiting state is scheduled.
     */
    private fun showThirdStep() {
        instructionsThreeText.animate().setDuration(animationDuration.toLong())
            .withEndAction {
                threeIcon.alpha = 1f
                instructionsThreeText.alpha = 1f
                showWaitingState()
            }.start()
    }

    /**
     * Makes step two opaque after a 1000 ms delay with no animated property, then hands on to
     * showThirdStep.
     */
    private fun showSecondStep() {
        instructionsTwoText.animate().setDuration(animationDuration.toLong())
            .withEndAction {
                twoIcon.alpha = 1f
                instructionsTwoText.alpha = 1f
                showThirdStep()
            }.start()
    }

    fun bind(viewCallbackHost: DropoffCallbackHost, lifecycleOwner: LifecycleOwner, model: CurbsideInstructionsModel) {
        // Only content equal to true starts the reveal and the timer; false, or any other result
        // from getContentIfNotHandled, goes to the else branch and hides step one's group.
        model.instructionsVisible.observe(lifecycleOwner) { show ->
            if (show.getContentIfNotHandled() == true) {
                showFirstStep()
                model.startWaitTimer()
            } else {
                viewOneGroup.visibility = GONE
            }
        }

        // The model posts an empty string when no vehicle is found, which clears this text.
        model.vehicleInfo.observe(lifecycleOwner) { vehicleInfo ->
            vehicleInfo.getContentIfNotHandled()?.let { info ->
                vehicleInfoText.text = info
            }
        }

        // Cancelling here also clears the model's timer reference, so a later true
        // instructionsVisible event can start a new timer.
        model.expiredMessage.observe(lifecycleOwner) { endModel ->
            endModel.getContentIfNotHandled()?.let { endUiModel ->
                model.cancelWaitTimer()
                waitingAnimation.visibility = GONE
                expiredAnimation.visibility = VISIBLE
                postAnimationMessage.text = endUiModel.instructionsAfterTimerComplete

                // If the host has no child fragment manager, the let block returns here: the
                // animations and message still change, but no alert opens.
                CurbsidePickupTimerAlertFragment.show(
                    viewCallbackHost.childFragmentManager ?: return@let,
                    endUiModel.deliveryId,
                    endUiModel.storeName
                )
            }
        }
    }
}
