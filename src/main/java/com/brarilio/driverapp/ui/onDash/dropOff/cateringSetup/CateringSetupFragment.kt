/*
 * Shows the catering guideline photo, lets the driver take, preview and upload a setup photo, and
 * reacts to view model events by launching the camera, showing dialogs or finishing the host
 * activity. It shares the activity's CateringSetupViewModel, so it depends on the activity having
 * created that instance with the delivery id first. Observers are registered in onCreate, while
 * the lateinit views are bound in onViewCreated; view events flow to view model calls and back
 * through LiveData.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.dls.controls.expandableView.ExpandableView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.CameraHelper
import com.brarilio.driverapp.analytics.RotationAnimator
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.actions.CommandoModeInfoDialog
import com.brarilio.driverapp.ui.common.ImagePreviewDialog
import java.io.File

class CateringSetupFragment : BaseDialogFragment(), CommandoModeInfoDialog.OnCallSupportListener {

    private lateinit var viewModel: CateringSetupViewModel
    private lateinit var guidelinePhotoView: ImageView
    private lateinit var setupPhotoPreviewView: ImageView
    private lateinit var progressBar: View
    private lateinit var submitButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No factory is passed, so this returns the instance the activity already created for this
        // delivery.
        viewModel = ViewModelProviders.of(requireActivity()).get(CateringSetupViewModel::class.java)
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_after_catering_setup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bindViews must run first because setupButtons uses the lateinit submitButton it assigns.
        bindViews(view)
        setupButtons(view)
        setupExpandableViews(view)
        // Runs on every view creation, so recreating the view reloads the delivery data.
        viewModel.refreshDelivery()
    }

    private fun setupButtons(view: View) {
        val retakeButton = view.findViewById<View>(R.id.retake_button)
        submitButton.setOnClickListener { viewModel.uploadSetupPhoto() }
        retakeButton.setOnClickListener {
            // A camera file is requested only if permission is already held; a later grant reaches
            // requestCameraFile through onRequestPermissionsResult.
            if (CameraHelper.hasCameraPermission(this)) {
                viewModel.requestCameraFile()
            }
        }
    }

    private fun bindViews(view: View) {
        guidelinePhotoView = view.findViewById(R.id.guideline_photo_view)
        setupPhotoPreviewView = view.findViewById(R.id.setup_photo_preview)
        submitButton = view.findViewById(R.id.submit_photo_button)
        progressBar = view.findViewById(R.id.progress_bar)
    }

    private fun setupExpandableViews(view: View) {
        val arrow = view.findViewById<View>(R.id.breakdown_arrow)
        val guidelineLayout = view.findViewById<ExpandableView>(R.id.guideline_photo_layout)
        val expandAnimator = RotationAnimator.rotateForward(arrow)
        val collapseAnimator = RotationAnimator.rotateBack(arrow)
        guidelineLayout.addExpandAnimators(listOf(expandAnimator))
        guidelineLayout.addCollapseAnimators(listOf(collapseAnimator))
    }

    override fun onCallSupport() {
        val resultIntent = Intent().apply {
            // The host activity finishes with RESULT_OK and this flag, so its caller learns the
            // driver chose to call support.
            putExtra("enable_commando", true)
        }
        activity?.apply {
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (CameraHelper.arePermissionsGranted(permissions, grantResults)) {
            viewModel.requestCameraFile()
        } else {
            // A denied permission leaves the flow where it was and only explains why a photo can't
            // be taken.
            showFormattedToastRes(
                R.string.permissions_needed_to_take_photo_alert,
                Toast.LENGTH_LONG
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result with request code 101 triggers a bypass; all other results are
        // ignored.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            viewModel.onBypassRequested()
        }
    }

    private fun observeViewModel() {
        viewModel.getGuidelineState().observe(this, Observer {
            // The image is loaded only while the fragment is attached and active.
            if (isAttachedAndActive()) {
                CameraHelper.loadImage(context, it.guidelinePhotoUrl, guidelinePhotoView)
            }
        })

        viewModel.getDeliveryErrorEvent().observe(this, Observer {
            showFormattedToastRes(R.string.error_no_delivery_found, Toast.LENGTH_SHORT)
        })

        viewModel.getPhotoErrorEvent().observe(this, Observer {
            // Photo errors show the same no-delivery message as delivery errors.
            showFormattedToastRes(R.string.error_no_delivery_found, Toast.LENGTH_SHORT)
        })

        viewModel.getCameraFileEvent().observe(this, Observer {
            if (isAttachedAndActive()) {
                // The camera is launched only when the event still yields unhandled content.
                it.getContentIfNotHandled()?.let { file ->
                    CameraHelper.startCameraActivity(this@CateringSetupFragment, file)
                }
            }
        })

        viewModel.getLoadingState().observe(this, Observer {
            // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
            progressBar.visibility = if (it) View.VISIBLE else View.GONE
        })

        viewModel.getCapturedPhoto().observe(this, Observer { file ->
            showPreviewImage(file)
        })

        viewModel.getErrorMessage().observe(this, Observer {
            displayToast(it, Toast.LENGTH_LONG)
        })

        viewModel.getFinishEvent().observe(this, Observer {
            // A finish request asks for confirmation instead of closing at once, and only when
            // consumeHandledState returns false.
            if (!it.consumeHandledState()) {
                showDiscardDialog()
            }
        })

        viewModel.getUploading().observe(this, Observer {
            // The submit button's enabled state follows the uploading value directly.
            submitButton.isEnabled = it
        })

        viewModel.getCommandoModeEvents().observe(this, Observer {
            it.getContentIfNotHandled()?.let { message ->
                CommandoModeInfoDialog.show(childFragmentManager, message)
            }
        })

        viewModel.getPhotoUploadedEvent().observe(this, Observer {
            // After an upload the activity finishes without setting a result.
            activity?.finish()
        })
    }

    private fun showDiscardDialog() {
        with(AlertDialog.Builder(requireContext())) {
            setTitle(R.string.catering_setup_discard_changes_dialog_title)
            setMessage(R.string.catering_setup_discard_changes_dialog_message)
            // Confirming discards by finishing the activity; the null negative listener just
            // dismisses the dialog.
            setPositiveButton(R.string.catering_setup_discard_changes_dialog_positive_button) { _, _ ->
                activity?.finish()
            }
            setNegativeButton(R.string.catering_setup_discard_changes_dialog_negative_button, null)
            show()
        }
    }

    private fun showPreviewImage(file: File) {
        CameraHelper.loadImage(context, file, setupPhotoPreviewView)
        // Without a fragment manager the preview is still shown but tapping it does nothing new.
        val fragmentManager = fragmentManager ?: return
        setupPhotoPreviewView.setOnClickListener(
            PreviewClickListener(
                fragmentManager,
                file
            )
        )
    }

    companion object {
        fun newInstance(): CateringSetupFragment = CateringSetupFragment()
    }

    /**
     * Keeps the manager and the captured file, so a tap on the preview opens that exact file full
     * size.
     */
    private class PreviewClickListener(
        private val manager: FragmentManager,
        private val file: File
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            ImagePreviewDialog.show(manager, file)
        }
    }
}
