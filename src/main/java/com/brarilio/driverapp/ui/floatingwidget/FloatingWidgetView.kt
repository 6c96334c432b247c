/*
 * Shows a draggable round icon in its own overlay window that sits on top of other apps, and
 * reports drags and taps on it to listeners. After construction, attach() adds the window and
 * creates the scale spring; show() makes it visible and springs the icon up; remove() tears both
 * down. A global layout listener waits for the first real measurement, reads the screen width and
 * parks the window in the top-right corner. Touches on the icon are forwarded to onTouchEvent,
 * which moves the window by finger deltas, flags a drag once the touch slop is passed, and on
 * release either ends the drag or clicks, then slides to the nearest side edge. The stored
 * layoutParams are the single source of the window position, mutated in place by every move and
 * animation.
 */
package com.brarilio.driverapp.ui.floatingwidget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.analytics.theme.createRippleDrawable
import com.brarilio.driverapp.ui.common.RoundedDrawable
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem

class FloatingWidgetView : FrameLayout {

    companion object {
        private val NO_OP_CLICK_LISTENER = NoOpClickListener()
        private val NO_OP_MOVE_LISTENER = object : FloatingWidgetMoveListener {
            override fun onDragMove(x: Int, y: Int) {
                // do nothing
            }

            override fun onDragEnd() {
                // do nothing
            }

            override fun onDragStart() {
                // do nothing
            }
        }

        // Window size: the icon size plus 20% room around it.
        fun getPaddedSize(iconSize: Int) =
            iconSize + (iconSize * 0.2).toInt()

        // The content panel opens just below the bubble's window.
        fun getContentTopOffset(iconSize: Int) = getPaddedSize(iconSize)

        /**
         * TYPE_APPLICATION_OVERLAY is required from API 26; older releases use TYPE_PHONE.
         * FLAG_NOT_FOCUSABLE leaves key input to the app underneath, and TOP|START gravity makes x
         * and y plain offsets from the screen's top-left corner.
         */
        private fun createParams(size: Int): WindowManager.LayoutParams {
            @Suppress("DEPRECATION")
            val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else
                WindowManager.LayoutParams.TYPE_PHONE

            val layoutParams = WindowManager.LayoutParams(
                size,
                size,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )
            layoutParams.gravity = Gravity.TOP or Gravity.START
            return layoutParams
        }
    }

    /**
     * Side of the icon itself in pixels; the window is the larger padded size.
     */
    val size: Int
    /**
     * Created once and mutated in place by every move, slide and animation, so x and y always hold
     * the last requested window position.
     */
    private val layoutParams: WindowManager.LayoutParams
    /**
     * Null before attach() and after remove(); all window calls go through ?.apply, so they do
     * nothing in that state.
     */
    private var windowManager: WindowManager? = null

    private val iconView: View
    private val iconLayoutParams: FrameLayout.LayoutParams
    private val touchSlop: Int

    private var spring: Spring? = null
    /**
     * Zero until the first measured layout calls updateScreenSize().
     */
    private var screenWidth: Int = 0
    /**
     * While true, moveBy keeps updating layoutParams but does not push them to the window, which
     * stays where lockInCenter put it.
     */
    private var centerLocked: Boolean = false
    /**
     * Non-null only between onAnimationStart and onAnimationEnd, which is what isAnimating()
     * relies on.
     */
    private var animator: ValueAnimator? = null

    private var recycled: Boolean = false
    private var shown: Boolean = false
    private var dragging: Boolean = false

    /**
     * Raw screen coordinates: downPoint anchors the drag-threshold test for the whole gesture,
     * lastPoint is the previous event used for incremental deltas.
     */
    private var downPoint: Pair<Float, Float> = Pair(0f, 0f)
    private var lastPoint: Pair<Float, Float> = Pair(0f, 0f)
    private var clickListener: View.OnClickListener = NO_OP_CLICK_LISTENER
    private var moveListener: FloatingWidgetMoveListener = NO_OP_MOVE_LISTENER

    /**
     * The window is a paddedSize square with the size x size icon centred in it, leaving the
     * padding transparent.
     */
    constructor(context: Context) : super(context) {
        size = resources.getDimensionPixelSize(R.dimen.floating_widget_view_size)
        val paddedSize = getPaddedSize(size)
        val iconPaddingSize = resources.getDimensionPixelSize(R.dimen.floating_widget_view_padding)

        layoutParams = createParams(paddedSize)

        iconView = View(getContext())
        iconLayoutParams = FrameLayout.LayoutParams(size, size)
        iconLayoutParams.gravity = Gravity.CENTER
        iconView.layoutParams = iconLayoutParams

        iconView.background = createRippleDrawable(RoundedDrawable(
            getContext(),
            R.drawable.ic_dasher_app_icon,
            size,
            iconPaddingSize,
            ContextCompat.getColor(getContext(), R.color.floating_widget_red),
            RoundedDrawable.ScaleMode.FIT
        ), getContext())
        iconView.isFocusable = true
        iconView.isClickable = true
        // The icon is clickable, so it receives the touches; forwarding them makes the widget's
        // own onTouchEvent handle dragging.
        iconView.setOnTouchListener(TouchForwarder(this))
        addView(iconView)

        val configuration = ViewConfiguration.get(getContext())
        touchSlop = configuration.scaledTouchSlop

        // The initial position needs the measured width, which is only known after layout.
        viewTreeObserver.addOnGlobalLayoutListener(PositionInitListener(this))
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        size = resources.getDimensionPixelSize(R.dimen.floating_widget_view_size)
        val paddedSize = getPaddedSize(size)
        val iconPaddingSize = resources.getDimensionPixelSize(R.dimen.floating_widget_view_padding)

        layoutParams = createParams(paddedSize)

        iconView = View(getContext())
        iconLayoutParams = FrameLayout.LayoutParams(size, size)
        iconLayoutParams.gravity = Gravity.CENTER
        iconView.layoutParams = iconLayoutParams
        iconView.background = createRippleDrawable(RoundedDrawable(
            getContext(),
            R.drawable.ic_dasher_app_icon,
            size,
            iconPaddingSize,
            ContextCompat.getColor(getContext(), R.color.floating_widget_red),
            RoundedDrawable.ScaleMode.FIT
        ), getContext())
        iconView.isFocusable = true
        iconView.isClickable = true
        iconView.setOnTouchListener(TouchForwarder(this))
        addView(iconView)

        val configuration = ViewConfiguration.get(getContext())
        touchSlop = configuration.scaledTouchSlop

        viewTreeObserver.addOnGlobalLayoutListener(LayoutReadyListener(this))
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        size = resources.getDimensionPixelSize(R.dimen.floating_widget_view_size)
        val paddedSize = getPaddedSize(size)
        val iconPaddingSize = resources.getDimensionPixelSize(R.dimen.floating_widget_view_padding)

        layoutParams = createParams(paddedSize)

        iconView = View(getContext())
        iconLayoutParams = FrameLayout.LayoutParams(size, size)
        iconLayoutParams.gravity = Gravity.CENTER
        iconView.layoutParams = iconLayoutParams
        iconView.background = createRippleDrawable(RoundedDrawable(
            getContext(),
            R.drawable.ic_dasher_app_icon,
            size,
            iconPaddingSize,
            ContextCompat.getColor(getContext(), R.color.floating_widget_red),
            RoundedDrawable.ScaleMode.FIT
        ), getContext())
        iconView.isFocusable = true
        iconView.isClickable = true
        iconView.setOnTouchListener(TouchForwarder(this))
        addView(iconView)

        val configuration = ViewConfiguration.get(getContext())
        touchSlop = configuration.scaledTouchSlop

        viewTreeObserver.addOnGlobalLayoutListener(MeasureListener(this))
    }

    // region Screen size

    private class TouchForwarder(
        private val widget: FloatingWidgetView
    ) : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean =
            widget.onTouchEvent(event)
    }

    private fun updateScreenSize() {
        val displayMetrics = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
        Logger.warn("FloatingWidgetView", "updateScreenSize -> %d", screenWidth)
    }

    private class PositionInitListener(
        private val view: View
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Layout passes may arrive before measurement; the listener stays registered until both
         * sides are non-zero, then removes itself so the initial placement runs only once.
         */
        override fun onGlobalLayout() {
            val measuredWidth = view.measuredWidth
            val measuredHeight = view.measuredHeight
            if (measuredWidth > 0 && measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val widget = view as FloatingWidgetView
                widget.updateScreenSize()
                widget.moveToInitialState(false)
            }
        }
    }

    private class LayoutReadyListener(
        private val view: View
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val measuredWidth = view.measuredWidth
            val measuredHeight = view.measuredHeight
            if (measuredWidth > 0 && measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val widget = view as FloatingWidgetView
                widget.updateScreenSize()
                widget.moveToInitialState(false)
            }
        }
    }

    private class MeasureListener(
        private val view: View
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val measuredWidth = view.measuredWidth
            val measuredHeight = view.measuredHeight
            if (measuredWidth > 0 && measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val widget = view as FloatingWidgetView
                widget.updateScreenSize()
                widget.moveToInitialState(false)
            }
        }
    }

    // endregion

    // region Animation & Position

    fun moveToInitialState(animated: Boolean) {
        val from = layoutParams.x
        val fromY = layoutParams.y
        val to = screenWidth - width
        val toY = 0
        if (animated) {
            animator?.cancel()
            // The animator runs from 0 to 1 and each frame interpolates both axes from the
            // captured start; from x 200 toward 960 at 0.5 gives 200 + 380 = 580.
            val anim = animator ?: ValueAnimator.ofFloat(0.0f, 1.0f)
            anim.apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        animator = anim
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        animator = null
                    }
                })
                addUpdateListener {
                    val value = it.animatedValue as Float
                    windowManager?.apply {
                        layoutParams.x = from + ((to - from) * value).toInt()
                        layoutParams.y = fromY + ((toY - fromY) * value).toInt()
                        Logger.warn(
                            "FloatingWidgetView",
                            "moveToInitialState(%d, %d)",
                            layoutParams.x,
                            layoutParams.y
                        )
                        updateViewLayout(this@FloatingWidgetView, layoutParams)
                    }
                }
                duration = 300
                interpolator = DecelerateInterpolator()
                start()
            }
        } else {
            windowManager?.apply {
                layoutParams.x = to
                layoutParams.y = toY
                Logger.warn(
                    "FloatingWidgetView",
                    "moveToInitialState(%d, %d)",
                    layoutParams.x,
                    layoutParams.y
                )
                updateViewLayout(this@FloatingWidgetView, layoutParams)
            }
        }
    }

    /**
     * Moves the window so its centre lands on location, using a copy so layoutParams keep
     * following the finger underneath. With location (540, 960) and a 120 x 120 window, the window
     * goes to (480, 900).
     */
    fun lockInCenter(location: Pair<Int, Int>) {
        val copy = WindowManager.LayoutParams()
        copy.copyFrom(layoutParams)
        windowManager?.apply {
            Logger.warn("FloatingWidgetView", "lockInCenter(%s)", location)
            copy.x = location.first - width / 2
            copy.y = location.second - height / 2
            updateViewLayout(this@FloatingWidgetView, copy)
        }
        centerLocked = true
    }

    fun unlockCenter() {
        centerLocked = false
    }

    private fun isAnimating() = animator != null

    /**
     * The deltas are added even while centre-locked, so the listener keeps receiving the
     * finger-tracked centre, x + width / 2 and y + height / 2.
     */
    private fun moveBy(dx: Int, dy: Int) {
        windowManager?.apply {
            layoutParams.x += dx
            layoutParams.y += dy
            if (!centerLocked) {
                updateViewLayout(this@FloatingWidgetView, layoutParams)
            }
            Logger.warn("FloatingWidgetView", "move(%d, %d)", layoutParams.x, layoutParams.y)
            moveListener.onDragMove(
                layoutParams.x + (layoutParams.width / 2),
                layoutParams.y + (layoutParams.height / 2)
            )
        }
    }

    /**
     * Only x animates; y stays where the drag left it. With screenWidth 1080 and width 120, x 300
     * has centre 360 < 540 and goes to 0, while x 600 has centre 660 and goes to 960.
     */
    private fun slideToSide() {
        val screenCenter = screenWidth / 2
        val to = if (layoutParams.x + layoutParams.width / 2 < screenCenter) 0 else screenWidth - width
        animator?.cancel()
        val anim = animator
            ?: ValueAnimator.ofInt(layoutParams.x, to)
        anim.apply {
            addUpdateListener {
                windowManager?.apply {
                    layoutParams.x = it.animatedValue as Int
                    Logger.warn(
                        "FloatingWidgetView",
                        "slideToTheSide(%d, %d)",
                        layoutParams.x,
                        layoutParams.y
                    )
                    updateViewLayout(this@FloatingWidgetView, layoutParams)
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    animator = this@apply
                }

                override fun onAnimationEnd(animation: Animator) {
                    animator = null
                }
            })
            duration = 300
            interpolator = DecelerateInterpolator()
            start()
        }
    }

    // endregion

    // region Events

    fun setFloatingWidgetMoveListener(listener: FloatingWidgetMoveListener?) {
        // A null listener is replaced by the no-op object, so callers never need null checks here.
        moveListener = listener ?: NO_OP_MOVE_LISTENER
    }

    /**
     * Overridden so the listener is kept here and performClick can tell a real listener from the
     * no-op one by identity.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        clickListener = l ?: NO_OP_CLICK_LISTENER
    }

    private class NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) = Unit
    }

    // endregion

    // region Attach & detach

    fun setRecycled(recycled: Boolean) {
        this.recycled = recycled
    }

    /**
     * Must precede show() and every position change, since those need windowManager and spring.
     * The window starts GONE so it is added without being seen.
     */
    fun attach(windowManager: WindowManager, springSystem: SpringSystem) {
        this.windowManager = windowManager
        this.windowManager?.addView(this, layoutParams)
        this.spring = springSystem.createSpring().apply {
            // Rebound's SpringConfig takes tension then friction.
            setSpringConfig(SpringConfig(600.0, 20.0))
        }
        visibility = GONE
    }

    /**
     * Repeat calls are ignored until remove() clears shown.
     */
    fun show() {
        if (shown) {
            return
        }
        shown = true
        AnalyticsEvents.floatingWidgetShow()
        visibility = VISIBLE
        val spring = this.spring
        if (spring != null) {
            spring.setAtRest()
            // Scales the icon up from 0.1 to full size
            spring.addListener(object : SimpleSpringListener() {
                override fun onSpringUpdate(spring: Spring) {
                    val scale = spring.currentValue.toFloat()
                    iconView.scaleX = scale
                    iconView.scaleY = scale
                }

                // The listener removes itself once at rest, so repeated shows after remove and
                // attach do not stack listeners.
                override fun onSpringAtRest(spring: Spring) {
                    spring.removeListener(this)
                }
            })
            spring.setCurrentValue(0.1)
            spring.setEndValue(1.0)
        } else {
            // Without a spring, that is before attach or after remove, the icon is set straight to
            // full scale.
            val scale = 1.0.toFloat()
            iconView.scaleX = scale
            iconView.scaleY = scale
        }
    }

    /**
     * After this, attach() must run again before the widget can be positioned or animated.
     */
    fun remove() {
        spring?.destroy()
        spring = null
        windowManager?.removeView(this)
        windowManager = null
        if (shown) {
            shown = false
        }
    }

    // endregion

    // region Getters

    fun isShowing() = shown

    // endregion

    // region Touch

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The distance from downPoint is only used in ACTION_MOVE, where downPoint holds this
        // gesture's start.
        val currentRawDownPoint = Pair(event.rawX, event.rawY)
        val currentMoveDistance = FragmentUtils.calculateDistance(downPoint, currentRawDownPoint)
        Logger.warn("FloatingWidgetView", "onTouchEvent currentMoveDistance->%.2f", currentMoveDistance)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downPoint = currentRawDownPoint
                lastPoint = currentRawDownPoint
            }

            // dx and dy are measured from the previous event, so the window follows the finger
            // step by step, while the drag test uses the total distance from the down point. With
            // touchSlop 24, onDragStart fires once the finger is more than 24 px from where it
            // went down, and only once per gesture.
            MotionEvent.ACTION_MOVE -> {
                val dx = currentRawDownPoint.first - lastPoint.first
                val dy = currentRawDownPoint.second - lastPoint.second
                moveBy(dx.toInt(), dy.toInt())
                lastPoint = currentRawDownPoint
                if (!dragging && currentMoveDistance > touchSlop) {
                    moveListener.onDragStart()
                    dragging = true
                }
            }

            // A release without a drag counts as a tap. On a tap, performClick has just started
            // the animated return to the corner; when animator is set by then, the side slide is
            // skipped.
            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    moveListener.onDragEnd()
                } else if (!recycled) {
                    performClick()
                }
                if (!recycled && !isAnimating()) {
                    slideToSide()
                }
                dragging = false
            }

            else -> {
                // do nothing
            }
        }
        // The superclass result is returned, so View's own press and click handling still runs on
        // the widget.
        return super.onTouchEvent(event)
    }

    /**
     * The listener and click sound fire only when a real listener has been set, but the animated
     * return to the top-right corner happens on every click.
     */
    override fun performClick(): Boolean {
        if (clickListener != NO_OP_CLICK_LISTENER) {
            clickListener.onClick(this)
            playSoundEffect(SoundEffectConstants.CLICK)
        }
        this.moveToInitialState(true)
        return super.performClick()
    }

    // endregion
}
