/*
 * Hosts a barcode scanner in a dialog fragment and turns ScanBarcodeViewModel events into screen
 * changes, sheets, dialogs and calls on a parent view model. When the view is created it sets the
 * action bar, binds views and subscribes to the view model's LiveData. It then calls start with
 * the delivery and item ids read from its arguments. Each barcode-state event places a new
 * BarcodeScannerFragment in the container, and that scanner's results come back through onWorkflow
 * to handleWorkflow. Added items and info messages go to ShopDeliverViewModel, which is taken from
 * the parent fragment, so this fragment must be shown as a child of another fragment.
 */
package com.brarilio.driverapp.ui.onDash.barcode2

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brarilio.android.barcode.BarcodeCallback
import com.brarilio.android.barcode.BarcodeScannerFragment
import com.brarilio.android.barcode.data.BarcodeInitialViewState
import com.brarilio.android.barcode.data.BarcodeScanState
import com.brarilio.android.core.Event
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.WordDrawable
import com.brarilio.driverapp.analytics.theme.getColorFromAttr
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.barcode3.BarcodeNotRecognizedDialog
import com.brarilio.driverapp.ui.onDash.barcode3.ItemSkuNotSupportedSheet
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverViewModel
import com.brarilio.driverapp.ui.onDash.pickItemDetails.DeliveryItemRef
import javax.inject.Inject

/**
 * Acts as the BarcodeCallback of every scanner fragment it creates, so scan results come back
 * through onWorkflow.
 */
class ScanBarcodeFragment : BaseDialogFragment(), BarcodeCallback {

    private lateinit var viewModel: ScanBarcodeViewModel
    /**
     * Shared with the parent fragment because it is stored in the parent's ViewModelStore rather
     * than this fragment's.
     */
    private lateinit var parentViewModel: ShopDeliverViewModel

    private lateinit var frameLayout: FrameLayout
    private lateinit var cameraPermissionLayout: LinearLayout
    private lateinit var enablePermissionButton: Button

    /**
     * Set by injectScanBarcodeFragment in onCreate; both factories must be set before either
     * ViewModelProvider call reads them.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ScanBarcodeViewModel>

    @Inject
    lateinit var parentViewModelFactory: ViewModelFactory<ShopDeliverViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to run first, because the lines below read the lateinit factories and
        // would throw UninitializedPropertyAccessException otherwise.
        DoorDashApp.getInstance().appComponent.injectScanBarcodeFragment(this)
        val fragmentScope = this

        viewModel =
            ViewModelProvider(fragmentScope, viewModelFactory)
                .get(ScanBarcodeViewModel::class.java)

        // requireParentFragment throws IllegalStateException when this fragment has no parent
        // fragment.
        parentViewModel =
            ViewModelProvider(requireParentFragment(), parentViewModelFactory)
                .get(ShopDeliverViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_scan_barcode, container, false)

    /**
     * bindViews must run before the observers and the button listener, which use the lateinit
     * views; start runs last, so every observer is already attached when the view model begins
     * posting.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar()
        bindViews(view)
        observeViewModel()
        setPermissionButtonListener()
        startFromArguments()
    }

    private fun setPermissionButtonListener() {
        // A tap calls start again with the same argument values, for example after the user grants
        // camera access.
        enablePermissionButton.setOnClickListener {
            startFromArguments()
        }
    }

    /**
     * Each observer acts only when getContentIfNotHandled returns a non-null value, and all of
     * them are tied to the view's lifecycle.
     */
    private fun observeViewModel() {
        viewModel.barcodeState.observe(
            viewLifecycleOwner,
            Observer { event: Event<BarcodeInitialViewState> ->
                event.getContentIfNotHandled()?.let { barcodeInitialViewState: BarcodeInitialViewState ->
                    showBarcodeFragment(barcodeInitialViewState)
                }
            }
        )

        // A successful add is passed to the parent view model as delivery id, item id and
        // reference id.
        viewModel.itemAdded.observe(
            viewLifecycleOwner,
            Observer { event: Event<DeliveryItemRef> ->
                event.getContentIfNotHandled()?.let { model ->
                    parentViewModel.postItem(
                        model.deliveryId,
                        model.itemId,
                        model.referenceId
                    )
                }
            }
        )

        // Both error sheets use childFragmentManager, so they belong to this fragment rather than
        // to the activity.
        viewModel.unsupportedError.observe(
            viewLifecycleOwner,
            Observer { event: Event<BarcodeUiModel> ->
                event.getContentIfNotHandled()?.let { model ->
                    ItemSkuNotSupportedSheet.show(
                        childFragmentManager,
                        model.barcodeValue, model.barcodeType
                    )
                }
            }
        )

        viewModel.scanFailure.observe(
            viewLifecycleOwner,
            Observer { event: Event<BarcodeUiModel> ->
                event.getContentIfNotHandled()?.let { model ->
                    BarcodeNotRecognizedDialog.showNotRecognized(
                        childFragmentManager,
                        model.barcodeValue, model.barcodeType
                    )
                }
            }
        )

        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            Observer { event: Event<String> ->
                event.getContentIfNotHandled()?.let { message: String -> showErrorText(message) }
            }
        )

        // Info messages are passed on to the parent's postItemList and are not shown here.
        viewModel.infoMessage.observe(
            viewLifecycleOwner,
            Observer { event: Event<String> ->
                event.getContentIfNotHandled()?.let { message: String ->
                    parentViewModel.postItemList(message)
                }
            }
        )

        // true shows the permission layout and hides the scanner container; false hides the
        // permission layout and shows the scanner.
        viewModel.scanAvailability.observe(
            viewLifecycleOwner,
            Observer { event: Event<Boolean> ->
                event.getContentIfNotHandled()?.let { value: Boolean ->
                    if (value) {
                        cameraPermissionLayout.visibility = View.VISIBLE
                        frameLayout.visibility = View.GONE
                    } else {
                        cameraPermissionLayout.visibility = View.GONE
                        frameLayout.visibility = View.VISIBLE
                    }
                }
            }
        )
    }

    private fun bindViews(view: View) {
        frameLayout = view.findViewById(R.id.barcode_fragment_container)
        cameraPermissionLayout = view.findViewById(R.id.add_permission_layout)
        enablePermissionButton = view.findViewById(R.id.allow_permission_button)
    }

    /**
     * Runs only when the host is an AppCompatActivity; the up indicator becomes a close-word
     * drawable tinted with textColorPrimary, and if the context or the color is missing the
     * indicator is left unchanged.
     */
    private fun setupActionBar() {
        (activity as? AppCompatActivity)?.let { activity ->
            activity.supportActionBar?.setTitle(R.string.scan_barcode_fragment_title)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

            context?.let { WordDrawable(it, R.string.close) }?.let { upArrow ->
                context?.getColorFromAttr(android.R.attr.textColorPrimary)?.let { tintColor ->
                    upArrow.setTint(tintColor)
                    activity.supportActionBar?.setHomeAsUpIndicator(upArrow)
                }
            }
        } ?: return
    }

    /**
     * Missing arguments fall back to item id 0L and delivery id "0"; with no arguments at all,
     * this calls start("0", 0L).
     */
    private fun startFromArguments() {
        val argItemId = arguments?.getLong("args-item-id") ?: 0L
        val argDeliveryId = arguments?.getString("args-delivery-id") ?: "0"
        viewModel.start(argDeliveryId, argItemId)
    }

    private fun showBarcodeFragment(initialViewState: BarcodeInitialViewState) {
        // Every barcode-state event builds a new BarcodeScannerFragment in barcode_fragment_container.
        val deterministicFragment = BarcodeScannerFragment.newInstance(initialViewState)
        // The callback is set before the commit, so the new scanner's results reach onWorkflow.
        deterministicFragment.setBarcodeCallback(this)

        val fragmentTransaction = childFragmentManager.beginTransaction()
        // replace removes any earlier scanner in this container, so it holds one scanner at a
        // time.
        fragmentTransaction.replace(R.id.barcode_fragment_container, deterministicFragment)
        fragmentTransaction.commit()
    }

    /**
     * Every scanner state is forwarded unchanged to the view model.
     */
    override fun onWorkflow(workflow: BarcodeScanState) {
        viewModel.handleWorkflow(workflow)
    }

    fun isCameraPermission(permission: String): Boolean =
        permission == Manifest.permission.CAMERA

    /**
     * For CAMERA the answer comes from the view model's scan-enabled flag, and any other
     * permission gives false; viewModel must already be set by onCreate.
     */
    fun isPermissionEnabled(permission: String): Boolean =
        when (permission) {
            Manifest.permission.CAMERA -> viewModel.getIsScanEnabled()
            else -> false
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object DialogFactory {
        /**
         * The keys must match the ones read in startFromArguments; for example, newInstance("42",
         * 7L) leads to viewModel.start("42", 7L).
         */
        fun newInstance(deliveryId: String, itemId: Long): ScanBarcodeFragment {
            val fragment = ScanBarcodeFragment()
            val bundle = Bundle().apply {
                putLong("args-item-id", itemId)
                putString("args-delivery-id", deliveryId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
