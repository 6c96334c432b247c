/*
 * Runs a barcode scan inside a fragment. onCreate gets the view model and hands it the launch
 * options. onViewCreated wires the flash, camera-switch and text-submit controls to the view model
 * and observes its workflow, flash and camera events. It also checks camera permission and
 * requests it when missing. The camera is started from onResume or from the permission result, and
 * stopped in onPause. Each start builds a fresh CameraSource whose BarcodeProcessor sends
 * detections back to the view model, so scan results reach this fragment only through the view
 * model's events.
 */
package com.brarilio.android.barcode

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brarilio.android.barcode.barcodedetection.BarcodeProcessor
import com.brarilio.android.barcode.barcodedetection.camera.CameraSource
import com.brarilio.android.barcode.barcodedetection.camera.CameraSourcePreview
import com.brarilio.android.barcode.barcodedetection.camera.FlashMode
import com.brarilio.android.barcode.barcodedetection.camera.GraphicOverlay
import com.brarilio.android.barcode.data.BarcodeInitialViewState
import com.brarilio.android.barcode.data.BarcodeScanState
import com.brarilio.android.barcode.data.ScanErrorCode
import com.google.mlkit.vision.barcode.Barcode
import java.io.IOException

/**
 * Scans barcodes with the camera, or takes one typed in, and reports each workflow state to the
 * [BarcodeCallback]. The camera runs while the fragment is resumed and camera permission is granted;
 * after a code is scanned, detection pauses until the fragment resumes again.
 */
class BarcodeScannerFragment : Fragment() {

    /**
     * Assigned in onCreate; reading it earlier throws.
     */
    private lateinit var viewModel: BarcodeViewModel
    /**
     * May stay null; workflow events are still consumed then, so states that arrive before a
     * callback is set are not delivered later.
     */
    private var callback: BarcodeCallback? = null
    /**
     * Non-null only after preview.start succeeded and until stopCamera; onPause and the
     * camera-switch observer use it to tell whether a camera is running.
     */
    private var cameraSource: CameraSource? = null
    /**
     * These three views are set in onViewCreated and cleared in onDestroyView; startCamera returns
     * early while preview or overlay is null.
     */
    private var preview: CameraSourcePreview? = null
    private var graphicOverlay: GraphicOverlay? = null
    private var progress: ProgressBar? = null
    private var cameraGranted = false
    /**
     * Mirrors the last camera event and is read when the next CameraSource is built.
     */
    private var frontCamera = false
    /**
     * Mirrors the last flash event; startCamera re-applies TORCH to each new source, because a new
     * source does not carry the old flash setting.
     */
    private var flashOn = false

    /**
     * Only holds the reference in this instance; nothing in the fragment restores it after the
     * fragment is recreated.
     */
    fun setBarcodeCallback(callback: BarcodeCallback) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The store comes from ViewModelStoreProvider built around this fragment.
        // NewInstanceFactory creates BarcodeViewModel through its no-argument constructor.
        viewModel = ViewModelProvider(
            ViewModelStoreProvider(FragmentProvider(this)).invoke(),
            ViewModelProvider.NewInstanceFactory()
        ).get(BarcodeViewModel::class.java)
        // Null is passed when the fragment was not built with newInstance.
        viewModel.setInitialViewState(arguments?.getParcelable(ARG_INITIAL_VIEW_STATE))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_barcode_scanner, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val state = viewModel.getInitialViewState()
        preview = view.findViewById(R.id.camera_preview)
        graphicOverlay = view.findViewById(R.id.camera_preview_graphic_overlay)
        progress = view.findViewById(R.id.barcode_progress)

        view.findViewById<Button>(R.id.barcode_flash_toggle).apply {
            visibility = if (state.doShowFlashToggle) View.VISIBLE else View.GONE
            // Asks for the opposite of the last observed state; flashOn itself only changes in the
            // flash observer below.
            setOnClickListener { viewModel.setFlashState(!flashOn) }
        }
        view.findViewById<Button>(R.id.barcode_camera_toggle).setOnClickListener {
            viewModel.setCameraState(!frontCamera)
        }
        val input = view.findViewById<EditText>(R.id.barcode_text_input)
        view.findViewById<View>(R.id.barcode_keyboard_input).visibility =
            if (state.doShowKeyboardInput) View.VISIBLE else View.GONE
        view.findViewById<Button>(R.id.barcode_text_submit).setOnClickListener {
            // Null input text is passed on as null.
            viewModel.onTextInput(input.text?.toString())
        }

        viewModel.getWorkflowEvent().observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { onWorkflow(it) }
        })
        viewModel.getFlashState().observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { on ->
                flashOn = on
                cameraSource?.setFlashMode(if (on) FlashMode.TORCH else FlashMode.OFF)
            }
        })
        viewModel.getCameraState().observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { front ->
                frontCamera = front
                // Switching cameras restarts only a running camera; otherwise frontCamera takes
                // effect at the next start.
                if (cameraSource != null) {
                    stopCamera()
                    startCamera()
                }
            }
        })

        cameraGranted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        if (cameraGranted) {
            // Already granted: the camera starts in onResume, which follows view creation.
            viewModel.setWorkflow(BarcodeScanState.Permission(true))
        } else {
            // The answer arrives in onRequestPermissionsResult under REQUEST_CAMERA.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CAMERA) return
        // An empty result array, as when the request is cancelled, gives null here and counts as
        // denied.
        cameraGranted = grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
        viewModel.setWorkflow(BarcodeScanState.Permission(cameraGranted))
        // If the answer arrives while not resumed, the next onResume starts the camera, because
        // cameraGranted is now set.
        if (cameraGranted && isResumed) startCamera()
    }

    override fun onResume() {
        super.onResume()
        if (cameraGranted) startCamera()
    }

    override fun onPause() {
        // Paused is reported only when a camera was actually running.
        if (cameraSource != null) {
            stopCamera()
            viewModel.setWorkflow(BarcodeScanState.Paused)
        }
        super.onPause()
    }

    override fun onDestroyView() {
        preview = null
        graphicOverlay = null
        progress = null
        super.onDestroyView()
    }

    private fun onWorkflow(workflow: BarcodeScanState) {
        // The spinner shows only for Loading, and only when the options ask for it; every other
        // state hides it.
        val showProgress = viewModel.getInitialViewState().doShowBarcodeProgress && workflow == BarcodeScanState.Loading
        progress?.visibility = if (showProgress) View.VISIBLE else View.GONE
        // Deactivating makes BarcodeProcessor drop later detections until startCamera activates
        // the view model again.
        if (workflow is BarcodeScanState.Scanned) viewModel.deactivate()
        callback?.onWorkflow(workflow)
    }

    private fun startCamera() {
        // With no view, nothing is reported, not even Loading.
        val preview = preview ?: return
        val overlay = graphicOverlay ?: return
        viewModel.setWorkflow(BarcodeScanState.Loading)
        val state = viewModel.getInitialViewState()
        // QR only means the two-dimensional codes (QR, and PDF417 on identity cards); barcode only
        // means the one-dimensional ones.
        val formats = when {
            // QR-only is tested first, so it wins when both format flags are set.
            state.doSupportOnlyQRFormat -> Barcode.FORMAT_QR_CODE or Barcode.FORMAT_PDF417 or
                Barcode.FORMAT_DATA_MATRIX or Barcode.FORMAT_AZTEC
            state.doSupportOnlyBarcodeFormat -> Barcode.FORMAT_CODE_128 or Barcode.FORMAT_CODE_39 or
                Barcode.FORMAT_CODE_93 or Barcode.FORMAT_CODABAR or Barcode.FORMAT_EAN_13 or
                Barcode.FORMAT_EAN_8 or Barcode.FORMAT_ITF or Barcode.FORMAT_UPC_A or Barcode.FORMAT_UPC_E
            else -> Barcode.FORMAT_ALL_FORMATS
        }
        // A new source and processor are built on every start; a released source is never reused.
        val source = CameraSource(
            requireContext(), overlay, BarcodeProcessor(viewModel, formats), frontCamera, state.doSupportHighResolution
        )
        try {
            preview.start(source)
            // Assigned only after a successful start, so a failed start leaves the fragment
            // treated as stopped.
            cameraSource = source
            if (flashOn) source.setFlashMode(FlashMode.TORCH)
            // Activation precedes Idle so detections are accepted as soon as the scan is reported
            // ready.
            viewModel.activate()
            viewModel.setWorkflow(BarcodeScanState.Idle)
        } catch (e: IOException) {
            // release closes any opened camera and stops the source's executor and processor.
            source.release()
            viewModel.reportError(ScanErrorCode.CAMERA_PREVIEW_FAILURE, e.message, e)
        }
    }

    private fun stopCamera() {
        // Deactivating first lets frame results still posted to the main thread be dropped by the
        // isActive check.
        viewModel.deactivate()
        preview?.stop()
        // Cleared so onPause and the camera switch treat the camera as stopped.
        cameraSource = null
    }

    companion object {
        private const val ARG_INITIAL_VIEW_STATE = "barcode_initial_view_state"
        /**
         * Matched in onRequestPermissionsResult to pick out this fragment's camera request.
         */
        private const val REQUEST_CAMERA = 4101

        @JvmStatic
        fun newInstance(initialViewState: BarcodeInitialViewState): BarcodeScannerFragment {
            return BarcodeScannerFragment().apply {
                // Kept in the arguments so onCreate can read the options again when the fragment
                // is recreated.
                arguments = Bundle().apply { putParcelable(ARG_INITIAL_VIEW_STATE, initialViewState) }
            }
        }
    }
}
