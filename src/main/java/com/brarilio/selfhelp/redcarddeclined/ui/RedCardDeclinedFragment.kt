/*
 * Drives the red card declined screen from a view model. Injection supplies Retrofit, which feeds
 * the API client, the workflow, the mapper and the use case that the view model is built from. The
 * view observes three streams: resource state, error messages and a one-shot completion event. It
 * passes option picks and text edits back to the view model. On completion it sets the host
 * activity's result from the last loaded model and finishes the activity.
 */
package com.brarilio.selfhelp.redcarddeclined.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.selfhelp.R
import com.brarilio.selfhelp.WorkflowActivity
import com.brarilio.selfhelp.core.Resource
import com.brarilio.selfhelp.core.SelfHelp
import com.brarilio.selfhelp.redcarddeclined.domain.Input
import com.brarilio.selfhelp.redcarddeclined.domain.RedCardDeclinedModel
import com.brarilio.selfhelp.redcarddeclined.domain.RedCardDeclinedUseCase
import com.brarilio.selfhelp.redcarddeclined.domain.RedCardMapper
import com.brarilio.selfhelp.redcarddeclined.domain.RedCardOption
import com.brarilio.selfhelp.redcarddeclined.ui.options.OptionListener
import com.brarilio.selfhelp.redcarddeclined.ui.options.SelfHelpOptionAdapter
import com.brarilio.selfhelp.workflow.RedCardWorkflow
import com.brarilio.selfhelp.workflow.api.WorkflowApiClient
import retrofit2.Retrofit
import javax.inject.Inject

/**
 * One page of the red card declined workflow: the server's title, copy and options; submitting sends the chosen
 * option and its inputs and shows the next page, until the workflow ends.
 */
class RedCardDeclinedFragment : Fragment(), OptionListener {

    @Inject
    lateinit var retrofit: Retrofit

    private lateinit var viewModel: RedCardDeclinedViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_red_card_declined, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must run before the use case is built, because reading the lateinit retrofit before
        // injection throws.
        SelfHelp.component.inject(this)
        val useCase = RedCardDeclinedUseCase(RedCardMapper(), RedCardWorkflow(WorkflowApiClient(retrofit)))
        // ViewModelProvider calls this factory only when no view model exists yet for this
        // fragment. After a recreation, the retained view model keeps the use case it was first
        // built with.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = RedCardDeclinedViewModel(useCase) as T
        }).get(RedCardDeclinedViewModel::class.java)

        val title = view.findViewById<TextView>(R.id.red_card_declined_title)
        val description = view.findViewById<TextView>(R.id.red_card_declined_description)
        val options = view.findViewById<RecyclerView>(R.id.red_card_declined_options)
        val progress = view.findViewById<ProgressBar>(R.id.red_card_declined_progress)
        val submit = view.findViewById<Button>(R.id.red_card_declined_submit)
        options.layoutManager = LinearLayoutManager(requireContext())
        submit.setOnClickListener { viewModel.submit() }

        // Progress shows only while loading. A resource without data still updates the spinner but
        // leaves the previous page on screen.
        viewModel.resourceData.observe(viewLifecycleOwner) { resource ->
            progress.visibility = if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
            val model = resource.data ?: return@observe
            title.text = model.title
            // The description arrives as a list and is shown one entry per line.
            description.text = model.description.joinToString("\n")
            // A new adapter on each emission redraws the whole list, including the inputs of a
            // newly selected option.
            options.adapter = SelfHelpOptionAdapter(optionItems(model), this)
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        viewModel.completionEvent.observe(viewLifecycleOwner) { event ->
            if (event.take() == true) finishWorkflow(viewModel.resourceData.value?.data)
        }
        // Runs only on first creation, so a recreated fragment does not call setDeliveryId again
        // on the retained view model.
        if (savedInstanceState == null) {
            viewModel.setDeliveryId(SelfHelp.userId)
        }
    }

    /** Each option, followed by the inputs of the selected one. */
    private fun optionItems(model: RedCardDeclinedModel): List<Any> =
        model.options.flatMap { option -> if (option.isSelected) listOf(option) + option.inputs else listOf(option) }

    private fun finishWorkflow(model: RedCardDeclinedModel?) {
        val activity = requireActivity()
        // The order decides ties: a model flagged for both ends reports contact support. A null
        // model, for example when no page has loaded, gives RESULT_OK.
        when {
            model?.isContactSupportEnd == true -> activity.setResult(WorkflowActivity.RESULT_CONTACT_SUPPORT)
            // The maps result carries the first description line as the intent's action, or an
            // empty action when the description is empty.
            model?.isDxNotAtStoreEnd == true -> activity.setResult(
                WorkflowActivity.RESULT_OPEN_MAPS, Intent(model.description.firstOrNull().orEmpty())
            )
            else -> activity.setResult(Activity.RESULT_OK)
        }
        activity.finish()
    }

    override fun onOptionSelected(option: RedCardOption?) {
        // A null option from the adapter is ignored.
        option?.let(viewModel::selectOption)
    }

    override fun onInputChanged(input: Input, value: String) {
        viewModel.updateTextInput(input, value)
    }
}
