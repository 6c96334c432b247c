/*
 * Draws a round red target as an overlay window near the bottom of the screen and decides when a
 * dragged bubble is close enough to count as over it. attachToWindow has to run first: it adds the
 * view hidden, creates the spring that drives the view's scale and works out the target's screen
 * centre. A drag then shows the target and feeds bubble positions to onDragMoved, which reports
 * each crossing to the listener, before hiding it. removeFromWindow releases the spring and the
 * window.
 */
package com.brarilio.driverapp.ui.floatingwidget

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.brarilio.driverapp.R
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem

/**
 * The recycle target at the bottom of the screen, shown while the bubble is dragged. A bubble
 * dragged within the target's size of its centre activates it; dropping it there ends the widget.
 */
class FloatingWidgetRecycleView(context: Context) : FrameLayout(context) {

    private val size = resources.getDimensionPixelSize(R.dimen.floating_widget_view_size)
    private val layoutParams: WindowManager.LayoutParams
    private var windowManager: WindowManager? = null
    private var spring: Spring? = null
    private var listener: FloatingWidgetRecycleActivateListener? = null

    var isWidgetShown = false
        private set
    var isRecycleActivated = false
        private set

    /** Centre of the target on the screen, where an activated bubble is pinned. */
    var location: Pair<Int, Int> = Pair(0, 0)
        private set

    init {
        // Android O and later need TYPE_APPLICATION_OVERLAY for overlay windows; older versions
        // use TYPE_PHONE.
        @Suppress("DEPRECATION")
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else
            WindowManager.LayoutParams.TYPE_PHONE
        val paddedSize = FloatingWidgetView.getPaddedSize(size)
        // The window takes neither focus nor touches, so input reaches whatever lies beneath it.
        layoutParams = WindowManager.LayoutParams(
            paddedSize,
            paddedSize,
            type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            PixelFormat.TRANSLUCENT
        )
        layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        // With bottom gravity, y lifts the window one target size above the bottom edge.
        layoutParams.y = size

        val target = View(context)
        target.layoutParams = LayoutParams(size, size, Gravity.CENTER)
        target.setBackgroundResource(R.drawable.floating_widget_recycle_target)
        target.backgroundTintList = ContextCompat.getColorStateList(context, R.color.floating_widget_red)
        addView(target)
    }

    fun attachToWindow(windowManager: WindowManager, springSystem: SpringSystem) {
        this.windowManager = windowManager
        windowManager.addView(this, layoutParams)
        spring = springSystem.createSpring().apply {
            setSpringConfig(SpringConfig(600.0, 20.0))
            addListener(object : SimpleSpringListener() {
                override fun onSpringUpdate(spring: Spring) {
                    val scale = spring.currentValue.toFloat()
                    this@FloatingWidgetRecycleView.scaleX = scale
                    this@FloatingWidgetRecycleView.scaleY = scale
                }
            })
        }
        visibility = GONE

        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(metrics)
        // The target centre is half the width across, and size plus half the window height up from
        // the bottom. On a 1080 by 1920 display with size 100 and window height 160, that is (540,
        // 1740).
        location = Pair(metrics.widthPixels / 2, metrics.heightPixels - size - layoutParams.height / 2)
    }

    fun setFloatingWidgetRecycleActivateListener(listener: FloatingWidgetRecycleActivateListener) {
        this.listener = listener
    }

    fun showWidget() {
        isWidgetShown = true
        visibility = VISIBLE
        // The target grows from 0 to 1 on each show; before attachToWindow the spring is null and
        // nothing animates.
        spring?.setCurrentValue(0.0)?.endValue = 1.0
    }

    fun hideWidget() {
        isWidgetShown = false
        visibility = GONE
    }

    /** x and y are the centre of the dragged bubble on the screen. */
    fun onDragMoved(x: Int, y: Int) {
        val dx = (x - location.first).toDouble()
        val dy = (y - location.second).toDouble()
        // Activation is a circle of radius size. With size 100, a bubble 60 across and 80 down
        // from the centre is exactly 100 away and counts.
        val activated = Math.hypot(dx, dy) <= size
        // Only changes reach the spring and the listener: entering grows the target to 1.2, and
        // leaving returns it to 1.
        if (activated != isRecycleActivated) {
            isRecycleActivated = activated
            spring?.endValue = if (activated) 1.2 else 1.0
            listener?.onActivateChanged(activated)
        }
    }

    fun removeFromWindow() {
        spring?.destroy()
        spring = null
        windowManager?.removeView(this)
        windowManager = null
        isWidgetShown = false
    }
}
