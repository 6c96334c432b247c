/*
 * Supplies a support section for the Salesforce knowledge self-help screen. It inflates a layout
 * with chat and phone buttons, routes their taps to a SupportClickListener, and builds scale
 * animators for showing and hiding. The animator listeners own visibility during animation,
 * setting VISIBLE when a show starts and GONE when a hide ends. Whether the section is shown
 * depends only on the DashState passed at construction.
 */
package com.brarilio.driverapp.ui.selfHelp

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.SupportLauncher
import com.brarilio.driverapp.ui.onDash.DashState
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.salesforce.android.knowledge.ui.Scene
import com.salesforce.android.knowledge.ui.SelfHelpSection

/**
 * Support buttons section. It only becomes visible when dashState is not DASH_STATE_INACTIVE;
 * setVisible and isShownIn both test the same condition.
 */
class SalesforceSupportSection(
    private val clickListeners: SupportClickListener,
    private val dashState: DashState
) : SelfHelpSection {

    /**
     * Implemented by the host; the section only forwards button taps to it.
     */
    interface SupportClickListener {
        fun onChatClicked()
        fun onCallClicked()
    }

    // Inflates the support buttons view.
    override fun createView(viewGroup: ViewGroup, context: Context): View {
        // attachToRoot is false, so the inflated view is returned unattached for the library to
        // add.
        return LayoutInflater.from(context)
            .inflate(R.layout.view_salesforce_support, viewGroup, false)
    }

    // Binds the chat and phone buttons; the phone button is hidden unless the device can dial.
    override fun setVisible(view: View, showSearchView: Boolean) {
        if (!SupportLauncher.canDial(view.context.packageManager)) {
            view.findViewById<FloatingActionButton>(R.id.button_salesforceSupport_phone).visibility = View.GONE
        }
        // Visibility is only raised here, never lowered, so an inactive dash leaves the view with
        // whatever visibility the layout gave it.
        if (dashState != DashState.DASH_STATE_INACTIVE) {
            view.visibility = View.VISIBLE
        }
        view.findViewById<FloatingActionButton>(R.id.button_salesforceSupport_chat).setOnClickListener { clickListeners.onChatClicked() }
        view.findViewById<FloatingActionButton>(R.id.button_salesforceSupport_phone).setOnClickListener { clickListeners.onCallClicked() }
    }

    // Whether the support view is shown for the given scene.
    override fun isShownIn(scene: Scene): Boolean = dashState != DashState.DASH_STATE_INACTIVE

    // Animator that scales the view in.
    override fun createShowAnimator(view: View): Animator {
        return createScaleAnimator(view, 0f, 1f).apply {
            addListener(SupportShowAnimatorListener(view))
        }
    }

    // Animator that scales the view out.
    override fun createHideAnimator(view: View): Animator {
        return createScaleAnimator(view, 1f, 0f).apply {
            addListener(SupportHideAnimatorListener(view))
        }
    }

    /**
     * Scales both axes over the same range with the same interpolator, played together so the view
     * grows or shrinks evenly. No duration is set, so the platform default applies.
     */
    private fun createScaleAnimator(view: View, from: Float, to: Float): AnimatorSet {
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, from, to).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                },
                ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                }
            )
        }
    }

    class SupportShowAnimatorListener(
        private val view: View
    ) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator?) {
            super.onAnimationStart(animation)
            // Set at the start so the view is visible while it scales up from 0.
            view.visibility = View.VISIBLE
        }
    }

    class SupportHideAnimatorListener(
        private val view: View
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            // Set only at the end so the view stays on screen while it scales down to 0.
            view.visibility = View.GONE
        }
    }
}
