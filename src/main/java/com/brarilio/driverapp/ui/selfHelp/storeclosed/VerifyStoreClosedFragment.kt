/*
 * Shows the store-closed verification screen for one delivery and drives its photo flow through
 * VerifyStoreClosedViewModel. Button taps go to the view model, which answers through LiveData
 * streams. The fragment turns each answer into a permission request, a camera launch, a dialog, a
 * toast or a preview screen. A successful camera result calls savePhoto, and the saved
 * confirmation opens StoreClosedUploadFragment. onAttach must inject and create the view model
 * before onViewCreated binds views, observes streams, registers the launchers and finally calls
 * loadDelivery.
 */
package com.brarilio.driverapp.ui.selfHelp.storeclosed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brarilio.android.core.Event
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.WordDrawable
import com.brarilio.driverapp.analytics.theme.hasPermissions
import com.brarilio.driverapp.core.models.domain.StoreClosedConfirmation
import com.brarilio.driverapp.ui.BaseDasherActivity
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.selfHelp.callsupport.CallSupportDialog
import com.brarilio.driverapp.ui.selfHelp.cantFindStore.CallTheStoreDialogFragment
import javax.inject.Inject

/**
 * Build instances with newInstance so the delivery id argument is present.
 */
class VerifyStoreClosedFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VerifyStoreClosedViewModel>
    private lateinit var viewModel: VerifyStoreClosedViewModel

    /**
     * View references are nullable and reset in onDestroyView, so every use goes through ?. and
     * does nothing once the view is gone.
     */
    private var takePhotoButton: Button? = null
    private var cantTakePhotoButton: Button? = null
    private var progressBar: View? = null

    /**
     * Both launchers are assigned in registerLaunchers; calling startCameraIntent or
     * requestPermissions before that throws UninitializedPropertyAccessException.
     */
    private lateinit var activityResultLauncherToTakePhoto: ActivityResultLauncher<Intent>
    private lateinit var activityResultLauncherForPermissions: ActivityResultLauncher<Array<String>>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_verify_store_closed, container, false)

	override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to come first because the factory used on the next line is a lateinit
        // field that this call fills.
        DoorDashApp.getInstance().appComponent.injectVerifyStoreClosedFragment(this)
        // Scoped to this fragment, so the same view model, with its deliveryId and photoFile, is
        // handed back for as long as the fragment lives.
        viewModel = ViewModelProvider(this, viewModelFactory).get(VerifyStoreClosedViewModel::class.java)
    }

    /**
     * The fragment can outlive its view, so the views are dropped here to avoid holding the old
     * hierarchy.
     */
    override fun onDestroyView() {
        takePhotoButton = null
        cantTakePhotoButton = null
        progressBar = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setClickListeners()
        observeViewModel()

        // Falls back to "-1" when the fragment was created without the argument, for example not
        // through newInstance.
        val deliveryId = arguments?.getString(ARG_DELIVERY_ID) ?: "-1"

        setupToolbar()
        registerLaunchers()
        // Runs last, after the observers and launchers exist; the view model needs this id before
        // any button tap reports telemetry.
        viewModel.loadDelivery(deliveryId)
    }

    private fun registerLaunchers() {
        activityResultLauncherToTakePhoto =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK proceeds; a cancelled camera leaves the screen and progress
                    // state unchanged.
                    viewModel.savePhoto()
                }
            }
        activityResultLauncherForPermissions =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                // The returned grant map is ignored and all three permissions are checked again,
                // so a single denial sends false and the view model posts a toast.
                viewModel.onPermissionResult(hasPermissions(requiredPermissions))
            }
    }

    private fun requestPermissions() {
        activityResultLauncherForPermissions.launch(requiredPermissions.toTypedArray())
    }

    private fun setupToolbar() {
        (activity as? AppCompatActivity)?.apply {
            setTitle(getString(R.string.store_is_closed))
            // Replaces the up indicator with a WordDrawable built from the back string, using the
            // action bar's themed context.
            supportActionBar?.let { it.setHomeAsUpIndicator(WordDrawable(it.themedContext, R.string.back)) }
        }
    }

    private fun showPhotoHelpDialog(deliveryId: String) {
        // Reached when the user can't take a photo; the view model echoes the delivery id back for
        // this dialog.
        CallTheStoreDialogFragment.newInstance(childFragmentManager, deliveryId)
    }

    private fun showExamplesDialog() {
        // Shown when the view model cannot make a photo file, a content Uri, or find an app to
        // resolve the capture intent.
        CallSupportDialog.Factory.show(childFragmentManager)
    }

    private fun setClickListeners() {
        // Goes through checkPermissions instead of starting the camera directly, so the view model
        // decides between launching the camera and asking for permissions.
        takePhotoButton?.setOnClickListener {
            checkPermissions()
        }
        cantTakePhotoButton?.setOnClickListener {
            viewModel.onCantTakePhoto()
        }
    }

    private fun observeViewModel() {
        // Read once here; the flag changes below act on this captured window.
        val activityWindow: Window? = activity?.window
        with(viewModel) {
            // Each stream is observed with viewLifecycleOwner so the observers stop with the view;
            // one-off values are read through getContentIfNotHandled.
            photoSavedEvents.observe(viewLifecycleOwner, Observer<Event<StoreClosedConfirmation>> { event ->
                event.getContentIfNotHandled()?.let { openPhotoPreview(it) }
            })
            deliveryIdEvents.observe(viewLifecycleOwner, Observer<Event<String>> { event ->
                event.getContentIfNotHandled()?.let { showPhotoHelpDialog(it) }
            })
            cameraIntents.observe(viewLifecycleOwner, Observer<Event<Intent>> { event ->
                event.getContentIfNotHandled()?.let { startCameraIntent(it) }
            })
            // Denied path: the permission prompt leads back to onPermissionResult, which retries
            // takePhoto when everything is granted.
            cameraDeniedEvents.observe(viewLifecycleOwner, Observer<Event<Unit>> { event ->
                if (event.getContentIfNotHandled() != null) {
                    requestPermissions()
                }
            })
            toastMessages.observe(viewLifecycleOwner, Observer<Event<String>> { event ->
                event.getContentIfNotHandled()?.let { showToastText(it) }
            })
            cameraErrorEvents.observe(viewLifecycleOwner, Observer<Event<Unit>> { event ->
                if (event.getContentIfNotHandled() != null) {
                    showExamplesDialog()
                }
            })
            progressStates.observe(viewLifecycleOwner, Observer { showProgress ->
                // Block touches on the screen while the photo is being processed
                if (showProgress) {
                    // The flag covers the whole activity window, not just this fragment. It is
                    // lifted when a false progress state arrives or when the view is destroyed.
                    activityWindow?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                } else {
                    activityWindow?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }

                // Disabling both buttons keeps a second photo or the help flow from starting while
                // a save is running.
                takePhotoButton?.isEnabled = !showProgress
                cantTakePhotoButton?.isEnabled = !showProgress
                progressBar?.isVisible = showProgress
            })
        }
    }

    private fun bindViews(view: View) {
        takePhotoButton = view.findViewById(R.id.btn_takePhoto)
        cantTakePhotoButton = view.findViewById(R.id.btn_cantTakePhoto)
        progressBar = view.findViewById(R.id.progress_bar)

        // clipToOutline clips each example image to its view's outline.
        view.findViewById<ImageView>(R.id.imageView_example_1).apply { clipToOutline = true }
        view.findViewById<ImageView>(R.id.imageView_example_2).apply { clipToOutline = true }
        view.findViewById<ImageView>(R.id.imageView_example_3).apply { clipToOutline = true }
    }

    private fun startCameraIntent(intent: Intent) {
        activityResultLauncherToTakePhoto.launch(intent)
    }

    private fun openPhotoPreview(storeClosedConfirmation: StoreClosedConfirmation) {
        (activity as? BaseDasherActivity)?.addFragment(
            StoreClosedUploadFragment.newInstance(
                storeClosedConfirmation.deliveryId,
                storeClosedConfirmation.image
            )
        )
    }

    /**
     * Only checks the permissions here; the view model reports the tap and then either launches
     * the camera or emits a denied event.
     */
    private fun checkPermissions() {
        val hasAllPermissions = hasPermissions(requiredPermissions)
        viewModel.takePhoto(hasAllPermissions)
    }

    companion object {
        /**
         * hasPermissions counts as true only when all three are granted; the same list is both
         * requested and checked again after the prompt.
         */
        private val requiredPermissions = listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        private const val ARG_DELIVERY_ID = "arg_delivery_id"

        /**
         * Stores the id under ARG_DELIVERY_ID, which onViewCreated reads back.
         */
        @JvmStatic
        fun newInstance(deliveryId: String): VerifyStoreClosedFragment =
            VerifyStoreClosedFragment().apply {
                val args = Bundle().also {
                    it.putString(ARG_DELIVERY_ID, deliveryId)
                }
                arguments = args
            }
    }
}
