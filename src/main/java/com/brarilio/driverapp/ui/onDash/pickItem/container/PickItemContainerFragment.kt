/*
 * Hosts the pick-and-deliver flow. It owns the `ShopDeliverViewModel` and swaps child screens into
 * `pick_item_container` based on which event the view model emits. `onViewCreated` attaches the
 * observers and then loads the delivery. Each LiveData maps to one child fragment, which is
 * committed with its tag as both the fragment tag and the back-stack name. `onBackPressed` uses
 * that name to send item-level screens back to the item list. The permission helpers use the same
 * tag to find the barcode scanner. Child screens such as checkout fetch the same view model scoped
 * to this fragment.
 */
package com.brarilio.driverapp.ui.onDash.pickItem.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.barcode.ShopBarCodeFragment
import com.brarilio.driverapp.ui.onDash.barcode2.ScanBarcodeFragment
import com.brarilio.driverapp.ui.onDash.cancel.WaitingForCancelFragment
import com.brarilio.driverapp.ui.onDash.confirmitems.PickItemListFragment
import com.brarilio.driverapp.ui.onDash.pickItem.checkout.PickItemCheckoutFragment
import com.brarilio.driverapp.ui.onDash.pickItemDetails.PickItemDetailsFragment
import com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesFragment
import com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.ShopInstructionsFragment
import com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.AllItemsOutOfStockFragment
import com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.PickItemSubsContactCxFragment
import com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.injection.PickItemSubsFragment
import javax.inject.Inject

class PickItemContainerFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ShopDeliverViewModel>

    private lateinit var viewModel: ShopDeliverViewModel

    /**
     * Set in `onViewCreated` and read by `onBackPressed`. Reading it before the view is created
     * throws, because it is `lateinit`.
     */
    private lateinit var deliveryId: String
    companion object {
        fun newInstance(deliveryId: String): PickItemContainerFragment {
            return PickItemContainerFragment().apply {
                arguments = Bundle().apply {
                    putString("args-delivery-id", deliveryId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the view model lookup below, because the factory is `lateinit`.
        DoorDashApp.getInstance().appComponent.injectPickItemContainerFragment(this)

        // Scoped to this fragment so that child fragments calling `requireParentFragment` get the
        // same instance.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ShopDeliverViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_pick_item_container, container, false)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Observers are attached before `loadDelivery`, so the events it emits lead to child
        // transactions.
        observeViewModel()

        deliveryId = arguments?.getString("args-delivery-id") ?: ""

        viewModel.loadDelivery(deliveryId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * `replace` swaps out whatever child is in the container, and `addToBackStack` records the
     * change under `tag`, so popping restores the previous child. A null tag creates an entry with
     * no name.
     */
    private fun replaceChildFragment(fragment: Fragment, tag: String?) {
        childFragmentManager.beginTransaction()
            .replace(R.id.pick_item_container, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    private fun observeViewModel() {
        viewModel.instructions.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                val fragment = ShopInstructionsFragment.newInstance(it)
                // Committed without a tag, so `currentBackStackName` returns null while
                // instructions are on top, and back is not intercepted.
                replaceChildFragment(fragment, null)
            }
        })

        viewModel.itemList.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                val fragment = PickItemListFragment.newInstance(it)
                // `onBackPressed` returns to this screen through `postItemList`.
                replaceChildFragment(fragment, "PickItemListFragment")
            }
        })

        viewModel.item.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                // Item-level screen: back from here is redirected to the item list.
                val fragment = PickItemDetailsFragment.newInstance(it.deliveryId, it.itemId, it.referenceId)
                replaceChildFragment(fragment, "PickItemDetailsFragment")
            }
        })

        viewModel.checkout.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                val fragment = PickItemCheckoutFragment.newInstance(it)
                replaceChildFragment(fragment, "PickItemCheckoutFragment")
            }
        })

        viewModel.barcode.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                val fragment = ShopBarCodeFragment.newInstance(it)
                // The tag is spelled "ShopBarcodeFragment" and does not appear in the
                // `onBackPressed` list, so back is not intercepted here.
                replaceChildFragment(fragment, "ShopBarcodeFragment")
            }
        })

        viewModel.allItemsOos.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                val fragment = AllItemsOutOfStockFragment.newInstance(it)
                // Item-level screen: back from here is redirected to the item list.
                replaceChildFragment(fragment, "AllItemsOutOfStockFragment")
            }
        })

        viewModel.waitForCancel.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                val fragment = WaitingForCancelFragment.newInstance(it)
                replaceChildFragment(fragment, "WaitingForCancelFragment")
            }
        })

        viewModel.cxSub.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                // Item-level screen: back from here is redirected to the item list.
                val fragment = PickItemSubsContactCxFragment.newInstance(it.deliveryId, it.itemId)
                replaceChildFragment(fragment, "PickItemSubsContactCxFragment")
            }
        })

        viewModel.delivery.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                val fragment = PickItemSubsFragment.newInstance(it.deliveryId, it.itemId)
                // The tag differs from the class name, and `onBackPressed` matches this tag string
                // rather than the class name.
                replaceChildFragment(fragment, "PickItemCxApprovedSubsFragment")
            }
        })

        viewModel.deliveryState.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                val fragment = ScanBarcodeFragment.newInstance(it.deliveryId, it.itemId)
                // Both permission helpers look up the fragment by this exact tag, and
                // `onBackPressed` matches it too.
                replaceChildFragment(fragment, "ScanBarcodeFragment")
            }
        })

        viewModel.rewards.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                val fragment = RewardsAndTaxesFragment.newInstance(it)
                // Not in the `onBackPressed` list, so back is handled by the caller.
                replaceChildFragment(fragment, "RewardsAndTaxesCheckoutFragment")
            }
        })
    }

    /**
     * Returns the name of the top back-stack entry. For example, with 3 entries the index is 2.
     * With an empty stack it returns null.
     */
    private fun currentBackStackName(): String? {
        if (childFragmentManager.backStackEntryCount == 0) {
            return null
        }
        val index =  childFragmentManager.backStackEntryCount - 1
        val backEntry = childFragmentManager.getBackStackEntryAt(index)
        return backEntry.name
    }

    /**
     * Returns false unless a `ScanBarcodeFragment` is registered under the "ScanBarcodeFragment"
     * tag. Otherwise, it returns whatever that fragment reports.
     */
    fun checkScanPermission(permission: String): Boolean {
        val fragment = childFragmentManager.findFragmentByTag("ScanBarcodeFragment")
        if (fragment is ScanBarcodeFragment) {
            return fragment.isPermissionEnabled(permission)
        }

        return false
    }

    // From an item-level screen, back returns to the item list instead of popping the stack
    fun onBackPressed(): Boolean {
        currentBackStackName()?.let {
            when (it) {
                "PickItemDetailsFragment", "AllItemsOutOfStockFragment", "PickItemSubsContactCxFragment", "PickItemCxApprovedSubsFragment", "ScanBarcodeFragment" -> {
                    viewModel.postItemList(deliveryId)
                    return true
                }
            }

            return false
        }

        return false
    }

    /**
     * Uses the same tag lookup as `checkScanPermission`, but delegates to `isCameraPermission`,
     * and also returns false when no scanner is registered.
     */
    fun requestScanPermission(permission: String):Boolean {
        val fragment = childFragmentManager.findFragmentByTag("ScanBarcodeFragment")
        if (fragment is ScanBarcodeFragment) {
            return fragment.isCameraPermission(permission)
        }

        return false
    }
}
