/*
 * Hosts the confirm-or-cancel bottom sheet for flagging a quote's comment, wiring its buttons to
 * FlagAndRemoveViewModel and reporting to the parent fragment's CustomerQuotesViewModel.
 * showDialog passes the quote as a parcelable argument. onAttach injects the factories and obtains
 * both view models, and setupDialog then binds views, listeners and the result observer. A
 * successful flag is forwarded through onQuoteRemoved, and every dismissal tells the parent its
 * list changed.
 */
package com.brarilio.driverapp.ui.ratings

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.core.models.network.response.Quote
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brarilio.android.logging.Logger
import javax.inject.Inject

class QuoteActionDialog : BottomSheetDialogFragment() {

    companion object FlagAndRemoveDialogCompanion {

        private const val TAG_FRAGMENT = "QuoteFlagAndRemoveFragment"
        private const val ARGS_QUOTE = "ArgumentKeyForQuoteToBeRemoved"

        /**
         * Clears an existing sheet under the same tag first, so only one is shown.
         */
        fun showDialog(quote: Quote, fragmentManager: FragmentManager) {
            FragmentUtils.removeFragmentByTag(fragmentManager, TAG_FRAGMENT)
            val dialogFragment = QuoteActionDialog()
            val args = Bundle()
            // bindClickListeners reads the quote back under this same key.
            args.putParcelable(ARGS_QUOTE, quote)
            dialogFragment.arguments = args
            dialogFragment.show(fragmentManager, TAG_FRAGMENT)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FlagAndRemoveViewModel>

    @Inject
    lateinit var parentViewModelFactory: ViewModelFactory<CustomerQuotesViewModel>

    private lateinit var viewModel: FlagAndRemoveViewModel
    private lateinit var parentViewModel: CustomerQuotesViewModel
    private lateinit var confirmButton: Button
    private lateinit var cancelButton: AppCompatTextView

    init {
        isCancelable = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must come before the ViewModelProviders calls below, which use the injected
        // factories.
        DoorDashApp.getInstance().appComponent.inject(this)
        val parentFragment = parentFragment

        if (parentFragment != null) {
            // Scoped to the parent fragment, so this is the same instance the quotes screen uses,
            // and calls on it reach that screen.
            parentViewModel = ViewModelProviders.of(parentFragment, parentViewModelFactory).get(CustomerQuotesViewModel::class.java)
            // Scoped to this dialog, so its in-flight request lives as long as the dialog's view
            // model store.
            viewModel = ViewModelProviders.of(this, viewModelFactory).get(FlagAndRemoveViewModel::class.java)
        } else {
            // Without a parent, neither view model is assigned, and the dialog dismisses itself.
            Logger.logError(IllegalStateException("ParentFragment is null. QuoteFlagAndRemoveFragment could not be created."))
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, including the cancel button, swipe, outside tap or back,
        // because the sheet is cancelable.
        parentViewModel.notifyQuoteListChanged()

        super.onDismiss(dialog)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        dialog.setContentView(R.layout.bottom_sheet_flag_and_remove_dialog)
        bindViews(dialog)
        bindClickListeners()
        // Order matters, because the listeners use the buttons assigned by bindViews.
        observeQuote()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindViews(bottomSheetView: Dialog) {
        confirmButton = bottomSheetView.findViewById(R.id.confirm)
        cancelButton = bottomSheetView.findViewById(R.id.cancel)
    }

    private fun bindClickListeners() {
        // The quote is read once here, and if it is missing, confirm only records telemetry.
        val quote: Quote? = arguments?.getParcelable(ARGS_QUOTE)
        // Confirm does not dismiss the sheet, which stays open until it is cancelled or dismissed
        // elsewhere.
        confirmButton.setOnClickListener { viewModel.submitFlagAndRemove(quote) }

        cancelButton.setOnClickListener {
            viewModel.trackCancel()
            // dismiss leads to onDismiss, so the parent is told the list changed even on cancel.
            dismiss()
        }
    }

    // Hands a successfully flagged quote to the parent screen exactly once.
    private fun observeQuote() {
        // The dialog itself is the lifecycle owner, so updates stop reaching it once it is
        // destroyed.
        viewModel.quoteResult.observe(this, Observer {
            it.contentIfNotHandled?.let { parentViewModel.onQuoteRemoved(it) }
        })
    }
}
