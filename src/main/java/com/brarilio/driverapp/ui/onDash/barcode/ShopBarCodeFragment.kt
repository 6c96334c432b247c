/*
 * Shows the barcode image for one delivery with a proceed button, driven by ShopBarCodeViewModel,
 * and reports checkout to the ShopDeliverViewModel of its own parent fragment. newInstance puts
 * the delivery id into arguments, and onViewCreated hands it to the view model, which also starts
 * the barcode state update. Every onResume reloads the barcode, which arrives as a one-time event
 * and is drawn with Glide. Tapping proceed makes the view model emit showConfirm, which opens
 * ConfirmBarcodeScannedDialogFragment as a child; confirming there emits checkout, which this
 * fragment forwards to parentViewModel.postCheckout.
 */
package com.brarilio.driverapp.ui.onDash.barcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverViewModel
import javax.inject.Inject

class ShopBarCodeFragment : BaseDialogFragment() {

    companion object {
        const val ARG_DELIVERY_ID = "args-delivery-id"

        fun newInstance(deliveryId: String): ShopBarCodeFragment {
            return ShopBarCodeFragment().apply {
                val args = Bundle()
                args.putString(ARG_DELIVERY_ID, deliveryId)
                arguments = args
            }
        }
    }

    @Inject lateinit var parentViewModelFactory: ViewModelFactory<ShopDeliverViewModel>
    private lateinit var parentViewModel: ShopDeliverViewModel

    @Inject lateinit var viewModelFactory: ViewModelFactory<ShopBarCodeViewModel>
    private lateinit var viewModel: ShopBarCodeViewModel

    private lateinit var proceedToDeliveryButton: Button
    private lateinit var barCodeImage: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DoorDashApp.getInstance().appComponent
            .injectShopBarCodeFragment(this)

        // Looked up in the parent fragment's scope so postCheckout reaches the instance that the
        // surrounding screen observes.
        parentViewModel = ViewModelProviders.of(requireParentFragment(), parentViewModelFactory)
            .get(ShopDeliverViewModel::class.java)

        // Scoped to this fragment; the confirm sheet reaches the same instance by calling
        // requireParentFragment on itself.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(ShopBarCodeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = inflater.inflate(R.layout.fragment_shop_barcode, container, false)
        return layout
    }

    override fun onResume() {
        super.onResume()
        // onResume follows onViewCreated, so setDeliveryId has already filled the lateinit
        // deliveryId that loadBarcode reads; the image is refetched on every resume.
        viewModel.loadBarcode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupActionBar()
        bindViews(view)
        setupClickListeners()
        observeViewModel()

        // A missing argument is passed on as an empty string rather than failing here;
        // setDeliveryId also runs updateStateToBarcode each time the view is created.
        val deliveryId = arguments?.getString(ARG_DELIVERY_ID) ?: ""
        viewModel.setDeliveryId(deliveryId)
    }

    private fun bindViews(view: View) {
        proceedToDeliveryButton = view.findViewById(R.id.proceed_to_checkout)
        barCodeImage = view.findViewById(R.id.barcode_image)
    }

    private fun setupClickListeners() {
        proceedToDeliveryButton.setOnClickListener {
            viewModel.onProceedClick()
        }
    }

    private fun observeViewModel() {

        // Observers are bound to viewLifecycleOwner so they stop when the view is destroyed, and
        // each one acts only on a non-null result from getContentIfNotHandled.
        viewModel.barcodeUrl.observe(viewLifecycleOwner, object : Observer<OneTimeEvent<GlideUrl>> {
            override fun onChanged(barcodeUrl: OneTimeEvent<GlideUrl>) {
                barcodeUrl.getContentIfNotHandled()?.let { url ->
                    val context = context ?: return
                    Glide
                        .with(context)
                        .load(url)
                        .into(barCodeImage)
                }
            }
        })

        viewModel.checkout.observe(viewLifecycleOwner, object : Observer<OneTimeEvent<String>> {
            override fun onChanged(deliveryId: OneTimeEvent<String>) {
                deliveryId.getContentIfNotHandled()?.let { id ->
                    parentViewModel.postCheckout(id)
                }
            }
        })

        viewModel.showConfirm.observe(viewLifecycleOwner, object : Observer<OneTimeEvent<String>> {
            override fun onChanged(confirm: OneTimeEvent<String>) {
                // The payload carries no data; only the arrival of the event matters.
                confirm.getContentIfNotHandled() ?: return
                // childFragmentManager makes this fragment the sheet's parent, which is what its
                // requireParentFragment lookup relies on.
                ConfirmBarcodeScannedDialogFragment.show(childFragmentManager)
            }
        })
    }

    private fun setupActionBar() {
        val activity = activity
        if (activity is AppCompatActivity) {
            val actionBar = activity.supportActionBar
            actionBar?.apply {
                // Passing 0 restores the theme's default up indicator.
                setHomeAsUpIndicator(0)
                setTitle(R.string.pick_item_checkout_title)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
