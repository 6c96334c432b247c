/*
 * An overlay panel, as wide as the display, that shows the current delivery and closes on Back or
 * on a touch above its top edge. attachToWindow adds it to a WindowManager below the floating
 * widget and leaves it hidden. show and hide then switch its visibility, guarded by isShowing so
 * that each open or close logs one analytics event, and removeFromWindow takes it out of the
 * window. Assigning currentDelivery passes the delivery to the items view, the info view and the
 * warning label. Through DeliveryItemsCheckedListener, the items switch flips the content switcher
 * between the info and items panes.
 */
package com.brarilio.driverapp.ui.floatingwidget

import android.content.Context
import android.graphics.Paint
import android.graphics.PixelFormat
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.appcompat.widget.SwitchCompat
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.models.domain.Delivery

/**
 * The three constructors are identical, so any setup change must be repeated in each of them.
 */
class FloatingWidgetContentView : LinearLayout {
    companion object {
        // Overlay window params placed at the given vertical offset.
        private fun createLayoutParams(offset: Int, width: Int, height: Int): WindowManager.LayoutParams {
            // The window types are given as raw values, chosen by API level: 26 and later get the
            // value named for application overlays, and older releases get the legacy one.
            val LAYOUT_TYPE_APPLICATION_OVERLAY = 2038
            val LAYOUT_TYPE_LEGACY = 2002
            val layoutType = if (Build.VERSION.SDK_INT >= 26) LAYOUT_TYPE_APPLICATION_OVERLAY else LAYOUT_TYPE_LEGACY
            // The flags value and the TRANSLUCENT format are passed through unchanged; width and
            // height come from attachToWindow.
            val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams(width, height, layoutType, 0x40000, PixelFormat.TRANSLUCENT)
            // TOP or START anchors the window at the top-left, so y counts down from the top edge
            // and offset pushes the panel below the widget.
            layoutParams.gravity = Gravity.TOP or Gravity.START
            layoutParams.y = offset
            return layoutParams
        }
    }

    private val backgroundPaint: Paint = Paint()
    private val warningLabel: TextView
    /**
     * Every use goes through a safe call, so an info view missing from the layout turns those
     * calls into no-ops.
     */
    private var deliveryInfoView: FloatingWidgetContentDeliveryInfoView? = null
    /**
     * Set only between attachToWindow and removeFromWindow; removeFromWindow uses it to detach
     * this view.
     */
    private var windowManager: WindowManager? = null
    private var windowLayoutParams: WindowManager.LayoutParams? = null
    /**
     * Tracks whether the panel is logically open, apart from view visibility; show and hide check
     * it so that repeated calls do nothing.
     */
    private var isShowing: Boolean = false
    /**
     * Internal so that DeliveryItemsCheckedListener can change its text.
     */
    internal val itemsSwitch: SwitchCompat

    constructor(context: Context) : super(context) {
        setBackgroundResource(R.drawable.bg_floating_widget_content)
        orientation = VERTICAL

        val secondaryContentRadius = resources.getDimensionPixelSize(R.dimen.floating_widget_content_corner_radius).toFloat()
        backgroundPaint.isAntiAlias = true

        // Inflating through a wrapper with AppTheme makes the layout's themed attributes resolve
        // against the app theme, whatever theme the given context carries.
        inflate(ContextThemeWrapper(context, R.style.AppTheme), R.layout.floating_widget_content_view, this)
        warningLabel = findViewById(R.id.label_delivery_warning)
        deliveryInfoView = findViewById(R.id.floating_widget_delivery_info_view)

        val contentSwitcher = findViewById<ViewSwitcher>(R.id.floating_widget_content_switcher)
        itemsSwitch = findViewById<SwitchCompat>(R.id.switch_delivery_items)
        val openDasherButton = findViewById<View>(R.id.btn_open_dasher)
        contentSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in))
        // The starting text matches the unchecked state, the same text the listener sets when the
        // switch is turned off.
        itemsSwitch.setText(R.string.floating_widget_content_header_delivery_info)
        itemsSwitch.setOnCheckedChangeListener(DeliveryItemsCheckedListener(this, contentSwitcher))

        openDasherButton.setOnClickListener(OpenAppClickListener(this))
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setBackgroundResource(R.drawable.bg_floating_widget_content)
        orientation = VERTICAL

        val secondaryContentRadius = resources.getDimensionPixelSize(R.dimen.floating_widget_content_corner_radius).toFloat()
        backgroundPaint.isAntiAlias = true

        inflate(ContextThemeWrapper(context, R.style.AppTheme), R.layout.floating_widget_content_view, this)
        warningLabel = findViewById(R.id.label_delivery_warning)
        deliveryInfoView = findViewById(R.id.floating_widget_delivery_info_view)

        val contentSwitcher = findViewById<ViewSwitcher>(R.id.floating_widget_content_switcher)
        itemsSwitch = findViewById<SwitchCompat>(R.id.switch_delivery_items)
        val openDasherButton = findViewById<View>(R.id.btn_open_dasher)
        contentSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in))
        itemsSwitch.setText(R.string.floating_widget_content_header_delivery_info)
        itemsSwitch.setOnCheckedChangeListener(DeliveryItemsCheckedListener(this, contentSwitcher))

        openDasherButton.setOnClickListener(OpenAppClickListener(this))
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setBackgroundResource(R.drawable.bg_floating_widget_content)
        orientation = VERTICAL

        val secondaryContentRadius = resources.getDimensionPixelSize(R.dimen.floating_widget_content_corner_radius).toFloat()
        backgroundPaint.isAntiAlias = true

        inflate(ContextThemeWrapper(context, R.style.AppTheme), R.layout.floating_widget_content_view, this)
        warningLabel = findViewById(R.id.label_delivery_warning)
        deliveryInfoView = findViewById(R.id.floating_widget_delivery_info_view)

        val contentSwitcher = findViewById<ViewSwitcher>(R.id.floating_widget_content_switcher)
        itemsSwitch = findViewById<SwitchCompat>(R.id.switch_delivery_items)
        val openDasherButton = findViewById<View>(R.id.btn_open_dasher)
        contentSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in))
        itemsSwitch.setText(R.string.floating_widget_content_header_delivery_info)
        itemsSwitch.setOnCheckedChangeListener(DeliveryItemsCheckedListener(this, contentSwitcher))

        openDasherButton.setOnClickListener(OpenAppClickListener(this))
    }

    /**
     * A delivery with no confirmed time shows the not-accepted warning; once confirmed, the
     * warning is hidden.
     */
    private fun updateWarning(delivery: Delivery) {
        if (delivery.dasherConfirmedTime != null) {
            warningLabel.visibility = View.GONE
        } else {
            warningLabel.setText(R.string.floating_widget_order_not_accepted)
            warningLabel.visibility = View.VISIBLE
        }
    }

    /**
     * The setter both stores the delivery and refreshes every child view. Assigning null stores
     * null but returns early, so the views keep showing the previous delivery.
     */
    var currentDelivery: Delivery? = null
        set(delivery) {
            Logger.warn("FloatingWidgetContentView", "setCurrentDelivery(%s)", delivery)
            field = delivery
            updateDeliveryContent(delivery)
        }

    private fun updateDeliveryContent(delivery: Delivery?) {
        delivery ?: return

        // For ad-shadow deliveries the switch is hidden and the items view is not updated, so it
        // keeps whatever it last showed.
        if (delivery.isAdShadow()) {
            itemsSwitch.visibility = View.GONE
        } else {
            itemsSwitch.visibility = View.VISIBLE
            // The items view is looked up by id on each update rather than being cached in a
            // field.
            val itemsView = findViewById<FloatingWidgetContentItemsView>(R.id.floating_widget_items_view)
            itemsView.setDelivery(delivery)
        }

        updateWarning(delivery)
        deliveryInfoView?.setDelivery(delivery)
    }

    fun attachToWindow(windowManager: WindowManager) {
        // The offset is the widget's content top offset, computed from the widget size, plus the
        // status bar height; for example, 120 plus 60 gives 180 pixels.
        val sidebarContentOffset = resources.getDimensionPixelSize(R.dimen.floating_widget_view_size)
            .let { FloatingWidgetView.getContentTopOffset(it) }
            .let { it + FragmentUtils.getStatusBarHeight(context) }

        val metrics = DisplayMetrics()
        windowManager.defaultDisplay?.let { it.getMetrics(metrics) }

        // The height is the display height minus the offset, so with a 2000-pixel display and a
        // 180 offset the panel is 1820 pixels tall and reaches the bottom edge.
        windowLayoutParams = createLayoutParams(sidebarContentOffset, metrics.widthPixels, metrics.heightPixels - sidebarContentOffset)
        this.windowManager = windowManager
        windowManager.addView(this, windowLayoutParams)
        // The view is added but left hidden; isShowing stays false, so the first show() opens it
        // and logs the event.
        visibility = View.GONE
    }

    /**
     * Clearing windowManager makes a second call a no-op. Resetting isShowing lets a later attach
     * and show log an open again, and no close event is logged on removal.
     */
    fun removeFromWindow() {
        windowManager?.let { it.removeView(this) }
        windowManager = null
        if (isShowing) {
            isShowing = false
        }
    }

    /**
     * A Back key-down hides the panel and is consumed, even if the panel is already hidden. Other
     * Back actions return false without reaching super, and all other keys go through the default
     * dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        Logger.warn("FloatingWidgetContentView", "dispatchKeyEvent(%s)", event)
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                hide()
                return true
            }
            return false
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        Logger.warn("FloatingWidgetContentView", "onTouchEvent(%s", event)
        // Only a down event whose y is negative, meaning above the view's top edge in its own
        // coordinates, closes the panel. All other touches get the default handling.
        return if (event.action != MotionEvent.ACTION_DOWN) {
            super.onTouchEvent(event)
        } else if (event.y < 0) {
            hide()
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    fun setVoiceOptionEnabled(enabled: Boolean) {
        // Delegates to the info view, and does nothing if that view is absent.
        deliveryInfoView?.setVoiceOptionEnabled(enabled)
    }

    fun isVisibleState(): Boolean {
        // Returns the logical open flag, not the view's visibility.
        return isShowing
    }

    fun hide() {
        Logger.warn("FloatingWidgetContentView", "hide()")
        // The guard means a close is logged only when the panel actually goes from open to closed.
        if (!isShowing) {
            return
        }
        AnalyticsEvents.floatingWidgetClose()
        visibility = View.GONE
        isShowing = false
    }

    fun show() {
        Logger.warn("FloatingWidgetContentView", "show()")
        // The guard means an open is logged only on a real transition from closed to open.
        if (isShowing) {
            return
        }
        AnalyticsEvents.floatingWidgetOpen()
        visibility = View.VISIBLE
        isShowing = true
    }
}
