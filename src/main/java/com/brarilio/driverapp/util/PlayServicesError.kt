/*
 * Tracks the device's Google Play Services availability code and derives success, resolvability
 * and a readable string from it through GoogleApiAvailability. errorCode starts at 0, which reads
 * as success. refreshErrorCode must therefore run before isSuccess or isUserResolvable reflect the
 * device. The companion shows the library's resolution dialog for any given code.
 */
package com.brarilio.driverapp.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability

class PlayServicesError {

  /** Last Play Services availability status code; 0 until refreshed. */
  var errorCode: Int = 0
    private set

  private val errorString: String
    get() {
      return GoogleApiAvailability.getInstance()
        .getErrorString(errorCode)
    }

  /** Returns true if errorCode is the success code (0). */
  val isSuccess: Boolean
    get() = errorCode == 0

  /** Returns true if code is related to fixable Play Services status. */
  val isUserResolvable: Boolean
    get() = GoogleApiAvailability.getInstance()
      .isUserResolvableError(errorCode)

  fun refreshErrorCode(context: Context) {
    val currentErrorCode = GoogleApiAvailability.getInstance()
      .isGooglePlayServicesAvailable(context)
    if (currentErrorCode != errorCode) {
      errorCode = currentErrorCode
    }
  }

  override fun toString(): String {
    // Gives the code in parentheses, followed by the library's error string for it.
    return "($errorCode):error=$errorString"
  }

  companion object ErrorDialogs {
    fun show(googleApiErrorCode: Int, activity: Activity, requestCode: Int): Dialog? {
      val errorDialog = GoogleApiAvailability
        .getInstance()
        .getErrorDialog(activity, googleApiErrorCode, requestCode)
      // The library may return no dialog for a code. Nothing is then shown and null is returned.
      return errorDialog?.also { it.show() }
    }

    /**
     * Exposes the dialog helper to Java as a static method on the class.
     */
    @JvmStatic
    fun showErrorDialog(googleApiErrorCode: Int, gp: Activity, requestCode: Int): Dialog? =
      show(googleApiErrorCode, gp, requestCode)
  }
}
