/*
 * Gets its view model in onAttach, scoped to this dialog, and passes it the task id from the
 * arguments. Once the view exists, the views are found by id and each view-model stream updates
 * them. The buttons only call the view model, and the dialog reacts to what comes back. A success
 * closes it, and a task error closes it with a toast. A delivery closes it and shows
 * UnassignFragment2 for that delivery's id in the hosting SelfHelpActivity. Resume and pause are
 * forwarded to the view model.
 */
package com.brarilio.driverapp.ui.selfHelp.unassign

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.selfHelp.SelfHelpActivity
import javax.inject.Inject

/**
 * Asks before an unassign: shows the completion rate the dasher would have and how long new
 * orders stop coming. Continue opens the unassign reasons; cancel closes the dialog.
 */
class SelfHelpFragment : DialogFragment() {

    @Inject
    lateinit var presenter: ViewModelFactory<UnassignDialogViewModel>

    private lateinit var viewModel: UnassignDialogViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DoorDashApp.getInstance().appComponent.injectSelfHelpFragment(this)
        viewModel = ViewModelProvider(this, presenter).get(UnassignDialogViewModel::class.java)
        // Set on every attach, so a recreated dialog passes the same id again. A null id from
        // newInstance is passed on as is.
        viewModel.setTaskId(requireArguments().getString(ARG_TASK_ID))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_unassign, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val newCompletionRate = view.findViewById<TextView>(R.id.new_completion_rate)
        val description = view.findViewById<TextView>(R.id.description)
        view.findViewById<Button>(R.id.cancel_button).setOnClickListener { viewModel.cancelAssignment() }
        view.findViewById<Button>(R.id.continue_button).setOnClickListener { viewModel.unassignDelivery() }

        viewModel.getRatingData().observe(viewLifecycleOwner, Observer { rating ->
            newCompletionRate.text = getString(R.string.self_help_unassign_rate_value, rating.toInt())
        })
        viewModel.getMinutesData().observe(viewLifecycleOwner, Observer { minutes ->
            description.text = resources.getQuantityString(R.plurals.self_help_unassign_pause_minutes, minutes, minutes)
        })
        viewModel.getUnassignSuccess().observe(viewLifecycleOwner, Observer { dismissAllowingStateLoss() })
        viewModel.getTaskErrorData().observe(viewLifecycleOwner, Observer {
            Toast.makeText(requireContext(), R.string.error_generic, Toast.LENGTH_SHORT).show()
            dismissAllowingStateLoss()
        })
        viewModel.getDeliveryData().observe(viewLifecycleOwner, Observer { delivery ->
            dismissAllowingStateLoss()
            (activity as? SelfHelpActivity)?.let {
                SelfHelpActivity.showScreen(UnassignFragment2.newInstance(delivery.id), it)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        viewModel.onPause()
        super.onPause()
    }

    companion object {
        private const val ARG_TASK_ID = "task_id"

        @JvmStatic
        fun newInstance(taskId: String?): SelfHelpFragment = SelfHelpFragment().apply {
            arguments = Bundle().apply { putString(ARG_TASK_ID, taskId) }
        }
    }
}
