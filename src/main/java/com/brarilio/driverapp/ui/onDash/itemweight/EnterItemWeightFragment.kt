/*
 * Shows a non-cancelable bottom sheet where the driver enters weights for one picked item, backed
 * by EnterItemWeightViewModel. show puts the delivery and item ids into the arguments, and
 * onAttach builds the view model and initializes it with them. setupBottomSheet wires the two
 * buttons to saveItemWeights and markWeightPending, then starts observing. Each uiModels emission
 * rebuilds the rows, and a saveResult event closes the sheet and tells the parent fragment.
 */
package com.brarilio.driverapp.ui.onDash.itemweight

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brarilio.android.dls.bottomsheet.BottomSheetModal
import com.brarilio.android.dls.bottomsheet.BottomSheetFragment
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.shopdeliver.enteritemweight.epoxyviews.EnterItemWeightView
import javax.inject.Inject

class EnterItemWeightFragment : BottomSheetFragment() {

    companion object {

        fun show(fragmentManager: FragmentManager, deliveryId: String, itemId: Long): EnterItemWeightFragment {
            // Any fragment already registered under TAG goes to the remove helper before the new
            // sheet is shown under that same tag.
            FragmentUtils.removeFragmentByTag(fragmentManager, TAG)

            val args = Bundle()
            args.putString(ARG_DELIVERY_ID, deliveryId)
            args.putLong(ARG_ITEM_ID, itemId)

            return EnterItemWeightFragment().apply {
                arguments = args
                show(fragmentManager, TAG)
            }
        }

        private const val TAG = "EnterItemWeightFragment"
        private const val ARG_DELIVERY_ID = "delivery_id"
        private const val ARG_ITEM_ID = "item_id"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<EnterItemWeightViewModel>

    private lateinit var viewModel: EnterItemWeightViewModel
    private var itemWeightContainer: LinearLayout? = null

    private fun renderItems(uiModels: List<ItemWeightUiModel>) {
        // If the container is not bound yet, or the layout has no item_weight_container, nothing
        // is drawn; otherwise each emission clears and recreates every row.
        val linearLayout = itemWeightContainer ?: return
        linearLayout.removeAllViews()
        uiModels.forEach {
            val itemView = EnterItemWeightView(requireContext())
            itemView.bind(it, this@EnterItemWeightFragment)
            linearLayout.addView(itemView)
        }
    }

    private fun bindItemWeightContainer(bottomSheet: BottomSheetModal) {
        // ADJUST_RESIZE lets the window shrink when the keyboard opens, so the weight fields can
        // stay in view.
        bottomSheet.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        itemWeightContainer = bottomSheet.contentView?.findViewById(R.id.item_weight_container)
    }

    override fun setupBottomSheet(modalBottomSheet: BottomSheetModal) {
        modalBottomSheet.setTitle(R.string.enter_item_weight_title)
        modalBottomSheet.setContentView(R.layout.fragment_enter_item_weight)
        modalBottomSheet.setTextFromResources(R.string.enter_item_weight_submit_button) { _, _ ->
            viewModel.saveItemWeights()
        }
        modalBottomSheet.setTextFromResources(R.string.enter_item_weight_later_button) { _, _ ->
            viewModel.markWeightPending()
        }
        modalBottomSheet.setCancelable(false)

        // The container is looked up before observing starts, because LiveData hands its current
        // rows to a new observer at once and renderItems needs the container by then.
        bindItemWeightContainer(modalBottomSheet)
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.saveResult.observe(this, Observer { event ->
            val uuid = event.getContentIfNotHandled() ?: return@Observer
            // The sheet is dismissed before the listener lookup, so it closes even when the parent
            // is not an ItemWeightListener; the value passed on is the delivery id that the view
            // model posted.
            dismissAllowingStateLoss()

            val listener = parentFragment as? ItemWeightListener ?: return@Observer
            listener.onWeightSubmitted(uuid)
        })

        viewModel.uiModels.observe(this, Observer { items ->
            renderItems(items)
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        DoorDashApp.getInstance().appComponent.injectEnterItemWeightFragment(this)
        // Injection runs first because the provider needs viewModelFactory, and viewModel is
        // lateinit, so it must be set before setupBottomSheet reads it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(EnterItemWeightViewModel::class.java)

        // Missing arguments fall back to item 0 and delivery "0".
        val itemId = arguments?.getLong(ARG_ITEM_ID) ?: 0L
        val deliveryId = arguments?.getString(ARG_DELIVERY_ID) ?: "0"
        viewModel.initialize(deliveryId, itemId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
