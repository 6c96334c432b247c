/*
 * Defines a single-method callback that receives a barcode scan state.
 */
package com.brarilio.android.barcode

import com.brarilio.android.barcode.data.BarcodeScanState

interface BarcodeCallback {
    fun onWorkflow(workflow: BarcodeScanState)
}
