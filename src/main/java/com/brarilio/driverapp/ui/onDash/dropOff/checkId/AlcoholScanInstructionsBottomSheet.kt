package com.brarilio.driverapp.ui.onDash.dropOff.checkId

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.DashState
// TEMPKNOT import com.brarilio.driverapp.ui.selfHelp.SelfHelpActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

/**
 * Bottom sheet with the alcohol drop-off instructions. Its title, description and icon come from
 * AlcoholScanViewModel, which is fed the AlcoholScanDialogUiModel passed in the arguments.
 */
class AlcoholScanInstructionsBottomSheet : BottomSheetDialogFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<AlcoholScanViewModel>
    private lateinit var viewModel: AlcoholScanViewModel
    private lateinit var confirmAlcoholScanDialogButton: Button
    private lateinit var helpAlcoholScanDialogButton: Button
    private lateinit var alcoholInstructionsTitleTextView: TextView
    private lateinit var alcoholInstructionsDescriptionTextView: TextView
    private lateinit var alcoholScanInstructionsBottomSheetImage: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, or the bottom sheet theme is
        // not applied.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Injection must run before the next line, which reads the lateinit viewModelFactory.
        DoorDashApp.getInstance().appComponent.inject(this)
        // The view model is scoped to the activity, so it outlives this sheet and is shared with
        // anything else in the activity that asks for it.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(AlcoholScanViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_alcohol_scan_instructions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog exists by now. Expansion happens later, when the dialog is actually shown.
        configureDialog()
        // Views are bound before observing, because the observers write to them.
        bindViews(view)
        observeViewModel()

        // A missing argument gives null, and bindUiModel then falls back to defaults. Binding
        // after observing lets the posted values reach this view.
        viewModel.bindUiModel(arguments?.getParcelable(ARG_ALCOHOL_SCAN_DIALOG_UI_MODEL))
    }

    private fun observeViewModel() {
        // Observers use the view lifecycle, so they are dropped when the view is destroyed and
        // never touch old views.
        viewModel.helpEventLiveData.observe(viewLifecycleOwner, Observer {
            // An already handled event is ignored, so a redelivered value does not reopen help.
            if (it.wasConsumed()) return@Observer
            startSelfHelpActivity()
        })

        viewModel.confirmEventLiveData.observe(viewLifecycleOwner, Observer {
            // As with help, a consumed confirm event must not dismiss the sheet again.
            if (it.wasConsumed()) return@Observer
            dismiss()
        })

        viewModel.titleLiveData.observe(viewLifecycleOwner, Observer { titleText ->
            setTitleText(titleText)
        })

        viewModel.descriptionLiveData.observe(viewLifecycleOwner, Observer { descriptionText ->
            setDescriptionText(descriptionText)
        })

        viewModel.iconResLiveData.observe(viewLifecycleOwner, Observer { drawableRes ->
            alcoholScanInstructionsBottomSheetImage.setBackgroundResource(drawableRes)
        })
    }

    private fun setDescriptionText(text: String) {
        alcoholInstructionsDescriptionTextView.text = text
    }

    private fun setTitleText(text: String) {
        alcoholInstructionsTitleTextView.text = text
    }

    /**
     * The dialog is null when this fragment is not shown as a dialog. The sheet is then not
     * expanded.
     */
    private fun configureDialog() {
        dialog?.setOnShowListener(BottomSheetExpandListener)
    }

    private fun bindViews(view: View) {
        confirmAlcoholScanDialogButton = view.findViewById(R.id.confirmAlcoholScanInstructionsButton)
        helpAlcoholScanDialogButton = view.findViewById(R.id.helpAlcoholScanInstructionsButton)
        alcoholInstructionsTitleTextView = view.findViewById(R.id.alcoholScanInstructionsBottomSheetTitle)
        alcoholInstructionsDescriptionTextView = view.findViewById(R.id.alcoholScanInstructionsBottomSheetDescription)
        alcoholScanInstructionsBottomSheetImage = view.findViewById(R.id.alcoholScanInstructionsBottomSheetImage)

        confirmAlcoholScanDialogButton.setOnClickListener { viewModel.onConfirmClicked() }
        helpAlcoholScanDialogButton.setOnClickListener { viewModel.onHelpClicked() }
    }

    private fun startSelfHelpActivity() {
        // While detached there is no context, and the click does nothing.
        context?.let {
            val intent = Intent(it, android.app.Activity::class.java /*TEMPKNOT*/)
            // The key is a plain literal, so SelfHelpActivity must read the same string.
            intent.putExtra("EXTRA_DASH_STATE", DashState.DASH_STATE_DROPPING_OFF_AT_CUSTOMER)
            startActivity(intent)
        }
    }

    companion object Factory {
        private const val ALCOHOL_SCAN_DIALOG_TAG = "AlcoholScanDialogFragment"
        private const val ARG_ALCOHOL_SCAN_DIALOG_UI_MODEL = "ARG_ALCOHOL_SCAN_DIALOG_UI_MODEL"

        /**
         * Shows this dialog for the given [AlcoholScanDialogUiModel], unless one is already shown.
         */
        fun show(fragmentManager: FragmentManager, alcoholScanDialogUiModel: AlcoholScanDialogUiModel) {
            // only show if no dialog with this tag is currently added
            val alcoholScanDialogFragment = fragmentManager.findFragmentByTag(ALCOHOL_SCAN_DIALOG_TAG)
            // Only one instance is shown. A sheet already added under this tag is left as it is.
            if (alcoholScanDialogFragment == null) {
                val args = Bundle().apply {
                    // The model goes through the arguments Bundle so it is restored when the
                    // fragment is recreated.
                    putParcelable(ARG_ALCOHOL_SCAN_DIALOG_UI_MODEL, alcoholScanDialogUiModel)
                }

                val dialogFragment = AlcoholScanInstructionsBottomSheet().apply {
                    arguments = args
                }

                dialogFragment.show(fragmentManager, ALCOHOL_SCAN_DIALOG_TAG)
            }
        }
    }
}
