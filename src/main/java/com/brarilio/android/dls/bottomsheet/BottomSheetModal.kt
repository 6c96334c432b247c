/*
 * Wraps an inflated BottomSheetLayout in an AppCompatDialog so that closing the dialog runs
 * through the sheet's BottomSheetBehavior animation. cancel and dismiss first drive the behavior
 * to STATE_HIDDEN, and the registered callback calls cancel again once the sheet is hidden, which
 * then reaches the real dialog close. A sheet that is not hideable is made hideable for that exit,
 * and hideableForced records this so onStart can undo it. Builder only stores settings and
 * actions, and its modalCreateListener copies them onto the modal at the end of onCreate, after
 * the sheet layout has become the window content.
 */
package com.brarilio.android.dls.bottomsheet

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.View.inflate
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.brarilio.android.dls.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN

/**
 * styleResId is used only in init to choose the layout: the LargeTitle style selects the
 * large-title layout, and any other value, including null, selects the default layout.
 */
class BottomSheetModal(
    context: Context,
    @androidx.annotation.StyleRes private val styleResId: Int? = R.style.Widget_Prism_BottomSheet,
    private val modalCreateListener: (BottomSheetModal) -> Unit
) : AppCompatDialog(context, R.style.ThemeOverlay_Prism_BottomSheetModal) {

    /**
     * Used by Builder.build, so the builder's listener becomes the modal's create listener.
     */
    private constructor(builder: Builder) : this(
        builder.context,
        builder.styleResId,
        builder.modalCreateListener
    )

    /**
     * Hiding the sheet, whether by a swipe or by cancel/dismiss setting STATE_HIDDEN, calls
     * cancel, which now finds the state hidden and closes the dialog.
     */
    private val bottomSheetCallback = object : BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == STATE_HIDDEN) {
                cancel()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * Set only when cancel or dismiss made a non-hideable sheet hideable to animate it out;
     * onStart and setCancelable clear it.
     */
    private var hideableForced = false

    /**
     * Must hold the final value before sheetLayout is first read, because the lazy inflation reads
     * it just once; init assigns it before anything touches sheetLayout.
     */
    @LayoutRes
    private var layoutResId = R.layout.bottomsheet_modal
    private val sheetLayout: BottomSheetLayout by lazy {
        inflate(context, layoutResId, null) as BottomSheetLayout
    }

    /**
     * The first access inflates the sheet, registers the hide-to-cancel callback, starts expanded,
     * and wires the overlay so a tap cancels only while the sheet is hideable and showing.
     */
    val behavior: BottomSheetBehavior<ConstraintLayout> by lazy {
        sheetLayout.behavior.apply {
            addBottomSheetCallback(bottomSheetCallback)
            state = STATE_EXPANDED
            sheetLayout.findViewById<View>(R.id.overlay_view)?.setOnClickListener {
                if (behavior.isHideable && isShowing) {
                    cancel()
                }
            }
        }
    }
    val contentView: View?
        get() = sheetLayout.contentView

    init {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        layoutResId = when (styleResId) {
            R.style.Widget_Prism_BottomSheet_LargeTitle -> R.layout.bottomsheet_modal_large_title
            else -> R.layout.bottomsheet_modal
        }
    }

    /**
     * After this call, reaching STATE_HIDDEN no longer calls cancel.
     */
    fun removeBottomSheetCallback() = behavior.removeBottomSheetCallback(bottomSheetCallback)

    /**
     * Dismiss is offered to accessibility services only while the sheet is hideable, which matches
     * when a swipe or an overlay tap can close it.
     */
    private fun installAccessibilityDelegate() {

        ViewCompat.setAccessibilityDelegate(sheetLayout, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                if (behavior.isHideable) {
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS)
                    info.isDismissable = true
                } else {
                    info.isDismissable = false
                }
            }

            override fun performAccessibilityAction(
                host: View,
                action: Int,
                args: Bundle?
            ): Boolean {
                // Routes through cancel so an accessibility dismiss animates the sheet down like a
                // swipe does.
                return if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS &&
                    behavior.isHideable
                ) {
                    cancel()
                    true
                } else super.performAccessibilityAction(host, action, args)
            }
        })
    }

    /**
     * Two phases: for example, a non-hideable expanded sheet gets hideableForced = true and
     * isHideable = true, and is set to STATE_HIDDEN; when the slide finishes, the callback calls
     * cancel again and super.cancel runs.
     */
    override fun cancel() {
        if (behavior.state == STATE_HIDDEN) {
            super.cancel()
        } else {
            // animate the modal down the same way as if its hideable
            // respond to calls to forcefully dismiss the modal by also animating it down
            if (!behavior.isHideable) {
                hideableForced = true
                behavior.isHideable = true
            }
            behavior.state = STATE_HIDDEN
        }
    }

    /**
     * Same two-phase hide as cancel, so a direct dismiss also slides the sheet out before the
     * dialog closes.
     */
    override fun dismiss() {
        if (behavior.state == STATE_HIDDEN) {
            super.dismiss()
        } else {
            // animate the modal down the same way as if its hideable
            // respond to calls to forcefully dismiss the modal by also animating it down
            if (!behavior.isHideable) {
                hideableForced = true
                behavior.isHideable = true
            }
            behavior.state = STATE_HIDDEN
        }
    }

    /**
     * Resolves the text and icons with the dialog's context before delegating; a null icon id
     * gives a null drawable.
     */
    fun setTextFromResources(
        @StringRes textResId: Int,
        @DrawableRes startIconResId: Int? = null,
        @DrawableRes endIconResId: Int? = null,
        @StyleRes buttonStyleResId: Int? = null,
        action: ((View, BottomSheetModal) -> Unit)? = null
    ) {
        val startIcon = startIconResId?.let { ContextCompat.getDrawable(context, it) }
        val endIcon = endIconResId?.let { ContextCompat.getDrawable(context, it) }
        addActionButton(
            text = context.getString(textResId),
            startIcon = startIcon,
            endIcon = endIcon,
            buttonStyle = buttonStyleResId,
            action = action
        )
    }

    fun addActionButton(
        text: CharSequence,
        startIcon: Drawable?,
        endIcon: Drawable?,
        buttonStyle: Int?,
        action: ((View, BottomSheetModal) -> Unit)?
    ) {
        // Replaces the second argument from the layout's callback with this modal, so callers
        // always receive the dialog.
        sheetLayout.addAction(text, startIcon, endIcon, buttonStyle) { view, _ ->
            action?.invoke(view, this)
        }
    }

    /**
     * Order matters: the sheet must be the window content before the delegate is installed and
     * before the listener fills the layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calls super because this class's setContentView overrides put views inside the sheet
        // instead of the window.
        super.setContentView(sheetLayout)
        installAccessibilityDelegate()

        window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // The window fills the screen so the sheet layout, including its overlay, covers it.
            setLayout(MATCH_PARENT, MATCH_PARENT)
        }
        modalCreateListener.invoke(this)
    }

    /**
     * When the dialog is shown again after a hidden exit, the sheet comes back collapsed, and any
     * hideability forced for the exit is reverted.
     */
    override fun onStart() {
        super.onStart()
        if (behavior.state == STATE_HIDDEN) {
            behavior.state = STATE_COLLAPSED
        }
        if (hideableForced) {
            hideableForced = false
            behavior.isHideable = false
        }
    }

    /**
     * Cancelable and hideable stay in step; clearing hideableForced stops onStart from overriding
     * the value set here.
     */
    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        hideableForced = false
        behavior.isHideable = flag
        // Must follow the isHideable assignment because the override below reads
        // behavior.isHideable.
        setCanceledOnTouchOutside(flag)
    }

    // touching outside cancels only while the sheet is hideable, whatever is passed in
    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(behavior.isHideable)
    }

    /**
     * Both setContentView overrides place the view in the sheet's content slot rather than
     * replacing the window content.
     */
    override fun setContentView(view: View) {
        sheetLayout.contentView = view
    }

    override fun setTitle(@StringRes titleResId: Int) {
        sheetLayout.setTitle(titleResId)
    }

    override fun setTitle(title: CharSequence?) {
        sheetLayout.title = title
    }

    override fun setContentView(@LayoutRes layoutResId: Int) {
        sheetLayout.contentView = inflate(context, layoutResId, null)
    }

    fun setMessage(message: CharSequence?) {
        sheetLayout.message = message
    }

    fun setHeaderImageRes(@DrawableRes imageRes: Int) {
        sheetLayout.setHeaderImage(imageRes)
    }

    fun setHeaderImage(image: Drawable?) {
        sheetLayout.headerImage = image
    }

    fun setNavigationContentDescription(navigationContentDescription: CharSequence?) {
        sheetLayout.navigationContentDescription = navigationContentDescription
    }

    fun setNavigationIcon(iconRes: Drawable?) {
        sheetLayout.navigationIcon = iconRes
    }

    fun setLoading(isLoading: Boolean) {
        sheetLayout.setLoading(isLoading)
    }

    fun setMessageRes(@StringRes textRes: Int) {
        sheetLayout.setMessage(textRes)
    }

    fun setTextAlignment(alignment: Int) {
        sheetLayout.setTextAlignment(alignment)
    }

    /**
     * Nothing here touches a modal until that modal's onCreate runs modalCreateListener; every
     * setter returns the builder for chaining.
     */
    class Builder(
        val context: Context,
        @androidx.annotation.StyleRes val styleResId: Int
    ) {

        var isLoading = false
            private set
        private var contentResId: Int? = null
        private var navigationContentDescription: CharSequence? = null
        private var navigationIcon: Drawable? = null
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var headerImage: Drawable? = null
        private var contentViewAndLayoutParams: Pair<View, ViewGroup.LayoutParams?>? = null
        private var cancelable = true
        private var textAlignment = 2

        private val actions = mutableListOf<Action>()
        /**
         * Runs once per onCreate. It copies title, message, header, navigation, content,
         * alignment, loading and cancelable onto the modal, then adds the buttons in the order
         * they were registered.
         */
        val modalCreateListener: (BottomSheetModal) -> Unit = { modal ->
            modal.setTitle(title)
            modal.setMessage(message)
            modal.setHeaderImage(headerImage)
            modal.setNavigationContentDescription(navigationContentDescription)
            modal.setNavigationIcon(navigationIcon)

            when {
                // A view with layout params goes through the two-argument setContentView, while a
                // view without params goes through the override that places it in the sheet.
                contentViewAndLayoutParams != null && contentViewAndLayoutParams!!.second != null -> modal.setContentView(
                    contentViewAndLayoutParams?.first!!,
                    contentViewAndLayoutParams?.second
                )
                contentViewAndLayoutParams != null -> modal.setContentView(contentViewAndLayoutParams?.first!!)
            }
            contentResId?.let { modal.setContentView(it) }
            modal.setTextAlignment(textAlignment)
            modal.setLoading(isLoading)
            modal.setCancelable(cancelable)

            actions.forEach { action ->
                modal.addActionButton(
                    text = action.text,
                    startIcon = action.startIcon,
                    endIcon = action.endIcon,
                    buttonStyle = action.buttonStyle,
                    action = action.action
                )
            }
        }

        /**
         * Resources are resolved immediately with the builder's context, and the entry is stored
         * like a plain addAction entry.
         */
        fun addActionRes(
            @StringRes textResId: Int,
            @DrawableRes startIconResId: Int? = null,
            @DrawableRes endIconResId: Int? = null,
            @StyleRes buttonStyleResId: Int? = null,
            action: ((View, BottomSheetModal) -> Unit)? = null
        ) = apply {
            val startIcon = startIconResId?.let { ContextCompat.getDrawable(context, it) }
            val endIcon = endIconResId?.let { ContextCompat.getDrawable(context, it) }
            addAction(
                text = context.getString(textResId),
                startIcon = startIcon,
                endIcon = endIcon,
                buttonStyle = buttonStyleResId,
                action = action
            )
        }

        /**
         * Entries are only stored here, and duplicates are kept; the buttons are created in
         * onCreate.
         */
        fun addAction(
            text: CharSequence,
            startIcon: Drawable?,
            endIcon: Drawable?,
            buttonStyle: Int?,
            action: ((View, BottomSheetModal) -> Unit)?
        ) = apply {
            actions.add(
                Action(
                    text = text,
                    startIcon = startIcon,
                    endIcon = endIcon,
                    buttonStyle = buttonStyle,
                    action = action
                )
            )
        }

        fun setCancelable(cancelable: Boolean) = apply {
            this.cancelable = cancelable
        }

        fun setMessage(@StringRes messageResId: Int) = apply {
            message = context.getString(messageResId)
        }

        fun setTitle(@StringRes titleResId: Int) = apply {
            title = context.getString(titleResId)
        }

        fun setTitle(title: CharSequence?) = apply {
            this.title = title
        }

        /**
         * Returns an unshown modal; the stored settings reach it only when the dialog is created.
         */
        fun build() = BottomSheetModal(this)

        /**
         * Holds the arguments of one action button until the modal exists.
         */
        private data class Action(
            val text: CharSequence,
            val startIcon: Drawable?,
            val endIcon: Drawable?,
            val buttonStyle: Int?,
            val action: ((View, BottomSheetModal) -> Unit)?
        )
    }

    companion object {
        /**
         * Runs the configuration block on a fresh Builder and returns the built modal without
         * showing it.
         */
        fun create(
            context: Context,
            @androidx.annotation.StyleRes style: Int = R.style.Widget_Prism_BottomSheet,
            block: Builder.() -> Unit
        ): BottomSheetModal {
            val builder = Builder(context, style)
            block.invoke(builder)
            return builder.build()
        }
    }
}
