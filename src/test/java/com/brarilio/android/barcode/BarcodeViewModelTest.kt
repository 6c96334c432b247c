/*
 * Drives a BarcodeViewModel through a detected ML Kit barcode, typed input, an error and its flash
 * and camera toggles, checking the exposed LiveData after each call. The workflow state and event
 * are read with peekValue. The toggles are read with getContentIfNotHandled, and only after the
 * main looper has run its queued work.
 */
package com.brarilio.android.barcode

import android.os.Looper
import com.brarilio.android.barcode.data.BarcodeData
import com.brarilio.android.barcode.data.BarcodeFormat
import com.brarilio.android.barcode.data.BarcodeScanState
import com.brarilio.android.barcode.data.ScanErrorCode
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.internal.zzj
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class BarcodeViewModelTest {

    /** A scanned QR code; the ML Kit barcode needs a source, which answers nothing here. */
    private val qrCode = object : Barcode(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(zzj::class.java)) { _, _, _ -> null } as zzj
    ) {
        override fun getRawValue() = "raw-42"
        override fun getDisplayValue() = "42"
        override fun getFormat() = FORMAT_QR_CODE
        override fun getDriverLicense(): DriverLicense? = null
    }

    @Test
    fun workflowFollowsDetectedAndTypedCodesAndErrors() {
        val viewModel = BarcodeViewModel()
        assertEquals(BarcodeScanState.Idle, viewModel.getWorkflowState().value!!.peekValue())

        // A detection shows up on the event stream as Scanned, with the raw value, display value
        // and format carried into the app's BarcodeData and BarcodeFormat.
        viewModel.onBarcodeDetected(qrCode)
        assertEquals(
            BarcodeScanState.Scanned(BarcodeData("raw-42", "42", BarcodeFormat.FORMAT_QR_CODE)),
            viewModel.getWorkflowEvent().value!!.peekValue()
        )

        // Empty input is ignored; typed text is both the raw and the display value.
        viewModel.onTextInput("")
        // The state still holds the QR scan, so the empty string changed nothing.
        assertEquals(BarcodeFormat.FORMAT_QR_CODE, (viewModel.getWorkflowState().value!!.peekValue() as BarcodeScanState.Scanned).barcodeData.formatEnum)
        viewModel.onTextInput("1234")
        assertEquals(
            BarcodeScanState.Scanned(BarcodeData("1234", "1234", BarcodeFormat.FORMAT_TEXT_INPUT)),
            viewModel.getWorkflowState().value!!.peekValue()
        )

        // An error moves the state to Failed, and its exception carries the given message.
        viewModel.reportError(ScanErrorCode.CAMERA_PREVIEW_FAILURE, "no camera", null)
        val failed = viewModel.getWorkflowState().value!!.peekValue() as BarcodeScanState.Failed
        assertEquals("no camera", failed.exception.message)
    }

    @Test
    fun togglesKeepTheLastValueAndMissingInitialStateFallsBackToDefaults() {
        val viewModel = BarcodeViewModel()
        viewModel.setFlashState(true)
        viewModel.setCameraState(false)
        viewModel.setCameraState(true)
        // The setters' values are read only after the main looper drains. The camera reads true
        // because the later of the two calls wins.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.getFlashState().value!!.getContentIfNotHandled()!!)
        assertTrue(viewModel.getCameraState().value!!.getContentIfNotHandled()!!)

        // A null initial state falls back to defaults in which the flash toggle is hidden.
        viewModel.setInitialViewState(null)
        assertFalse(viewModel.getInitialViewState().doShowFlashToggle)
    }
}
