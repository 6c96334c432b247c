/*
 * Shows a captured photo for one delivery, lets the user submit it, and reacts to the upload
 * through StoreClosedViewModel. `newInstance` packs the delivery id and image file into the
 * arguments. `onAttach` injects the factory and gets the view model. `onViewCreated` binds views,
 * attaches the LiveData observers, and only then passes the arguments on. The observers show the
 * preview, toggle progress and window touch blocking, and show error text. They also open the
 * call-support dialog on a navigate-back event and the pay summary dialog after a successful
 * submit.
 */
package com.brarilio.driverapp.ui.selfHelp.storeclosed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.WordDrawable
import com.brarilio.driverapp.analytics.theme.loadFile
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.selfHelp.callsupport.CallSupportDialog
import java.io.File

class StoreClosedUploadFragment : BaseDialogFragment() {

    /**
     * This is lateinit, so it must be assigned before `onAttach` reaches the `ViewModelProvider`
     * call; reading it earlier throws `UninitializedPropertyAccessException`.
     */
    lateinit var viewModelFactory: ViewModelFactory<StoreClosedViewModel>

    private lateinit var viewModel: StoreClosedViewModel

    /**
     * These view references are nullable and are cleared in `onDestroyView`, so every use goes
     * through a safe call and does nothing when no view exists.
     */
    private var photoView: ImageView? = null
    private var submitButton: Button? = null
    private var progressBar: ProgressBar? = null

    companion object {
        private const val ARG_DELIVERY_ID = "arg_delivery_id"
        private const val ARG_IMAGE = "arg_image"

        fun newInstance(
            deliveryId: String,
            image: File
        ) = StoreClosedUploadFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_DELIVERY_ID, deliveryId)
                // `File` is `Serializable`, which lets it travel in the bundle; `onViewCreated`
                // reads it back with a safe cast.
                putSerializable(ARG_IMAGE, image)
            }
        }
    }

    private fun bindViews(view: View) {
        photoView = view.findViewById(R.id.imageView_photo)
        submitButton = view.findViewById(R.id.btn_action)
        progressBar = view.findViewById(R.id.progress_bar)
    }

    private fun bindSubmitClick() {
        submitButton?.setOnClickListener {
            viewModel.submitPhoto()
        }
    }

    private fun observeViewModel() {
        // The window is read once, when the observers are attached; if there is no activity at
        // that point, the touch flags are never changed.
        val window = activity?.window
        viewModel.photoPreview.observe(viewLifecycleOwner) { file ->
            photoView?.loadFile(file)
        }
        viewModel.progress.observe(viewLifecycleOwner) { inProgress ->
            // Block touches on the whole window while the upload runs
            if (inProgress) {
                window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            } else {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
            // The submit button is disabled and the spinner shown for exactly as long as
            // `progress` is true.
            submitButton?.isEnabled = !inProgress
            progressBar?.isVisible = inProgress
        }
        // Each message `Event` yields its text only on the first `getContentIfNotHandled` call, so
        // a re-attached observer does not show the same error twice.
        viewModel.message.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { showErrorText(it) }
        }
        viewModel.navigateBack.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled() ?: return@observe
            // The `Unit` content only acts as a signal; a navigate-back event opens
            // `CallSupportDialog` in this fragment's child manager.
            showPhotoDialog()
        }
        viewModel.submitResult.observe(viewLifecycleOwner) { event ->
            val summary = event.getContentIfNotHandled() ?: return@observe
            // Passes the summary's formatted pay strings and delivery id, together with the parent
            // fragment manager, to `StorePaySummaryDialog`.
            StorePaySummaryDialog.newInstance(
                fragmentManager = parentFragmentManager,
                otherPay = summary.otherPay,
                totalPay = summary.totalPay,
                deliveryId = summary.deliveryId
            )
        }
    }

    private fun setupActionBar() {
        // Returns without changes when the host is not an `AppCompatActivity`.
        val activity = activity as? AppCompatActivity ?: return
        activity.title = getString(R.string.store_is_closed)
        // Replaces the up arrow with a `WordDrawable` built from the action bar's themed context
        // and the back string.
        activity.supportActionBar?.let { it.setHomeAsUpIndicator(WordDrawable(it.themedContext, R.string.back)) }
    }

    private fun showPhotoDialog() {
        CallSupportDialog.show(childFragmentManager)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DoorDashApp.getInstance()
            .appComponent
            .injectStoreClosedUploadFragment(this)
        // The provider is scoped to this fragment, so the same view model instance is returned
        // while the fragment lives.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(StoreClosedViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_store_closed_upload_photo, container, false)
    }

    /**
     * Drops the view references before the view is gone, so observers and click handlers see null
     * instead of stale views.
     */
    override fun onDestroyView() {
        photoView = null
        submitButton = null
        progressBar = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        bindSubmitClick()
        observeViewModel()
        setupActionBar()

        val deliveryId = arguments?.getString(ARG_DELIVERY_ID)
        // The cast gives null when the argument is missing or is not a `File`.
        val image = arguments?.getSerializable(ARG_IMAGE) as? File

        // This runs after the observers are attached. A null id or image makes the view model post
        // navigate-back instead of a preview.
        viewModel.setDeliveryAndPhoto(deliveryId, image)
    }
}
