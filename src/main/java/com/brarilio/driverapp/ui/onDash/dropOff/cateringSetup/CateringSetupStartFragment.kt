/*
 * Runs the first screen of a catering setup step. It asks the shared view model to load the
 * delivery, then renders the extra pay text, a guideline photo and, when the view model says so, a
 * tutorial dialog. The camera flow goes through the view model: a button click or a granted
 * permission calls requestCameraFile, the view model answers with a one-time file event, and this
 * fragment starts the camera with that file. Observers are registered in onCreate, views are bound
 * in onViewCreated, and only then is the delivery loaded, so state arrives after the view fields
 * exist.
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
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.CameraHelper
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.featureIntroDialog.FeatureIntroductionDialog

class CateringSetupStartFragment : BaseDialogFragment() {

    private lateinit var viewModel: CateringSetupViewModel

    /**
     * These three are lateinit and set in bindViews, so reading them before onViewCreated throws.
     */
    private lateinit var setupPayAmountView: TextView
    private lateinit var guidelinePhotoView: ImageView
    private lateinit var setupPayGroup: Group

    companion object Factory {
        /**
         * Takes no arguments; the delivery id lives in the activity-scoped view model, not in the
         * fragment.
         */
        fun create() = CateringSetupStartFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so every fragment in it shares one instance. No factory is
        // passed, so the instance must already be in the activity's store, because the default
        // factory cannot supply the extra constructor arguments.
        viewModel = ViewModelProviders.of(requireActivity()).get(CateringSetupViewModel::class.java)

        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_before_catering_setup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
        setupTakePhotoButton(view)

        // Called after bindViews so the lateinit views are set when the posted state reaches
        // renderState.
        viewModel.loadDelivery()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Only request code 101 with RESULT_OK asks for a bypass; any other code or a
            // cancelled result is ignored.
            requestCode == 101 && resultCode == Activity.RESULT_OK -> {
                viewModel.onBypassRequested()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // A grant leads to the same call as the button click; a denial only shows a long toast.
        if (CameraHelper.arePermissionsGranted(permissions, grantResults)) {
            viewModel.requestCameraFile()
        } else {
            showFormattedToastRes(R.string.permissions_needed_to_take_photo_alert, Toast.LENGTH_LONG)
        }
    }

    private fun observeViewModel() {
        // Observers are tied to the fragment's lifecycle, not the view's, so they can fire while
        // no view exists; the attached check keeps renderState away from unbound views.
        viewModel.getViewState().observe(this, Observer {
            if (isAttachedAndActive()) renderState(it)
        })

        // The posted value is null; only the arrival of the event matters.
        viewModel.getDeliveryErrorEvent().observe(this, Observer {
            showFormattedToastRes(R.string.error_no_delivery_found, Toast.LENGTH_SHORT)
        })

        viewModel.getPhotoErrorEvent().observe(this, Observer {
            showFormattedToastRes(R.string.error_generic, Toast.LENGTH_SHORT)
        })

        viewModel.getCameraFileEvent().observe(this, Observer {
            if (isAttachedAndActive()) {
                // The camera starts only when getContentIfNotHandled returns a file, and only
                // while the fragment is attached and active.
                it.getContentIfNotHandled()?.let { file ->
                    CameraHelper.startCameraActivity(this, file)
                }
            }
        })

        viewModel.getFinishEvent().observe(this, Observer {
            // The activity is finished only when consumeHandledState returns false; the event's
            // payload is never read.
            if (!it.consumeHandledState()) {
                activity?.finish()
            }
        })
    }

    private fun setupTakePhotoButton(view: View) {
        view.findViewById<Button>(R.id.take_photo_button).setOnClickListener {
            // If this check fails, the click itself requests nothing.
            if (CameraHelper.hasCameraPermission(this)) {
                viewModel.requestCameraFile()
            }
        }
    }

    private fun bindViews(view: View) {
        setupPayAmountView = view.findViewById(R.id.setup_extra_pay_amount)
        guidelinePhotoView = view.findViewById(R.id.guideline_photo_view)
        setupPayGroup = view.findViewById(R.id.setup_pay_group)
    }

    private fun showFeatureIntroduction() {
        // Each addStep adds one page that pairs a text with its drawable, in the order written.
        with(FeatureIntroductionDialog.Builder()) {
            setTitle(getString(R.string.feature_intro_title))
            setToolbarTitle(getString(R.string.dropoff_setup_toolbar_title))
            addStep(
                getString(R.string.dropoff_setup_tutorial_text_1),
                R.drawable.catering_setup_tutorial_1
            )
            addStep(
                getString(R.string.dropoff_setup_tutorial_text_2),
                R.drawable.catering_setup_tutorial_2
            )
            addStep(
                getString(R.string.dropoff_setup_tutorial_text_3),
                R.drawable.catering_setup_tutorial_3
            )

            // Shown through childFragmentManager under the dialog's own TAG.
            build().show(childFragmentManager, FeatureIntroductionDialog.TAG)
        }
    }

    private fun renderState(value: CateringSetupViewState) {

        setupPayAmountView.text = getString(R.string.catering_setup_extra_pay_description, value.setupExtraPay)
        CameraHelper.loadImage(context, value.guidelinePhotoUrl, guidelinePhotoView)

        // True only in a state built before the view model marked the tutorial as seen, so later
        // loads do not show it again.
        if (value.doShowCateringIntroView) {
            showFeatureIntroduction()
        }

        // Example: a unitAmount of 0 hides the pay group (GONE); any positive amount shows it.
        setupPayGroup.visibility = if (value.doShowSetupPay) View.VISIBLE else View.GONE
    }
}
