/*
 * The two verification view states both carry minAge, and only Success also holds the loaded
 * bitmap.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.verifyId

import android.graphics.Bitmap

sealed class VerifyIdViewState(minAge: Int) {
    data class Success(val minAge: Int, val bitmap: Bitmap) : VerifyIdViewState(minAge)
    data class Error(val minAge: Int) : VerifyIdViewState(minAge)
}
