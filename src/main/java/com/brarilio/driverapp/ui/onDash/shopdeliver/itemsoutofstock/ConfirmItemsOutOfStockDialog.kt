/*
 * Shows a bottom sheet with the half-pay amount that is passed in as an argument. It shares the
 * AllItemsOutOfStockViewModel instance scoped to its parent fragment. Cancel calls
 * dismissAndReload, and the dialog closes when the resulting dismiss event reaches its observer.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class ConfirmItemsOutOfStockDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * Any dialog already under FRAGMENT_TAG is removed first, so a repeat call replaces it
         * instead of stacking another sheet.
         */
        fun show(
                fragmentManager: FragmentManager,
                halfPay: MonetaryFields
        ): ConfirmItemsOutOfStockDialog {
            FragmentUtils.removeFragmentByTag(fragmentManager, FRAGMENT_TAG)
            val bundle = Bundle().apply {
                putParcelable(ARG_HALF_PAY, halfPay)
            }
            val dialogFragment = ConfirmItemsOutOfStockDialog().apply {
                arguments = bundle
            }
            dialogFragment.show(fragmentManager, FRAGMENT_TAG)
            return dialogFragment
        }
    }

    @Inject
    lateinit var parentViewModelFactory: ViewModelFactory<AllItemsOutOfStockViewModel>

    private lateinit var parentViewModel: AllItemsOutOfStockViewModel

    private lateinit var cancelButton: Button
    private lateinit var halfPayTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Injection must run before parentViewModelFactory is read on the next line, or the
        // lateinit access throws.
        DoorDashApp.getInstance().appComponent.injectConfirmItemsOutOfStockDialog(this)
        // requireParentFragment throws if the dialog has no parent fragment, so show must be given
        // that fragment's child manager for the instance to be shared.
        parentViewModel = ViewModelProvider(requireParentFragment(), parentViewModelFactory)
                .get(AllItemsOutOfStockViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_shop_deliver_half_pay, container, false)

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setupCancelButton()
        observeDismissEvents()
    }

    private fun bindViews(view: View) {
        cancelButton = view.findViewById(R.id.cancel_button)
        halfPayTextView = view.findViewById(R.id.half_pay)
        // Without the argument, the text view keeps whatever the layout provides.
        val halfPay = arguments?.getParcelable<MonetaryFields>(ARG_HALF_PAY)
        halfPay?.let {
            halfPayTextView.text = it.getDisplayString()
        }
    }

    private fun setupCancelButton() {
        cancelButton.setOnClickListener { parentViewModel.dismissAndReload() }
    }

    private fun observeDismissEvents() {
        // Tied to viewLifecycleOwner so the observer stops with the view, and an event already
        // handled does not dismiss again.
        parentViewModel.dismissEvents.observe(viewLifecycleOwner, Observer {
            if (!it.consumeHandledState()) dismiss()
        })
    }
}

/**
 * Used by show both to remove an old dialog and to add the new one.
 */
private const val FRAGMENT_TAG = "ConfirmItemsOOSDialogFragment"
private const val ARG_HALF_PAY = "half_pay"
