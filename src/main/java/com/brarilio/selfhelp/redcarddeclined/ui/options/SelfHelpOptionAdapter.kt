/*
 * Shows a mixed list of Input and RedCardOption items in a RecyclerView, using a text-field row
 * for each Input and a radio row for everything else. getItemViewType classifies each position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the item and the
 * shared OptionListener to that holder's bind. User actions leave only through the listener. The
 * adapter never changes items itself, so a row's checked state comes from RedCardOption.isSelected
 * when it is bound.
 */
package com.brarilio.selfhelp.redcarddeclined.ui.options

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.selfhelp.R
import com.brarilio.selfhelp.redcarddeclined.domain.Input
import com.brarilio.selfhelp.redcarddeclined.domain.RedCardOption

internal class SelfHelpOptionAdapter(
    private val items: List<Any>,
    private val listener: OptionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type for every item that is not an Input, including objects of other classes.
     */
    private var radioViewType = 0

    private val inputViewType = 1

    private fun inflateItemView(viewGroup: ViewGroup, itemLayoutId: Int): View {
        val inflater = LayoutInflater.from(viewGroup.context)
        // Passing the parent with attachToRoot false lets layout params resolve while RecyclerView
        // attaches the view itself.
        return inflater.inflate(itemLayoutId, viewGroup, false)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is Input) inputViewType else radioViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An item that is neither Input nor RedCardOption gets a radio row but no bind call.
        when (val item = items[position]) {
            is Input -> {
                if (holder is InputViewHolder) {
                    holder.bind(item, listener)
                }
            }
            is RedCardOption -> {
                if (holder is RadioOptionViewHolder) {
                    holder.bind(item, listener)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == inputViewType) {
            InputViewHolder(inflateItemView(parent, R.layout.item_selfhelp_input))
        } else {
            RadioOptionViewHolder(inflateItemView(parent, R.layout.item_selfhelp_radio))
        }
    }

    inner class InputViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val prompt: TextView = itemView.findViewById(R.id.prompt)
        private val value: EditText = itemView.findViewById(R.id.value)
        private var watcher: TextWatcher? = null
        /**
         * BOOLEAN and STRING both get a plain text keyboard, and DECIMAL adds the decimal flag so
         * a value like 3.5 can be typed.
         */
        private val inputTypes = mapOf(
            Input.Type.NUMBER to InputType.TYPE_CLASS_NUMBER,
            Input.Type.DECIMAL to (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL),
            Input.Type.BOOLEAN to InputType.TYPE_CLASS_TEXT,
            Input.Type.STRING to InputType.TYPE_CLASS_TEXT,
        )

        fun bind(input: Input, listener: OptionListener) {

            prompt.text = input.prompt
            value.hint = input.hint
            // Types absent from the map fall back to plain text.
            value.inputType = inputTypes[input.type] ?: InputType.TYPE_CLASS_TEXT
            // A recycled holder still carries the watcher from its last bind, which would report
            // this row's text as edits to the previous Input. Removing it before setText also
            // keeps the initial fill from firing onInputChanged.
            watcher?.let { value.removeTextChangedListener(it) }
            value.setText(input.textInput)
            value.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no-op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // no-op
                }

                override fun afterTextChanged(s: Editable?) {
                    // Sends the whole current text, not the changed part; typing 1 then 2 sends
                    // "1", then "12".
                    listener.onInputChanged(input, s.toString())
                }
            }.also { watcher = it })
        }
    }

    inner class RadioOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var primaryText: TextView = itemView.findViewById(R.id.option_primary)
        private var secondaryText: TextView = itemView.findViewById(R.id.option_secondary)
        private var radioButton: RadioButton = itemView.findViewById(R.id.option_radio)
        private var optionContainer: ConstraintLayout = itemView.findViewById(R.id.self_help_option)

        /**
         * A null option clears both texts, hides the secondary line, unchecks the radio, and makes
         * a click report null.
         */
        fun bind(option: RedCardOption?, listener: OptionListener) {
            // Bind text views
            primaryText.text = option?.primary
            secondaryText.text = option?.secondary

            // Hide secondary text view if secondary text doesn't exist
            if (option?.secondary.isNullOrEmpty()) {
                secondaryText.visibility = View.GONE
            } else {
                secondaryText.visibility = View.VISIBLE
            }

            // Check/Uncheck radio button
            radioButton.isChecked = option?.isSelected ?: false

            // On click listener
            optionContainer.setOnClickListener(RadioOptionClickListener(listener, option))
        }

        /**
         * Click listener class
         */
        private inner class RadioOptionClickListener(private val listener: OptionListener, private val option: RedCardOption?) :
            View.OnClickListener {

            override fun onClick(view: View?) {
                listener.onOptionSelected(option)
            }
        }
    }
}
