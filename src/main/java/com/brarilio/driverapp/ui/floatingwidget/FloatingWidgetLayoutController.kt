/*
 * Builds and coordinates three window overlays: a draggable bubble, a recycle target, and a
 * content panel for the current delivery. Tapping the bubble opens or closes the panel. A drag
 * hides the panel, shows the target and sends every move to it. The target's activation callback
 * pins the bubble to the target or frees it. When a drag ends on an active target, the widget
 * service is stopped. Otherwise a panel that was open before the drag opens again. Both the bubble
 * and the target get the same spring system, and destroy detaches all three views.
 */
package com.brarilio.driverapp.ui.floatingwidget

import android.content.Context
import android.view.View
import android.view.WindowManager
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.services.FloatingWidgetService
import com.brarilio.driverapp.ui.settings.VoiceInstructionsPreferences
import com.facebook.rebound.SpringSystem
import javax.inject.Inject

class FloatingWidgetLayoutController(windowManager: WindowManager, private val context: Context) {

    /**
     * Field injection: this is filled by the injector call in init, so it cannot be read before
     * that call.
     */
    @Inject
    lateinit var voiceAlertUtils: VoiceInstructionsPreferences

    /**
     * Passed to both the bubble and the recycle target, and destroy removes all of its listeners.
     */
    private val springSystem: SpringSystem = SpringSystem.create()

    private lateinit var floatingWidgetView: FloatingWidgetView
    private lateinit var floatingWidgetRecycleView: FloatingWidgetRecycleView
    private lateinit var floatingWidgetContent: FloatingWidgetContentView

    // whether the content was visible when the drag started
    private var expanded = false

    /**
     * Toggles the panel based on its current visibility. expandIfCollapsed also reaches this code
     * through performClick.
     */
    private val clickListener = View.OnClickListener {
        if (floatingWidgetContent.isVisibleState()) {
            floatingWidgetContent.hide()
        } else {
            floatingWidgetContent.show()
        }
    }

    private val moveListener = object : FloatingWidgetMoveListener {
        override fun onDragStart() {
            // Recorded before the panel is hidden, so onDragEnd knows whether to reopen it. It is
            // reset to false at the end of every drag.
            expanded = floatingWidgetContent.isVisibleState()
            if (floatingWidgetContent.isVisibleState()) {
                floatingWidgetContent.hide()
            }

            floatingWidgetRecycleView.showWidget()
        }

        override fun onDragEnd() {
            if (floatingWidgetRecycleView.isWidgetShown) {
                floatingWidgetRecycleView.hideWidget()
            }

            // Recycling takes priority over restoring: if the bubble is dropped on an active
            // target, it is recycled and the panel stays closed even if it was open before the
            // drag.
            if (floatingWidgetRecycleView.isRecycleActivated) {
                recycle()
            } else if (expanded) {
                // The bubble is moved back to its initial state before the panel is shown again.
                floatingWidgetView.moveToInitialState(true)
                floatingWidgetContent.show()
            }

            expanded = false
        }

        override fun onDragMove(x: Int, y: Int) {
            floatingWidgetRecycleView.onDragMoved(x, y)
        }
    }

    private val recycleListener = object : FloatingWidgetRecycleActivateListener {
        override fun onActivateChanged(activated: Boolean) {
            if (activated) {
                // While the target reports active, the bubble is locked to the target's location.
                // Deactivation unlocks it.
                floatingWidgetView.lockInCenter(floatingWidgetRecycleView.location)
            } else {
                floatingWidgetView.unlockCenter()
            }
        }
    }

    init {
        Logger.warn(TAG, "init")
        // Injection has to come first, because the last step of init reads voiceAlertUtils.
        DoorDashApp.getInstance().appComponent.injectFloatingWidgetLayoutController(this)

        floatingWidgetView = FloatingWidgetView(context)
        floatingWidgetView.attach(windowManager, springSystem)
        floatingWidgetView.setOnClickListener(clickListener)
        floatingWidgetView.setFloatingWidgetMoveListener(moveListener)

        floatingWidgetRecycleView = FloatingWidgetRecycleView(context)
        floatingWidgetRecycleView.attachToWindow(windowManager, springSystem)
        floatingWidgetRecycleView.setFloatingWidgetRecycleActivateListener(recycleListener)

        floatingWidgetContent = FloatingWidgetContentView(context)
        floatingWidgetContent.attachToWindow(windowManager)

        // Sets the panel's voice option from the stored preference once, at creation.
        updateVoiceOption(voiceAlertUtils.isVoiceInstructionsEnabled())
    }

    fun destroy() {
        Logger.warn(TAG, "destroy()")

        floatingWidgetView.remove()
        floatingWidgetRecycleView.removeFromWindow()
        floatingWidgetContent.removeFromWindow()
        springSystem.removeAllListeners()
    }

    private fun recycle() {
        // Marks the bubble as recycled, records the analytics event, then asks the floating widget
        // service to stop.
        floatingWidgetView.setRecycled(true)

        AnalyticsEvents.floatingWidgetRecycle()

        FloatingWidgetService.stopWidgetService(context)
    }

    private fun updateVoiceOption(value: Boolean) {
        floatingWidgetContent.setVoiceOptionEnabled(value)
    }

    fun setCurrentDelivery(currentDelivery: Delivery) {
        floatingWidgetContent.currentDelivery = currentDelivery
    }

    fun expandIfCollapsed() {
        // Goes through clickListener, and only while the bubble is shown and the panel is hidden.
        if (floatingWidgetView.isShowing() && !floatingWidgetContent.isVisibleState()) {
            floatingWidgetView.performClick()
        }
    }

    fun showIfHidden() {
        // Calls show only when the bubble is not already showing, so repeated calls do nothing.
        if (!floatingWidgetView.isShowing()) {
            floatingWidgetView.show()
        }
    }

    companion object {

        private const val TAG = "FloatingWidgetLayoutController"
    }
}
