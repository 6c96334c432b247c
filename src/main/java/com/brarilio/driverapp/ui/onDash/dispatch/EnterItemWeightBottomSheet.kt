/*
 * Lists the items of one delivery that still need a weight, inside a modal bottom sheet built on
 * an Epoxy RecyclerView. The sheet's own EnterItemWeightViewModel loads the items for the delivery
 * id taken from the arguments and publishes rows that the controller renders. The button only asks
 * the parent fragment's PickItemListViewModel to reload, and the sheet closes when that parent's
 * dismiss signal fires. onAttach injects both factories, creates both view models and starts the
 * load; setupBottomSheet later sets the content view, the list and the observers.
 */
package com.brarilio.driverapp.ui.onDash.dispatch

import android.content.Context
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.brarilio.android.dls.bottomsheet.BottomSheetFragment
import com.brarilio.android.dls.bottomsheet.BottomSheetModal
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.confirmitems.PickItemListViewModel
import com.brarilio.driverapp.ui.onDash.shopdeliver.common.adapter.PickItemListController
import javax.inject.Inject

class EnterItemWeightBottomSheet : BottomSheetFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<EnterItemWeightViewModel>
    /**
     * Scoped to this sheet, so it is cleared together with it and does not share state with the
     * parent.
     */
    private lateinit var viewModel: EnterItemWeightViewModel

    @Inject
    lateinit var parentViewModelFactory: ViewModelFactory<PickItemListViewModel>
    /**
     * Fetched from the parent fragment's store and shared with it; the reload request and the
     * dismiss signal go through it.
     */
    private lateinit var parentViewModel: PickItemListViewModel

    /**
     * Nullable because the lookup in the content view can fail; every use goes through ?. so a
     * missing view only leaves the list unrendered.
     */
    private var recyclerView: EpoxyRecyclerView? = null
    /**
     * Created with the fragment, not the view, and fed through setData whenever the items LiveData
     * emits.
     */
    private val itemListController = PickItemListController(null)

    override fun setupBottomSheet(modalBottomSheet: BottomSheetModal) {
        modalBottomSheet.setTitle(R.string.weight_missing_weigh_items_title)
        // The content view must be set before setupRecyclerView, which searches it for the list.
        modalBottomSheet.setContentView(R.layout.fragment_item_weights_required)
        // The button only asks the parent to reload. The sheet closes when the dismiss signal
        // fires.
        modalBottomSheet.setTextFromResources(R.string.weight_missing_weigh_items_button) { _, bottomSheetModal ->
            parentViewModel.requestReload()
        }

        setupRecyclerView(modalBottomSheet)
        observeViewModels()
    }

    private fun observeViewModels() {
        // dismissAllowingStateLoss closes the sheet even after state was saved, where a plain
        // dismiss would throw.
        parentViewModel.getDismissSignal().observe(this, Observer {
            if (it.consumeHandledState()) return@Observer
            dismissAllowingStateLoss()
        })

        // Each emission replaces the controller's data; since LiveData replays its last value,
        // rows loaded before this observer was added are still shown.
        viewModel.items.observe(this, Observer { list ->
            itemListController.setData(list)
        })
    }

    private fun setupRecyclerView(modalBottomSheet: BottomSheetModal) {
        recyclerView = modalBottomSheet.contentView?.findViewById(R.id.epoxy_recycler_view)
        recyclerView?.setController(itemListController)
        // No item animator, so data updates are drawn without change animations.
        recyclerView?.itemAnimator = null
        recyclerView?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DoorDashApp.getInstance().appComponent.injectEnterItemWeightBottomSheet(this)

        // Keyed to this fragment, so the same instance survives configuration changes until the
        // sheet is removed.
        viewModel = ViewModelProvider(this, viewModelFactory).get(EnterItemWeightViewModel::class.java)

        requireParentFragment().also {
            parentViewModel = ViewModelProvider(it, parentViewModelFactory).get(PickItemListViewModel::class.java)
        }

        // A missing arguments bundle or key falls back to the literal "0".
        val deliveryId = this.arguments?.getString(DELIVERY_ID_KEY) ?: "0"
        // The load starts here, before setupBottomSheet observes items; each new attach starts
        // another load.
        viewModel.loadItemsRequiringWeight(deliveryId)
    }

    companion object {
        fun show(fragmentManager: FragmentManager, deliveryId: String): EnterItemWeightBottomSheet {
            // Removes any earlier sheet with this tag so only one is shown.
            FragmentUtils.removeFragmentByTag(fragmentManager, ENTER_ITEM_WEIGHT_DIALOG_TAG)

            val bundle = Bundle()
            bundle.putString(DELIVERY_ID_KEY, deliveryId)

            val bottomSheet = EnterItemWeightBottomSheet().apply {
                arguments = bundle
            }

            // show commits asynchronously, so the sheet may not be added yet when it is returned.
            bottomSheet.show(fragmentManager, ENTER_ITEM_WEIGHT_DIALOG_TAG)

            return bottomSheet
        }

        @VisibleForTesting
        const val ENTER_ITEM_WEIGHT_DIALOG_TAG = "EnterItemWeightFragment"

        /**
         * The key under which show stores the delivery id and onAttach reads it back.
         */
        private const val DELIVERY_ID_KEY = "delivery_id"
    }
}
