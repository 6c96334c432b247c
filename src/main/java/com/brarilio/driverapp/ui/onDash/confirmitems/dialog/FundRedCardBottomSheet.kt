/*
 * Shows a non-cancelable modal sheet with a title, a message, a resized header illustration and
 * one button that tells the parent fragment's PickItemListViewModel that progress has started. The
 * sheet does not close itself from the button; it closes when that shared view model's dismiss
 * signal fires. onAttach injects the factory and fetches the view model from the parent fragment's
 * store, so it must run before setupBottomSheet, which reads viewModel. show removes any earlier
 * sheet under the same tag and then adds the new one synchronously.
 */
package com.brarilio.driverapp.ui.onDash.confirmitems.dialog

import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.dls.bottomsheet.BottomSheetFragment
import com.brarilio.android.dls.bottomsheet.BottomSheetModal
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.confirmitems.PickItemListViewModel
import javax.inject.Inject

/**
 * [FundRedCardBottomSheet] is the [BottomSheetFragment] shown when a RedCard has to be funded.
 */
class FundRedCardBottomSheet : BottomSheetFragment() {

    /**
     * Filled by the injection call in onAttach, which has to happen before the view model lookup
     * that uses it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PickItemListViewModel>
    /**
     * Obtained with the parent fragment as store owner, so this sheet and the parent share one
     * PickItemListViewModel instance.
     */
    private lateinit var viewModel: PickItemListViewModel

    private fun observeDismissEvent() {
        viewModel.getDismissSignal().observe(this, Observer {
            // An event for which consumeHandledState() returns true is skipped, so a value
            // LiveData replays to a new observer cannot close the sheet a second time.
            if (it.consumeHandledState()) return@Observer
            dismiss()
        })
    }

    private fun adjustHeaderImage(modalBottomSheet: BottomSheetModal) {
        // The header lookup waits until the sheet is shown; if the view is not found, the whole
        // block is skipped and the default header stays.
        modalBottomSheet.setOnShowListener {
            modalBottomSheet.findViewById<ImageView>(R.id.prism_sheet_header_image)?.also { headerImage ->
                val layoutParams = headerImage.layoutParams
                // The top margin is only set for ConstraintLayout params; other param types still
                // get the new height and width below.
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.default_margin_3x)
                }

                layoutParams.height = resources.getDimensionPixelSize(R.dimen.fund_red_card_image_height)
                layoutParams.width = resources.getDimensionPixelSize(R.dimen.fund_red_card_image_width)
                // Assigning the params back makes the view take the changed size and margin.
                headerImage.layoutParams = layoutParams

                modalBottomSheet.setHeaderImageRes(R.drawable.ic_fund_red_card_illustration)

                headerImage.requestLayout()
            }
        }
    }

    override fun setupBottomSheet(modalBottomSheet: BottomSheetModal) {
        modalBottomSheet.apply {
            setTitle(R.string.fund_redcard_title)
            setMessageRes(R.string.fund_redcard_description)
            // The click lambda ignores both arguments and only reports progress; closing is left
            // to the dismiss signal.
            setTextFromResources(R.string.button_got_it) { _, _ ->
                viewModel.onProgressStarted()
            }
            // Back press and outside taps cannot close the sheet, so the dismiss signal observed
            // below is the path this class uses to close it.
            setCancelable(false)
        }

        adjustHeaderImage(modalBottomSheet)

        observeDismissEvent()

        // Called each time setupBottomSheet runs, after the observer is in place.
        viewModel.markShopShown()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DoorDashApp.getInstance().appComponent.injectFundRedCardBottomSheet(this)

        // requireParentFragment throws if the sheet was not added through a parent fragment's
        // child FragmentManager.
        requireParentFragment().also {
            viewModel = ViewModelProviders.of(it, viewModelFactory).get(PickItemListViewModel::class.java)
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager): FundRedCardBottomSheet {
            // Removing any sheet already under this tag keeps at most one of these sheets in the
            // manager.
            FragmentUtils.removeFragmentByTag(fragmentManager, FUND_RED_CARD_DIALOG_TAG)

            val bottomSheet = FundRedCardBottomSheet()
            // showNow commits synchronously, so the returned sheet is already added when show
            // returns.
            bottomSheet.showNow(fragmentManager, FUND_RED_CARD_DIALOG_TAG)

            return bottomSheet
        }

        const val FUND_RED_CARD_DIALOG_TAG = "FundRedCardDialogFragment"
    }
}
