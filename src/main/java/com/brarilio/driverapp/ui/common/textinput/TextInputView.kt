/*
 * Builds a compound text field. It inflates a layout, reads its styled attributes and routes most
 * text, listener and state calls to the inner auto-complete edit text. The shaped
 * MaterialShapeDrawable background lives on an inner background view, because getBackground and
 * setBackground are overridden to point there. An error repaints that drawable with theme error
 * colours and stops drawableStateChanged from pushing state into it; clearing the error restores
 * the stored fill and stroke. Each assignment of endIconBehavior tears down the previous
 * clear-text watcher and click listener before a delegate or the clear-text handler installs new
 * ones.
 */
package com.brarilio.driverapp.ui.common.textinput

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.KeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Filterable
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getColorStateListOrThrow
import androidx.core.content.res.getIntOrThrow
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.theme.getThemeColor
import com.brarilio.driverapp.analytics.theme.showKeyboard
import com.brarilio.driverapp.ui.common.WordDrawable
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import java.util.Locale

/**
 * A text field made of an auto-complete edit text drawn on a shaped background box.
 *
 * Besides the edit text, the view provides a label TextView, an error TextView with an error
 * icon, and two configurable icons; one at the start of the view, the other at the end.
 *
 * The start icon is set with [setStartIconDrawable], the end icon with [endIconBehavior].
 */
class TextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.textInputViewStyle,
    @StyleRes defStyleRes: Int = R.style.Widget_DoorDash_TextInput
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val backgroundView: View
    private val startIconView: ImageView
    private val errorIconView: ImageView
    private val errorTextView: TextView
    private val labelView: TextView
    private val endIconView: ImageView
    private val editText: AppCompatAutoCompleteTextView
    /**
     * Last position passed to setDropDownSelection; the private setter means only that method
     * changes it, so a pick made directly in the popup does not update it.
     */
    var selectedIndex = 0
        private set

    /**
     * True while an error text is set; drawableStateChanged checks it so focus or press changes do
     * not re-apply state to the error-coloured drawable.
     */
    private var hasError: Boolean = false

    /**
     * Extra callback run after the clear-text icon has emptied the field; only the clear-text
     * click handler invokes it.
     */
    private var endIconClickListener: ((View) -> Unit)? = null

    /**
     * Kept so the next behaviour change can remove it; otherwise the clear icon would keep
     * reappearing on typing after switching to another behaviour.
     */
    private var clearTextWatcher: TextWatcher? = null

    /**
     * Behavior of the icon displayed at the end of the text field.
     * @see EndIconBehavior
     */
    var endIconBehavior: EndIconBehavior = EndIconBehavior.END_ICON_NONE
        set(value) {
            field = value

            // Runs on every assignment, even of the same value, so the end icon is always rebuilt
            // from scratch.
            setEndIconBehaviorInternal(value)
        }

    var label: String?
        get() = labelView.text.toString()
        set(value) {
            labelView.text = value
            // A null label hides the view, though the getter then returns an empty string rather
            // than null.
            labelView.visibility = if (value != null) View.VISIBLE else View.GONE
        }

    var hint: String?
        get() = editText.hint?.toString()
        set(value) {
            editText.hint = value
        }

    var text: String
        get() = editText.text?.toString() ?: ""
        set(value) {
            // Skipping equal text avoids firing text watchers, such as the card formatter, when
            // nothing changed; setTextKeepState keeps the cursor where possible.
            if (value == text) {
                return
            }
            editText.setTextKeepState(value, TextView.BufferType.EDITABLE)
        }

    var errorText: String?
        get() = errorTextView.text.toString()
        set(value) {
            errorTextView.text = value
            // Any non-null string, even an empty one, puts the field in error; only null clears
            // it.
            updateErrorState(value != null)
        }

    /**
     * Callers must set an adapter with setDropDownAdapter before reading this, since the type does
     * not allow a missing one.
     */
    val dropDownAdapter: ListAdapter get() = editText.adapter

    /**
     * Fill colour restored when an error clears; 0 (transparent) unless the style or
     * setBackgroundColor gives one.
     */
    private var backgroundColor = 0
    private var strokeWidth = 0f
    /**
     * Placeholder until init reads the required strokeColor attribute.
     */
    private var strokeColor: ColorStateList = ColorStateList.valueOf(Color.TRANSPARENT)
    var rippleColor = 0

    init {
        // With attachToRoot true, the layout's children are added directly to this
        // ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.view_text_input, this, true)

        val backgroundView = findViewById<View>(R.id.view_textInput_background)
        val startIconView = findViewById<ImageView>(R.id.imageView_textInput_startIcon)
        val errorIconView = findViewById<ImageView>(R.id.imageView_textInput_errorIcon)
        val errorTextView = findViewById<TextView>(R.id.textView_textInput_error)
        val labelView = findViewById<TextView>(R.id.textView_textInput_label)
        val endIconView = findViewById<ImageView>(R.id.imageView_textInput_endIcon)
        val editText = findViewById<AppCompatAutoCompleteTextView>(R.id.editText_textInput)

        this.backgroundView = backgroundView
        this.startIconView = startIconView
        this.errorIconView = errorIconView
        this.errorTextView = errorTextView
        this.labelView = labelView
        this.endIconView = endIconView
        this.editText = editText

        // Values resolve from the XML attributes first, then the style named by defStyleAttr in
        // the theme, then defStyleRes.
        val attributes =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.TextInputView,
                defStyleAttr,
                defStyleRes
            )

        setStartIconDrawable(attributes.getDrawable(R.styleable.TextInputView_startIconDrawable))
        // The helper attaches its own watcher to the edit text, so its instance is not kept.
        if (attributes.getBoolean(R.styleable.TextInputView_startIconCreditCard, false)) {
            CardIconHelper(
                this,
                editText,
                this.startIconView
            )
        }
        backgroundColor = attributes.getColor(
            R.styleable.TextInputView_boxBackgroundColor,
            backgroundColor
        )
        strokeWidth = attributes.getDimensionPixelSize(
            R.styleable.TextInputView_strokeWidth,
            0
        ).toFloat()
        // Required attribute: a style without strokeColor throws here, and the same holds for
        // hintColor below.
        strokeColor = attributes.getColorStateListOrThrow(R.styleable.TextInputView_strokeColor)
        rippleColor = attributes.getColor(
            R.styleable.TextInputView_rippleColor,
            Color.TRANSPARENT
        )
        val shapeModel = ShapeAppearanceModel.builder(
            context,
            attrs,
            defStyleAttr,
            defStyleRes
        ).build()
        // Uses strokeWidth and strokeColor, so it must run after they are read.
        applyShapeBackground(shapeModel, backgroundColor)
        label = attributes.getString(R.styleable.TextInputView_label)
        setErrorEnabled(
            attributes.getBoolean(
                R.styleable.TextInputView_errorEnabled,
                false
            )
        )
        editText.hint = attributes.getString(R.styleable.TextInputView_android_hint)
        // Goes through the text setter, so a card helper created above also formats the initial
        // text.
        text = attributes.getString(R.styleable.TextInputView_android_text) ?: ""
        editText.gravity = attributes.getInt(
            R.styleable.TextInputView_android_gravity,
            Gravity.CENTER_VERTICAL
        )
        editText.setHintTextColor(attributes.getColorOrThrow(R.styleable.TextInputView_hintColor))
        // Setting inputType can replace the typeface, for example with monospace for password
        // types, so the current one is saved and restored.
        val typeface = editText.typeface
        editText.inputType = attributes.getInt(R.styleable.TextInputView_android_inputType, 0)
        editText.typeface = typeface
        editText.imeOptions = attributes.getInt(R.styleable.TextInputView_android_imeOptions, 0)
        editText.setSelectAllOnFocus(
            attributes.getBoolean(
                R.styleable.TextInputView_android_selectAllOnFocus,
                false
            )
        )
        // Only the presence of android:digits is checked; the listener then accepts plain digits
        // with no sign or decimal point.
        if (attributes.hasValue(R.styleable.TextInputView_android_digits)) {
            editText.keyListener = getDigitsKeyListener()
        }
        if (attributes.hasValue(R.styleable.TextInputView_android_maxLength)) {
            // Replaces any existing filters rather than adding to them.
            editText.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(
                    attributes.getIntOrThrow(
                        R.styleable.TextInputView_android_maxLength
                    )
                )
            )
        }
        if (attributes.hasValue(R.styleable.TextInputView_android_maxLines)) {
            editText.maxLines = attributes.getInt(R.styleable.TextInputView_android_maxLines, 1)
        }
        if (attributes.hasValue(R.styleable.TextInputView_android_minLines)) {
            editText.minLines = attributes.getInt(R.styleable.TextInputView_android_minLines, 1)
        }
        // Maps the XML integer to a behaviour, with unknown ids falling back to END_ICON_NONE;
        // assigning runs the setter, which builds the end icon.
        this.endIconBehavior = EndIconBehavior.values().firstOrNull {
            it.id == attributes.getInt(
                R.styleable.TextInputView_endIconMode,
                EndIconBehavior.END_ICON_NONE.id
            )
        } ?: EndIconBehavior.END_ICON_NONE
        // Goes through the overridden setEnabled so the child views follow.
        isEnabled = attributes.getBoolean(R.styleable.TextInputView_android_enabled, true)

        // Must come after every attribute read, as the array cannot be used once recycled.
        attributes.recycle()

        // Lets this layout take on child states such as focused, so the stateful background reacts
        // when the edit text gains focus.
        setAddStatesFromChildren(true)
    }

    private fun applyShapeBackground(shapeModel: ShapeAppearanceModel, color: Int) {
        var materialShapeDrawable = MaterialShapeDrawable(shapeModel)
        // Initialised from the context so the theme's elevation overlay can tint the fill; the
        // assignment below lands on the inner background view.
        materialShapeDrawable.initializeElevationOverlay(context)
        materialShapeDrawable.setStroke(strokeWidth, strokeColor)
        materialShapeDrawable.fillColor = ColorStateList.valueOf(color)
        background = materialShapeDrawable
    }

    fun addTextWatcher(watcher: TextWatcher) {
        editText.addTextChangedListener(watcher)
    }

    fun removeTextWatcher(watcher: TextWatcher) {
        editText.removeTextChangedListener(watcher)
    }

    private fun setUpClearTextIcon() {
        endIconView.setImageDrawable(WordDrawable(context, R.string.all_a11y_clear_text))
        endIconView.isClickable = true
        endIconView.isFocusable = true
        endIconView.contentDescription =
            context.getString(R.string.all_a11y_clear_text)
        // The icon starts visible only if the field already holds text.
        setEndIconVisible(text.isNotEmpty())
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Visibility follows emptiness on every change, including the clear performed by
                // the click handler below.
                setEndIconVisible(!s.isNullOrEmpty())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        clearTextWatcher = watcher
        editText.addTextChangedListener(watcher)
        endIconView.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // Clearing fires onTextChanged, which hides the icon; the no-argument requestFocus
                // reaches the override below and shows the keyboard, and the optional listener
                // runs last.
                editText.text?.clear()
                editText.requestFocus()
                requestFocus()
                endIconClickListener?.invoke(v!!)
            }
        })
    }

    fun setErrorEnabled(enabled: Boolean) {
        // Only shows or hides the error text line; the error look itself is driven by errorText.
        errorTextView.visibility = if (enabled) VISIBLE else GONE
    }

    private fun updateErrorState(error: Boolean) {
        hasError = error

        errorIconView.visibility = if (error) VISIBLE else GONE

        val materialShapeDrawable = background as? MaterialShapeDrawable
        if (materialShapeDrawable != null) {
            if (error) {
                // Error colours come from the theme attributes, not from the style read in init.
                materialShapeDrawable.fillColor =
                    ColorStateList.valueOf(context.getThemeColor(R.attr.colorFieldBackgroundError))
                materialShapeDrawable.setStroke(
                    strokeWidth,
                    context.getThemeColor(R.attr.colorFieldBorderError)
                )
            } else {
                // to reset the color
                materialShapeDrawable.fillColor = ColorStateList.valueOf(backgroundColor)
                materialShapeDrawable.setStroke(strokeWidth, strokeColor)
            }
        }
        background = materialShapeDrawable
    }

    @Suppress("DEPRECATION")
    private fun getDigitsKeyListener(): KeyListener {
        // From API 26 the locale-aware overload is used; older versions use the deprecated one,
        // hence the suppression.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DigitsKeyListener.getInstance(Locale.getDefault(), false, false)
        } else {
            DigitsKeyListener.getInstance(false, false)
        }
    }

    private fun setEndIconBehaviorInternal(behaviorToSet: EndIconBehavior) {
        // Every behaviour starts from a blank, hidden, non-clickable icon with the clear-text
        // watcher removed, so the previous behaviour's listeners do not linger.
        endIconView.setImageDrawable(null)
        endIconView.contentDescription = null
        setEndIconVisible(false)
        endIconView.setOnClickListener(null)
        endIconView.isClickable = false
        endIconView.isFocusable = false
        clearTextWatcher?.let { editText.removeTextChangedListener(it) }
        clearTextWatcher = null

        when (behaviorToSet) {
            EndIconBehavior.END_ICON_CLEAR_TEXT -> {
                setUpClearTextIcon()
            }
            EndIconBehavior.END_ICON_PASSWORD_TOGGLE -> {
                // Delegates are not stored; they configure the end icon and edit text themselves.
                PasswordVisibilityDelegate(this, editText, endIconView)
            }
            EndIconBehavior.END_ICON_DROPDOWN_MENU -> {
                AutoCompleteDropdownDelegate(this, editText, endIconView)
            }
            else -> {
                // nothing to do
            }
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        // While in error, state changes are not pushed to the background, so the error stroke is
        // not swapped for a state-list colour.
        if (hasError) return
        getBackground()?.takeIf { it.isStateful }?.apply {
            state = drawableState
        }
    }

    /**
     * Every background read or write in this class, including those in init, reaches the inner
     * shaped box rather than the layout.
     */
    override fun getBackground(): Drawable? = backgroundView.background

    override fun setBackground(background: Drawable?) {
        backgroundView.background = background
    }

    /**
     * Highlight and show the keyboard which is linked to the edit text
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // Every focus request, whatever its direction, goes to the edit text through showKeyboard,
        // whose result becomes the focus result.
        return editText.showKeyboard()
    }

    /**
     * Update the fill color of the background
     */
    override fun setBackgroundColor(color: Int) {
        // Stored so that clearing an error later restores this colour; the fill changes at once,
        // even while an error is shown.
        backgroundColor = color
        val materialShapeDrawable = background as? MaterialShapeDrawable
        if (materialShapeDrawable != null) {
            materialShapeDrawable.fillColor = ColorStateList.valueOf(backgroundColor)
        }
        background = materialShapeDrawable
    }

    /**
     * Set the adapter providing the list of values displayed under the text view.
     * @see EndIconBehavior.END_ICON_DROPDOWN_MENU
     */
    fun <T> setDropDownAdapter(adapter: T) where T : ListAdapter, T : Filterable {
        // The adapter must also be Filterable, since the auto-complete view filters suggestions as
        // the user types.
        editText.setAdapter(adapter)
    }

    /**
     * Update the displayed text and select the expected position
     * @param position the index of the expected element
     */
    fun setDropDownSelection(position: Int) {
        // The position must be valid for the adapter; the shown text is the item's toString, and
        // the text setter skips it if already equal.
        editText.listSelection = position
        selectedIndex = position
        text =
            dropDownAdapter.getItem(position).toString()
    }

    override fun setEnabled(enabled: Boolean) {
        // Each child gets the flag so its own state lists show the disabled look.
        super.setEnabled(enabled)
        labelView.isEnabled = enabled
        startIconView.isEnabled = enabled
        editText.isEnabled = enabled
        endIconView.isEnabled = enabled
    }

    internal fun setEndIconVisible(visible: Boolean) {
        if (visible) {
            // When shown, the edit text's right padding reserves one minimum touch target so text
            // does not run under the icon; when hidden it drops to zero.
            val rightPadding = resources.getDimensionPixelSize(R.dimen.min_size_touch_target)
            editText.setPadding(
                editText.paddingLeft,
                editText.paddingTop,
                rightPadding,
                editText.paddingBottom
            )
        } else {
            editText.setPadding(
                editText.paddingLeft,
                editText.paddingTop,
                0,
                editText.paddingBottom
            )
        }
        endIconView.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Set the hint value of the text field
     */
    fun setHint(resId: Int) {
        hint = context.getString(resId)
    }

    /**
     * Sets an image drawable to be displayed before the text inside this view.
     */
    fun setStartIconDrawable(startIconDrawable: Drawable?) {
        startIconView.setImageDrawable(startIconDrawable)
        // A null drawable hides the start icon slot entirely.
        startIconView.visibility = if (startIconDrawable != null) VISIBLE else GONE
    }

    /**
     * @param listener
     *
     * Provide a listener for the end icon when [EndIconBehavior.END_ICON_CLEAR_TEXT] is
     * selected
     */
    fun setOnEndIconClickListener(listener: ((View) -> Unit)?) {
        // Only the clear-text click handler invokes this; other behaviours ignore it.
        endIconClickListener = listener
    }

    /**
     * Set the error Text
     */
    fun setErrorText(resId: Int) {
        errorText = context.getString(resId)
    }

    /**
     * Set the label text
     * @see [label]
     * [labelView]
     */
    fun setLabel(resId: Int) {
        label = context.getString(resId)
    }

    /**
     * Set the touch listener into the edit text
     */
    override fun setOnTouchListener(listener: OnTouchListener?) {
        // Touches are routed to the edit text, not to this layout.
        editText.setOnTouchListener(listener)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Replaces whatever click handler a behaviour put on the end icon, including the
        // clear-text one.
        endIconView.setOnClickListener(listener)
        editText.setOnClickListener(listener)
    }

    /**
     * Set [TextView.OnEditorActionListener] listener for the keyboard event
     * @param listener an instance of anonymous/static class linked to keyboard action event
     */
    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        editText.setOnEditorActionListener(listener)
    }

    /**
     * Each id matches the integer read from the endIconMode attribute.
     */
    enum class EndIconBehavior(internal val id: Int) {
        END_ICON_NONE(id = 0),
        END_ICON_CLEAR_TEXT(id = 1),
        END_ICON_DROPDOWN_MENU(id = 2),
        END_ICON_PASSWORD_TOGGLE(id = 3);
    }
}
