/*
 * A RecyclerView adapter that shows a question's choices, either as a plain checkbox row or as a
 * checkbox row whose text field appears while it is checked. setItems replaces the list.
 * getItemViewType maps each sealed variant to a FormFieldType key, and onCreateViewHolder inflates
 * the layout for that key. onBindViewHolder then sends each item to its bind method. Checked state
 * lives in one shared set rather than in the views, and both callbacks report each toggle or
 * trimmed text change to the caller.
 */
package com.brarilio.driverapp.ui.common.survey.item

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.theme.setMultiLineTextAndDoneAction
import com.brarilio.driverapp.core.models.domain.SurveyQuestionChoiceData
import com.brarilio.driverapp.core.models.enums.FormFieldType
import com.brarilio.driverapp.ui.common.survey.item.SurveyItem.CheckBoxItem
import com.brarilio.driverapp.ui.common.survey.item.SurveyItem.InputTextItem
import com.google.android.material.textfield.TextInputLayout

/**
 * The [SurveyAdapter] is a RecyclerView adapter that is used to provide different item choices per question
 */
class SurveyAdapter(
    private val onCheckBoxSelectionChangeListener: (isChecked: Boolean, surveyItem: SurveyQuestionChoiceData) -> Unit,
    private val onDxInputTextChangeListener: (text: String, surveyItem: SurveyQuestionChoiceData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The when needs no else because SurveyItem is sealed, and each key returned here must match a
     * branch in onCreateViewHolder or creation throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is CheckBoxItem -> FormFieldType.CHECKBOX.key
            is InputTextItem -> FormFieldType.TEXT.key
        }
    }

    private val items = mutableListOf<SurveyItem>()

    /**
     * Checked state is kept here because holders are recycled; setItems does not clear it, so
     * choices equal to ones already checked stay checked after a reload.
     */
    private val checkedChoices = mutableSetOf<SurveyQuestionChoiceData>()

    fun setItems(items: List<SurveyItem>) {
        this.items.clear()
        this.items.addAll(items)
        // Every row is rebound, so each one reads its checked state from checkedChoices again.
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The casts hold only because getItemViewType gave this position the key whose holder type
        // onCreateViewHolder created.
        when (item) {
            is CheckBoxItem -> bindCheckBoxItem(holder as CheckBoxViewHolder, item)
            is InputTextItem -> bindInputTextItem(holder as InputTextViewHolder, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            FormFieldType.CHECKBOX.key -> {
                val view = inflater.inflate(R.layout.list_survey_feedback_item, parent, false)
                CheckBoxViewHolder(view)
            }
            FormFieldType.TEXT.key -> {
                val view = inflater.inflate(R.layout.survey_something_else_item, parent, false)
                InputTextViewHolder(view)
            }
            else -> throw IllegalStateException("Unknown view type, type: $viewType")
        }
    }

    private fun bindCheckBoxItem(holder: CheckBoxViewHolder, item: CheckBoxItem) {
        holder.description.text = item.surveyItem.displayText
        // A recycled checkbox may still show an earlier row's state, so it is reset from the
        // shared set on every bind.
        holder.checkBox.isChecked = item.surveyItem in checkedChoices

        holder.checkboxRow.setOnClickListener {
            // The state is read before flipping, so clicking an unchecked row adds the choice and
            // reports true, and clicking a checked row removes it and reports false.
            val isChecked = holder.checkBox.isChecked
            holder.checkBox.isChecked = !isChecked
            if (!isChecked) checkedChoices.add(item.surveyItem) else checkedChoices.remove(item.surveyItem)
            onCheckBoxSelectionChangeListener.invoke(!isChecked, item.surveyItem)
        }
    }

    private fun bindInputTextItem(holder: InputTextViewHolder, item: InputTextItem) {
        holder.description.text = item.surveyItem.displayText
        val editText = holder.dxInputField.editText
        // A recycled holder still has the watcher for its previous choice, which would otherwise
        // send typed text to that choice too.
        holder.textWatcher?.let { editText?.removeTextChangedListener(it) }
        holder.textWatcher = createTextWatcher(item.surveyItem).also { editText?.addTextChangedListener(it) }
        val checked = item.surveyItem in checkedChoices
        holder.checkBox.isChecked = checked
        // The text field is shown only for a checked choice, and the click handler below keeps it
        // in step on each toggle.
        holder.dxInputField.visibility = if (checked) View.VISIBLE else View.GONE

        holder.checkboxRow.setOnClickListener {
            val isChecked = holder.checkBox.isChecked
            holder.checkBox.isChecked = !isChecked
            if (!isChecked) checkedChoices.add(item.surveyItem) else checkedChoices.remove(item.surveyItem)

            if (!isChecked) {
                holder.dxInputField.visibility = View.VISIBLE
            } else {
                holder.dxInputField.visibility = View.GONE
            }

            onCheckBoxSelectionChangeListener.invoke(!isChecked, item.surveyItem)
        }
    }

    private fun createTextWatcher(choice: SurveyQuestionChoiceData) = object : TextWatcher {
        // Characters up to and including space are trimmed from both ends, so "  late \n" is
        // reported as "late".
        override fun afterTextChanged(inputText: Editable) =
            onDxInputTextChangeListener.invoke(inputText.toString().trim { it <= ' ' }, choice)

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    private class CheckBoxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBox: CheckBox = itemView.findViewById(R.id.check_box)
        val checkboxRow: View = itemView.findViewById(R.id.checkbox_row)
        val description: TextView = itemView.findViewById(R.id.description)
    }

    private class InputTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBox: CheckBox = itemView.findViewById(R.id.wait_survey_something_else_check_box)
        val checkboxRow: View = itemView.findViewById(R.id.checkbox_row)
        val description: TextView = itemView.findViewById(R.id.description)
        val dxInputField: TextInputLayout = itemView.findViewById(R.id.dx_input_field)
        /**
         * The watcher is held here so the next bind can remove it before attaching a new one.
         */
        var textWatcher: TextWatcher? = null

        init {
            // This setup runs once per holder at creation, not on every bind.
            dxInputField.editText?.setMultiLineTextAndDoneAction()
        }
    }
}
