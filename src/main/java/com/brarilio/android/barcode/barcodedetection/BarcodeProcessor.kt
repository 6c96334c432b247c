/*
 * Runs on CameraSource's executor thread. Each frame is wrapped as an NV21 image and scanned
 * synchronously by blocking on the ML Kit task, so one frame finishes before the next is taken.
 * Results and errors are posted to the main looper, where the view model is checked and called.
 */
package com.brarilio.android.barcode.barcodedetection

import android.os.Handler
import android.os.Looper
import com.brarilio.android.barcode.BarcodeViewModel
import com.brarilio.android.barcode.barcodedetection.camera.FrameMetadata
import com.brarilio.android.barcode.barcodedetection.camera.FrameProcessor
import com.brarilio.android.barcode.barcodedetection.camera.GraphicOverlay
import com.brarilio.android.barcode.data.ScanErrorCode
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import java.nio.ByteBuffer
import java.util.concurrent.ExecutionException

/**
 * Scans camera frames with ML Kit and hands the first code found to the view model on the main
 * thread, while the view model is active. The ML Kit scanner is made when the first frame comes.
 */
class BarcodeProcessor(private val viewModel: BarcodeViewModel, formats: Int) : FrameProcessor {

    /**
     * Kept as its own Lazy so stop can test isInitialized without creating a client.
     */
    private val scannerLazy = lazy {
        BarcodeScanning.getClient(BarcodeScannerOptions.Builder().setBarcodeFormats(formats).build())
    }
    private val scanner by scannerLazy
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun process(data: ByteBuffer, frameMetadata: FrameMetadata, graphicOverlay: GraphicOverlay) {
        val image = InputImage.fromByteBuffer(
            data, frameMetadata.width, frameMetadata.height, frameMetadata.rotation, InputImage.IMAGE_FORMAT_NV21
        )
        try {
            // Tasks.await blocks and must not run on the main thread. An empty result returns
            // without posting anything.
            val barcode = Tasks.await(scanner.process(image)).firstOrNull() ?: return
            mainHandler.post {
                // The active check runs at delivery on the main thread, so a scan that finishes
                // after deactivate is dropped.
                if (viewModel.isActive()) viewModel.onBarcodeDetected(barcode)
            }
        } catch (e: ExecutionException) {
            // Reports the task's underlying cause, not the ExecutionException wrapper.
            mainHandler.post { viewModel.reportError(ScanErrorCode.BARCODE_SCAN_FAILURE, e.message, e.cause) }
        } catch (e: InterruptedException) {
            // Restores the interrupt flag so the interrupt stays visible to the executor.
            Thread.currentThread().interrupt()
        }
    }

    override fun stop() {
        if (scannerLazy.isInitialized()) scanner.close()
    }
}
