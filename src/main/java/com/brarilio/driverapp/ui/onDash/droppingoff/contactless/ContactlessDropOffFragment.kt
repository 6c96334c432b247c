/*
 * Runs a full-screen dialog where a driver finishes a drop-off, either by attaching a photo and an
 * optional description or by reporting the order as handed over. The fragment holds no delivery
 * logic: click listeners pass taps, the current permission state and the typed text to
 * ContactlessDropOffViewModel. The view model answers through LiveData streams that the fragment
 * renders or turns into side effects such as permission prompts, activity launches, an image
 * preview or the confirmation dialog. Activity and permission results go back to the view model
 * keyed by request code. The view model must exist (onAttach) and hold the delivery id
 * (onViewCreated) before observers and listeners are attached.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.contactless

import android.Manifest
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.CameraHelper
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.analytics.FragmentUtils.hideKeyboard
import com.brarilio.driverapp.analytics.FragmentUtils.removeFragmentByTag
import com.brarilio.driverapp.intents.RequestForResult
import com.brarilio.driverapp.analytics.theme.hasPermissions
import com.brarilio.driverapp.analytics.theme.setMultiLineTextAndDoneAction
import com.brarilio.driverapp.ui.common.ActionButtonView
import com.brarilio.driverapp.ui.common.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ImagePreviewDialog
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.droppingoff.confirmation.DropOffType
import com.brarilio.driverapp.ui.onDash.droppingoff.confirmation.DropoffConfirmationFragment
import java.io.File
import javax.inject.Inject

class ContactlessDropOffFragment : BaseDialogFragment() {

    /**
     * Every view field is assigned in bindViews, which runs inside onCreateView, so reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var dropOffDescriptionGroup: Group
    private lateinit var dropOffDescription: EditText
    private lateinit var dropOffInstructions: TextView
    private lateinit var dropOffPhotoPreview: ImageView
    private lateinit var dropOffPhotoView: View
    private lateinit var dropOffScrollView: ScrollView
    private lateinit var dropOffPhotoRetakeButton: ActionButtonView
    private lateinit var completeDeliveryButton: Button
    private lateinit var closeScreenAction: View
    private lateinit var progressBar: View
    private lateinit var handedOrderToCx: TextView

    /**
     * Filled by the injection call in onAttach, which must run before the factory is handed to
     * ViewModelProviders.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ContactlessDropOffViewModel>
    private lateinit var viewModel: ContactlessDropOffViewModel

    companion object {
        /**
         * The full set is requested in requestCameraPermissions and checked in showPhotoChooser,
         * while the click listeners check only CameraHelper.hasCameraPermission.
         */
        private val requiredPermissions = listOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        fun newInstance(deliveryId: String, fragmentManager: FragmentManager): ContactlessDropOffFragment {
            // The same tag goes to removeFragmentByTag and to show, so each call replaces a dialog
            // opened under this tag rather than stacking another.
            removeFragmentByTag(fragmentManager, "ContactlessDropOffFragment")
            return ContactlessDropOffFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in onViewCreated, or the view model
                    // receives a null id.
                    putString("arg-delivery-id", deliveryId)
                }
                // The dialog is shown from inside apply, so the returned instance is already being
                // displayed.
                show(fragmentManager, "ContactlessDropOffFragment")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only OK and CANCELED reach the view model and other result codes are dropped; on OK a
        // null intent passes a null data string.
        when (resultCode) {
            RESULT_OK -> viewModel.onActivityResult(requestCode, data?.dataString)
            RESULT_CANCELED -> viewModel.onActivityCancel(requestCode)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DoorDashApp.getInstance().appComponent.inject(this)
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ContactlessDropOffViewModel::class.java)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog attaches the view itself, and bindViews runs
        // before onViewCreated uses the fields.
        return layoutInflater.inflate(R.layout.contactless_drop_off_view, viewGroup, false).also { bindViews(it) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the request code and grant results are forwarded; the permission names are not
        // passed on.
        viewModel.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resizing the window when the keyboard opens keeps the description field and the complete
        // button reachable.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Null when arguments are missing and passed on unchanged.
        val deliveryId = arguments?.getString("arg-delivery-id")
        viewModel.setDeliveryId(deliveryId)
        observeViewModel()
        bindClickListeners()
    }

    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog_FullScreen
    }

    private fun bindViews(view: View) {
        closeScreenAction = view.findViewById(R.id.close_button)
        progressBar = view.findViewById(R.id.progress_bar)
        dropOffScrollView = view.findViewById(R.id.contactless_dropoff_steps)
        dropOffInstructions = view.findViewById(R.id.cl_drop_off_instructions)
        dropOffPhotoView = view.findViewById(R.id.cl_drop_off_photo_container)
        dropOffPhotoPreview = view.findViewById(R.id.cl_drop_off_image_preview)
        dropOffDescriptionGroup = view.findViewById(R.id.cl_add_description_group)
        dropOffDescription = view.findViewById(R.id.cl_drop_off_description)
        // Configures the description field as multi-line text with a done action.
        dropOffDescription.setMultiLineTextAndDoneAction()
        dropOffPhotoRetakeButton = view.findViewById(R.id.cl_drop_off_image_retake)
        completeDeliveryButton = view.findViewById(R.id.complete_delivery)
        handedOrderToCx = view.findViewById(R.id.handed_order_to_complete_delivery)
    }

    private fun bindClickListeners() {
        dropOffPhotoView.setOnClickListener {
            // Permission is read at tap time, so a grant or revoke between taps is picked up.
            val cameraPermissionGranted = CameraHelper.hasCameraPermission(this)
            viewModel.takePhoto(cameraPermissionGranted)
        }

        dropOffPhotoPreview.setOnClickListener {
            // The view model replies through getPhotoFileEvent, which opens showPhotoPicker.
            viewModel.onPhotoFileReady()
        }

        dropOffPhotoRetakeButton.setOnClickListener {
            val cameraPermissionGranted = CameraHelper.hasCameraPermission(this)
            viewModel.startRetake(cameraPermissionGranted)
        }

        closeScreenAction.setOnClickListener {
            viewModel.dismiss()
        }

        completeDeliveryButton.setOnClickListener {
            activity?.let {
                // view here is the fragment's root view, read when the tap happens.
                hideKeyboard(view, it)
            }
            val cameraPermissionGranted = CameraHelper.hasCameraPermission(this)
            // The description is read only at tap time and sent with the permission state.
            viewModel.submitLeaveOrder(cameraPermissionGranted, dropOffDescription.text.toString())
        }

        handedOrderToCx.setOnClickListener {
            activity?.let {
                hideKeyboard(view, it)
            }
            // Needs no permission or description; the result arrives through
            // getUnattendedCompletedId.
            viewModel.completeUnattendedDelivery()
        }
    }

    private fun observeViewModel() {
        // Each emission carries the whole screen state, so renderViewState sets every section.
        viewModel.getPhotoPreview().observe(viewLifecycleOwner, Observer {
            renderViewState(it)
        })

        viewModel.getMultipleImagesNotAllowedEvent().observe(viewLifecycleOwner, Observer {
            // When consumeHandledState reports the event as handled, the chooser is not shown
            // again for a re-delivered value.
            if (it.consumeHandledState()) return@Observer
            showPhotoChooser()
        })

        viewModel.getCameraPhotoEvent().observe(viewLifecycleOwner, Observer {
            // getContentIfNotHandled yields null for an event already used, so the camera launches
            // once per event.
            it.getContentIfNotHandled()?.let { file ->
                CameraHelper.startCameraActivity(this@ContactlessDropOffFragment, file)
            }
        })

        viewModel.getPhotoFileEvent().observe(this, Observer {
            it.getContentIfNotHandled()?.let {
                showPhotoPicker(it)
            }
        })

        // A toast appears only while the fragment has a context; messages arriving while detached
        // are dropped.
        viewModel.getErrorMessage().observe(this, Observer {
            context?.let { context ->
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        })

        viewModel.getIsProcessingImage().observe(viewLifecycleOwner, Observer { isProcessingImage ->
            if (isProcessingImage) {
                // Image processing shows only the bar and leaves the dialog touchable, unlike the
                // loading state below.
                showProgressBar()
            } else {
                hideProgressBar()
            }
        })

        viewModel.getIsLoadingLiveData().observe(viewLifecycleOwner, Observer { isLoading ->
            if (isLoading) {
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        })

        viewModel.getDismissEvent().observe(viewLifecycleOwner, Observer {
            if (it.consumeHandledState()) return@Observer
            dismiss()
        })

        viewModel.getOrderCompletedId().observe(viewLifecycleOwner, Observer {
            // Shown through childFragmentManager, so the confirmation belongs to this dialog.
            DropoffConfirmationFragment.createWithType(it, DropOffType.DELIVERY_COMPLETE, childFragmentManager)
        })

        viewModel.getUnattendedCompletedId().observe(viewLifecycleOwner, Observer {
            // Tracing is stopped only on the handed-over path, before the HANDED_TO_CX
            // confirmation is shown.
            viewModel.stopDropOffTracing()
            DropoffConfirmationFragment.createWithType(
                deliveryId = it,
                dropOffType = DropOffType.HANDED_TO_CX,
                fragmentManager = childFragmentManager
            )
        })

        viewModel.getRequestCodeEvent().observe(viewLifecycleOwner, Observer {
            // The event is unwrapped in requestCameraPermissions, so a handled code triggers no
            // second prompt.
            requestCameraPermissions(it)
        })
        viewModel.getLaunchIntentEvent().observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { request ->
                startActivityFromRequest(request)
            }

        })

        viewModel.getCancelEventLiveData().observe(viewLifecycleOwner, Observer {
            // Each cancel event registers a one-shot layout listener.
            viewModel.processImageFile()
            addScrollToBottomListener()
        })
    }

    private fun requestCameraPermissions(event: OneTimeEvent<Int>) {
        // The view model's request code is used so that onRequestPermissionsResult can match the
        // answer.
        event.getContentIfNotHandled()?.let { requestCode ->
            requestPermissions(requiredPermissions.toTypedArray(), requestCode)
        }
    }

    private fun addScrollToBottomListener() {
        // The listener removes itself after the next layout pass, so it scrolls to the bottom once.
        dropOffScrollView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first stops every later layout pass from scrolling the
                // view again.
                dropOffScrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Posting defers the scroll until layout ends, so fullScroll measures the final
                // content height.
                dropOffScrollView.post {
                    dropOffScrollView.fullScroll(View.FOCUS_DOWN)
                }
            }
        })
    }

    private fun renderViewState(viewState: ContactlessDropOffViewState) {
        // When hidden, the instruction text is left as it was and only its visibility changes.
        if (viewState.showDropOffInstructions) {
            dropOffInstructions.visibility = View.VISIBLE
            dropOffInstructions.text = viewState.dropOffInstructions
        } else {
            dropOffInstructions.visibility = View.GONE
        }

        // Both the flag and a non-null file are required; a null file hides the preview and the
        // retake button even when the flag is set.
        if (viewState.showDropOffPhotoPreview && viewState.dropOffImageFile != null) {
            dropOffPhotoPreview.visibility = View.VISIBLE
            dropOffPhotoRetakeButton.visibility = View.VISIBLE
            // The context may be null if the fragment is detached and is passed through as is.
            CameraHelper.loadImage(context, viewState.dropOffImageFile, dropOffPhotoPreview)
        } else {
            dropOffPhotoPreview.visibility = View.GONE
            dropOffPhotoRetakeButton.visibility = View.GONE
        }

        if (viewState.shouldShowDescriptionView) {
            dropOffDescriptionGroup.visibility = View.VISIBLE
        } else {
            dropOffDescriptionGroup.visibility = View.GONE
        }

        // The button label follows the state on every render.
        completeDeliveryButton.setText(viewState.completeDeliveryButtonText)
    }

    private fun showPhotoPicker(file: File) {
        ImagePreviewDialog.show(childFragmentManager, file)
    }

    private fun showPhotoChooser() {
        activity?.let { activity ->
            val alertDialogBuilder = AlertDialog.Builder(activity)
            alertDialogBuilder.setTitle(R.string.photo_provider_title)
            // Index 0 launches the camera and 1 the gallery, matching the order of
            // choose_image_array; any other index does nothing, and the list dialog closes either
            // way.
            alertDialogBuilder.setItems(R.array.choose_image_array) { dialogInterface, i ->
                val cameraPermissionGranted = hasPermissions(requiredPermissions)
                when (i) {
                    0 -> viewModel.launchCamera(cameraPermissionGranted)
                    1 -> viewModel.launchGallery(cameraPermissionGranted)
                }
                dialogInterface.dismiss()
            }
            alertDialogBuilder.show()
        }
    }

    // Blocks touches on the dialog while the delivery is being completed
    private fun showProgressDialog() {
        progressBar.visibility = View.VISIBLE
        // Each call must be paired with hideProgressDialog, which clears the same flag.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    private fun hideProgressDialog() {
        progressBar.visibility = View.GONE
        // Clearing the flag makes the dialog touchable again once loading ends.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    private fun showProgressBar() {
        // No window flag changes here, so the user can still tap while an image is processed.
        progressBar.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }

    private fun startActivityFromRequest(request: RequestForResult) {
        // The request code inside the request comes back in onActivityResult, where the view model
        // matches it.
        startActivityForResult(request.intent, request.code)
    }

}
