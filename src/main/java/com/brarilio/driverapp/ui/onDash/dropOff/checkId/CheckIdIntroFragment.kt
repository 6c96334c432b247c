/*
 * Shows the check ID intro screen and relays its taps to a CheckIdViewModel shared with the host
 * activity. After the observers are attached, onViewCreated calls showIntro. The view model
 * answers through introText, which fills the explanation, and through deliveryNumber events, which
 * open an AlcoholScanDialogFragment as a child dialog. The activity title is set in onResume
 * rather than once, so it is restored each time the screen returns to the foreground.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import javax.inject.Inject

class CheckIdIntroFragment : BaseDialogFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CheckIdViewModel>

    private lateinit var viewModel: CheckIdViewModel
    private lateinit var scanIdExplanation: TextView

    companion object Factory {
        private const val ALCOHOL_DROP_OFF_WARNING_DIALOG_TAG = "AlcoholDropOffWarningDialog"

        fun newInstance(): CheckIdIntroFragment {
            return CheckIdIntroFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DoorDashApp.getInstance().appComponent.inject(this)
        // Fetched from the activity's store after injection, so this fragment shares state with
        // other activity-scoped users of CheckIdViewModel.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[CheckIdViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_check_id_intro, container, false)
    }

    override fun onResume() {
        super.onResume()
        setActivityTitle(getString(R.string.title_activity_check_id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        bindViews(view)
        viewModel.showIntro()
    }

    private fun observeViewModel() {
        viewModel.deliveryNumber.observe(viewLifecycleOwner, Observer {
            // The dialog opens only when getContentIfNotHandled() yields a value, and that value
            // is handed to AlcoholScanDialogFragment.newInstance.
            it.getContentIfNotHandled()?.run {
                val fragment = AlcoholScanDialogFragment.newInstance(this)
                // Using the child manager ties the dialog to this fragment instead of the
                // activity.
                fragment.show(childFragmentManager, ALCOHOL_DROP_OFF_WARNING_DIALOG_TAG)
            }
        })

        viewModel.introText.observe(viewLifecycleOwner, Observer { text ->
            scanIdExplanation.text = text
        })
    }

    private fun bindViews(view: View) {
        val manualEntryTextView = view.findViewById<TextView>(R.id.scan_id_manual_entry_text)
        val scanIdButton = view.findViewById<Button>(R.id.scan_id_button)

        manualEntryTextView.setOnClickListener { viewModel.onIdCheckComplete() }
        scanIdButton.setOnClickListener { viewModel.onAbandonConfirmed() }
        scanIdExplanation = view.findViewById(R.id.scan_id_explanation)
    }
}
