/*
 * Shows a bottom sheet that tells the driver about curbside pickup at a named store. The sheet
 * can't be closed by the back key or by tapping outside it. The companion show() stores the store
 * name in the fragment arguments. onAttach injects the factory and gets the view model.
 * onViewCreated binds the views, starts observing, then passes the name to the view model, which
 * posts a formatted message that fills the description. The only way out is the "got it" button.
 */
package com.brarilio.driverapp.ui.onDash.goingtostore.curbsidepickup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class CurbsidePickupInstructionsDialog : BottomSheetDialogFragment() {

    /**
     * With isCancelable false, the back key and taps outside don't dismiss the sheet; only the
     * button in bindViews does.
     */
    init {
        isCancelable = false
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CurbsidePickupInstructionsViewModel>
    lateinit var viewModel: CurbsidePickupInstructionsViewModel

    private lateinit var descriptionView: TextView
    private lateinit var gotItButton: Button

    private fun bindViews(view: View) {
        descriptionView = view.findViewById(R.id.curbside_pickup_instructions_message)
        gotItButton = view.findViewById(R.id.curbside_pickup_instructions_gotit_button)
        gotItButton.setOnClickListener {
            // Allowing state loss lets a tap that lands after the host saved its state still close
            // the sheet instead of throwing.
            dismissAllowingStateLoss()
        }
    }

    fun observeViewModel() {
        // The text is set only when getContentIfNotHandled yields content. Each new view gets
        // fresh text because onViewCreated calls setStoreName again, which posts a new event.
        viewModel.message.observe(viewLifecycleOwner, { oneTimeMessage ->
            oneTimeMessage.getContentIfNotHandled()?.let {
                descriptionView.text = it
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must come first: viewModelFactory is lateinit, and the ViewModelProvider call
        // below would throw if it were still unset.
        DoorDashApp.getInstance().appComponent.injectCurbsidePickupInstructionsDialog(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(CurbsidePickupInstructionsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_curbside_pickup_instructions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
        observeViewModel()

        // A missing argument becomes an empty store name rather than failing.
        val storeName = arguments?.getString(ARG_STORE_NAME) ?: ""
        viewModel.setStoreName(storeName)
    }

    companion object {
        fun show(fragmentManager: FragmentManager, storeName: String) {
            // If a dialog with this tag is already attached, the call does nothing, so repeated
            // calls never stack two sheets.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            val dialog = CurbsidePickupInstructionsDialog()
            val args = Bundle()
            args.putString(ARG_STORE_NAME, storeName)
            dialog.arguments = args
            dialog.show(fragmentManager, TAG)
        }
    }
}

/**
 * The same tag is used to look up an existing sheet and to show a new one.
 */
private const val TAG = "CurbsidePickupInstructionsDialog"

private const val ARG_STORE_NAME = "arg_store_name"
