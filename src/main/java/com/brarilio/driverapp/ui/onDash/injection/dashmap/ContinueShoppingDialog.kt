/*
 * Shows a bottom sheet whose single button asks the parent fragment's PickItemListViewModel for a
 * refresh, and closes itself when that view model's refresh signal fires. show() replaces any
 * sheet already under its tag. onCreate injects the factory and fetches the view model shared with
 * the parent fragment. onViewCreated binds the button, wires its click and starts observing. The
 * click and the dismissal are linked only through the view model, so the sheet stays open until
 * getRefreshSignal() emits an event.
 */
package com.brarilio.driverapp.ui.onDash.injection.dashmap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.confirmitems.PickItemListViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

internal class ContinueShoppingDialog : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PickItemListViewModel>
    private lateinit var viewModel: PickItemListViewModel
    /**
     * Only returns the lateinit field, so reading it before onCreate has assigned viewModel
     * throws.
     */
    private val requireViewModel: PickItemListViewModel
        get() = viewModel

    private lateinit var continueShoppingButton: Button

    companion object {
        /**
         * Removing the old fragment under the same tag first means repeated calls leave one sheet
         * on screen, not a stack of them.
         */
        fun show(fragmentManager: FragmentManager) {
            FragmentUtils.removeFragmentIfExists(
                fragmentManager,
                "PickItemContinueShoppingFragment"
            )

            ContinueShoppingDialog().show(fragmentManager, "PickItemContinueShoppingFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because DialogFragment applies the style when it builds the dialog,
        // which happens after this.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Injection must come before the next statement, which reads viewModelFactory.
        DoorDashApp.getInstance().appComponent.injectContinueShoppingDialog(this)
        // Scoping the provider to the parent fragment returns the parent's own view model
        // instance. requireParentFragment() throws if this dialog was not shown through a child
        // fragment manager.
        viewModel =
            ViewModelProviders.of(requireParentFragment(), viewModelFactory).get(PickItemListViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = View.inflate(context, R.layout.fragment_continue_shopping_alert, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
        setupContinueButton()
        observeViewModel()
    }

    private fun setupContinueButton() {
        continueShoppingButton.setOnClickListener {
            requireViewModel.requestRefresh()
        }
    }

    private fun observeViewModel() {
        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed.
        // Events for which consumeHandledState() returns true are ignored, and any other event
        // removes this sheet by its tag. When fragmentManager is null, nothing is removed.
        requireViewModel.getRefreshSignal().observe(viewLifecycleOwner, Observer { event ->
            if (event.consumeHandledState()) return@Observer

            fragmentManager?.let {
                FragmentUtils.removeFragmentIfExists(it, "PickItemContinueShoppingFragment")
            }
        })
    }

    private fun bindViews(view: View) {
        continueShoppingButton = view.findViewById(R.id.continue_shopping_button)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
