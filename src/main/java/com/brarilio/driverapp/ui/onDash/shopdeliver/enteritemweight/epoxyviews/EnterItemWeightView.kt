/*
 * An input view for an item's weight that is bound to an ItemWeightUiModel. The model supplies the
 * title, units, description, current weight and error text. bind writes the model into the views,
 * tracks later edits back into the model through a TextWatcher, and observes the model's validity
 * LiveData to switch the error display. The view can be rebound, so bind first undoes the previous
 * model's watcher and observer, using the two nullable fields that remember them.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.enteritemweight.epoxyviews

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.textinput.TextInputView
import com.brarilio.driverapp.ui.onDash.itemweight.ItemWeightUiModel

class EnterItemWeightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val title: TextView
    private val weightInput: TextInputView
    private val unitOfWeight: TextView
    private val itemWeightDescription: TextView
    /**
     * The watcher attached by the last bind; it is kept so the next bind can remove it.
     */
    private var weightWatcher: TextWatcher? = null
    /**
     * Removes the observer that the last bind added; it is null when nothing is being observed.
     */
    private var stopValidityObserving: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_enter_item_weight, this, true)

        title = findViewById(R.id.title)
        weightInput = findViewById(R.id.edit_text)
        unitOfWeight = findViewById(R.id.unit_of_weight)
        itemWeightDescription = findViewById(R.id.item_weight_description)
    }

    fun bind(uiModel: ItemWeightUiModel, lifecycleOwner: LifecycleOwner) {
        // This must run before the text is set below; otherwise the old watcher would copy the new
        // model's weight into the previous model.
        weightWatcher?.let(weightInput::removeTextWatcher)
        // Stops the previous model's validity from toggling this view's error state once the view
        // shows another model.
        stopValidityObserving?.invoke()
        stopValidityObserving = null
        title.text = uiModel.title
        unitOfWeight.text = uiModel.units
        // A null weight shows as an empty field.
        weightInput.text = uiModel.enteredWeight ?: ""
        itemWeightDescription.text = uiModel.description

        // The watcher is attached after setText, so the initial text is not written back into
        // uiModel. Every later edit stores the field's full text as enteredWeight; the previous
        // model's watcher is removed first.
        weightWatcher = WeightTextWatcher(uiModel).also(weightInput::addTextWatcher)

        // While an error is shown, it takes the place of the description line
        observeValidity(uiModel.validity, lifecycleOwner, Observer {
            // When getContentIfNotHandled yields null, the current error state is left as it is.
            it.getContentIfNotHandled()?.let { hasError ->
                if (hasError) {
                    this.itemWeightDescription.visibility = View.GONE

                    this.weightInput.errorText = uiModel.errorText
                    this.weightInput.setErrorEnabled(true)
                } else {
                    this.itemWeightDescription.visibility = View.VISIBLE

                    this.weightInput.errorText = null
                    this.weightInput.setErrorEnabled(false)
                }
            }
        })
    }

    /**
     * The removal lambda captures this same observer instance, because removeObserver only removes
     * the exact instance that was registered.
     */
    private fun <T> observeValidity(validity: LiveData<T>, owner: LifecycleOwner, observer: Observer<T>) {
        validity.observe(owner, observer)
        stopValidityObserving = { validity.removeObserver(observer) }
    }

    class WeightTextWatcher(private val uiModel: ItemWeightUiModel) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        /**
         * Runs on every change, so clearing the field stores an empty string in enteredWeight.
         */
        override fun onTextChanged(weight: CharSequence?, start: Int, before: Int, count: Int) {
            uiModel.enteredWeight = weight.toString()
        }
    }

}
